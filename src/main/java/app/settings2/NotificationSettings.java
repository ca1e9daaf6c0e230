package app.settings2;

/** Which push notification topics the user receives; null when not set. */
public interface NotificationSettings {

    Boolean getNotificationsAllowed();

    Boolean getContestAndPromotions();

    Boolean getFinalScore();

    Boolean getFiveMinutesWarning();

    Boolean getGameStart();

    Boolean getGoals();

    Boolean getLoyaltyProgram();

    Boolean getNews();

    Boolean getOnTheFlyChallenge();

    Boolean getPeriodStart();

    Boolean getPeriodSummary();

    Boolean getPreGame();

    Boolean getTicketSalesAndReleases();
}

/*
 * Maps notification types and video quality values to localized settings texts, and folds a single
 * notification toggle into a NotificationSettings value. The title lookup comes in two forms: one
 * takes the language from the string source itself, the other takes an explicit language code. The
 * fallbacks after each switch, an empty string or the unchanged settings, run only for values with
 * no matching case.
 */
package app.settings3;

import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.settings2.NotificationSettings;
import app.settings2.NotificationSettings2;
import app.settings2.VideoQuality;
import localization.LocalizedStringSource;

public abstract class SettingsTexts {
    /**
     * Derives the language code from the same string source through LocaleUtils and delegates, so
     * both title methods return the same text for that language.
     */
    public static String getNotificationTitle(NotificationType type, LocalizedStringSource strings) {
        return getNotificationTitleFor(type, strings, LocaleUtils.getLanguageOrEmpty(strings));
    }

    public static String getNotificationTitleFor(NotificationType type, LocalizedStringSource strings, String languageCode) {
        // Switching on a null type throws NullPointerException before any lookup; each of the
        // twelve constants has a case here, and each case reads one key for the given language.
        switch(type) {
            case TYPE_FIVE_MINUTES_WARNING:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_5_MIN_WARNING);
            case TYPE_CLUB_1909:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_CLUB_1909);
            case TYPE_CONTEST_AND_PROMOTIONS:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_CONTEST_AND_PROMOTIONS);
            case TYPE_FINAL_SCORE:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_FINAL_SCORE);
            case TYPE_GAME_START:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_GAME_START);
            case TYPE_GOALS:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_GOALS);
            case TYPE_NEWS:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_NEWS);
            case TYPE_ON_THE_FLY_CHALLENGE:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_ON_THE_FLY_CHALLENGE);
            case TYPE_PERIOD_START:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_PERIOD_START);
            case TYPE_PERIOD_SUMMARY:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_PERIOD_SUMMARY);
            case TYPE_PRE_GAME:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_PRE_GAME);
            case TYPE_TICKET_SALES_AND_RELEASES:
                return strings.getStringForLanguage(languageCode, LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_TICKET_SALES_AND_RELEASES);
            default:
                break;
        }

        // Reached only if a constant has no case above, so it returns empty text rather than
        // throwing.
        return "";
    }

    /**
     * Unlike the titles, descriptions use the source's getString without a language code; only
     * AUTOMATIC and OPTIMAL have a description, any other quality yields an empty string, and a
     * null quality throws NullPointerException.
     */
    public static String getVideoQualityDescription(VideoQuality quality, LocalizedStringSource strings) {
        switch(quality) {
            case AUTOMATIC:
                return strings.getString(LocalizedStringKey.SETTINGS_VIDEO_QUALITY_AUTOMATIC_DESCRIPTION);
            case OPTIMAL:
                return strings.getString(LocalizedStringKey.SETTINGS_VIDEO_QUALITY_OPTIMAL_DESCRIPTION);
            default:
                break;
        }

        return "";
    }

    // Returns a copy of the settings with the given notification type switched to the value.
    public static NotificationSettings applyNotificationSetting(NotificationType type, NotificationSettings current, Boolean value) {
        // Each case starts a builder from current and sets exactly one flag, and TYPE_CLUB_1909
        // maps to the loyalty program flag rather than a same-named one. For example, TYPE_GOALS
        // with false calls only withGoals(false).
        switch(type) {
            case TYPE_FIVE_MINUTES_WARNING:
                return NotificationSettings2.builder(current).withFiveMinutesWarning(value).build();
            case TYPE_CLUB_1909:
                return NotificationSettings2.builder(current).withLoyaltyProgram(value).build();
            case TYPE_CONTEST_AND_PROMOTIONS:
                return NotificationSettings2.builder(current).withContestAndPromotions(value).build();
            case TYPE_FINAL_SCORE:
                return NotificationSettings2.builder(current).withFinalScore(value).build();
            case TYPE_GAME_START:
                return NotificationSettings2.builder(current).withGameStart(value).build();
            case TYPE_GOALS:
                return NotificationSettings2.builder(current).withGoals(value).build();
            case TYPE_NEWS:
                return NotificationSettings2.builder(current).withNews(value).build();
            case TYPE_ON_THE_FLY_CHALLENGE:
                return NotificationSettings2.builder(current).withOnTheFlyChallenge(value).build();
            case TYPE_PERIOD_START:
                return NotificationSettings2.builder(current).withPeriodStart(value).build();
            case TYPE_PERIOD_SUMMARY:
                return NotificationSettings2.builder(current).withPeriodSummary(value).build();
            case TYPE_PRE_GAME:
                return NotificationSettings2.builder(current).withPreGame(value).build();
            case TYPE_TICKET_SALES_AND_RELEASES:
                return NotificationSettings2.builder(current).withTicketSalesAndReleases(value).build();
            default:
                break;
        }

        // A type with no case leaves the settings untouched by returning the same current
        // instance.
        return current;
    }



    /**
     * Constants are declared in a different order from the alphabetical cases in the switches, and
     * each switch here has one case per constant, so a new constant needs a case in every switch
     * or it falls through to the defaults.
     */
    public enum NotificationType {
        TYPE_PRE_GAME, TYPE_GAME_START, TYPE_GOALS, TYPE_PERIOD_START,
        TYPE_FIVE_MINUTES_WARNING, TYPE_PERIOD_SUMMARY, TYPE_FINAL_SCORE,
        TYPE_CONTEST_AND_PROMOTIONS, TYPE_NEWS, TYPE_TICKET_SALES_AND_RELEASES,
        TYPE_CLUB_1909, TYPE_ON_THE_FLY_CHALLENGE
    }
}

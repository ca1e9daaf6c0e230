/*
 * Keeps the daily-quiz card in step with the login and the server's challenge record. onResume
 * follows the login state, and a logged-in state runs loadChallenge. Its single result either
 * fills the card through bindChallenge or falls back to showLoggedOut. The last non-pending login
 * state and the last loaded challenge stay in authState and challenge, and onTapped reads both to
 * pick its route. The label and the action button share one action, so a tap on either runs that
 * same route.
 */
package app.model.quiz;

import androidx.databinding.BaseObservable;

import action.Action;
import action.CallbackAction;
import app.api.HasDailyQuizUserChallenge;
import app.auth2.GraphqlService;
import app.button.ButtonState;
import app.button.ImageSource;
import app.challenges.ChallengeListener;
import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.events2.ValidatedPairEventHandler;
import app.feed3.BellCenterPresenter;
import app.feed3.BellCenterView;
import app.graph.MonthlyPoolState;
import app.graph.Participation2;
import app.indicator.ButtonViewModel;
import app.json.IsoDates;
import app.model.state.TextModel;
import app.operation.DefaultResultApi;
import app.remote.RemoteService;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import id.ImageResource;
import items.BindableItem;
import localization.LocalizedStringSource;
import ref.WeakRef;
import te.ComponentFactory;
import ticketing2.TicketProvider;

import java.util.Collections;

/**
 * The daily-quiz card of the feed (SMALL or LARGE, the size it is created with) and of the
 * challenges hub (LARGE). It follows the club login; when logged in it loads the user's daily-quiz
 * challenge: tier, loyalty points, monthly progression toward the pool and today's participation.
 * A tap asks a logged-out user to log in, claims a free quiz, opens the quiz, or once answered
 * shows the monthly pool.
 */
public class DailyQuizViewModel extends BaseObservable implements BlurViewModel, BellCenterPresenter, BindableItem {

    private final LocalizedStringSource strings;
    /**
     * Gives the challenge record: fetchAll loads the user's daily-quiz challenge, and fetchByKey
     * with the challenge id claims the free quiz.
     */
    private final GraphqlService challengeRepository;
    /**
     * Gives the login state stream that onResume follows.
     */
    private final RemoteService authManager;

    /**
     * Shows tier, points and loading state; getInfo and getChallengeCard both return this object.
     */
    private final ChallengeCardView challengeCard;
    private final ProgressionView points;
    private final ImageSource backgroundImage = ComponentFactory.createResourceImageFromIcon(ImageResource.CHALLENGES_DAILY_QUIZ_BACKGROUND);
    /**
     * Title image; showLoggedOut and bindChallenge switch it between the free and default image
     * for the strings' region.
     */
    private final ImageSource status;
    private final TextModel title;
    private final TextModel description;
    private final ButtonViewModel label;
    private final ButtonViewModel subtitle;
    private final ButtonState actionButton;
    private final Action action;

    /**
     * Card size last passed to bind; SMALL until then.
     */
    private ChallengeSize type = ChallengeSize.SMALL;
    /**
     * CLASSIC until a challenge with a reward tier arrives; only setTier changes it.
     */
    private ChallengeTier tier = ChallengeTier.CLASSIC;
    /**
     * Last login state that was not PENDING; while it is null, onTapped treats the user as logged
     * out.
     */
    private BaseAuthenticationState authState;
    /**
     * The loaded challenge; it is cleared on logout and read by onTapped, claimFreeQuiz and
     * getTrackingId.
     */
    private MonthlyPoolState challenge;
    /**
     * Replaced by setQuizListener; onTapped and showInfo do nothing while it yields null.
     */
    private WeakRef<ChallengeListener> listener = new WeakRef<>();
    /**
     * Group that the handlers of onResume, loadChallenge and claimFreeQuiz are built with;
     * onResume and onPause cancel it.
     */
    private com.dralanor.scratch.core.event.SubscriptionGroup events = new com.dralanor.scratch.core.event.SubscriptionGroup();

    DailyQuizViewModel(LocalizedStringSource strings, GraphqlService challengeRepository, RemoteService authManager,
                       ChallengeCardView challengeCard, ProgressionView points) {
        this.strings = strings;
        this.challengeRepository = challengeRepository;
        this.authManager = authManager;
        this.challengeCard = challengeCard;
        this.points = points;
        // Starts with the non-free image for the strings' region until a challenge says otherwise.
        this.status = ComponentFactory.createResourceImageFromIcon(titleImage(false));
        this.title = ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_TITLE));
        this.description = ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_DESCRIPTION));
        // One action object is used by both label and actionButton, so a tap on either goes
        // through onTapped.
        this.action = new CallbackAction<DailyQuizViewModel>(this) {
            @Override
            protected void onCallback(DailyQuizViewModel card) {
                card.onTapped();
            }
        };
        this.label = ComponentFactory.createNamedButtonAction(strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_DESCRIPTION), action);
        // The subtitle button opens the info dialog instead of the quiz.
        this.subtitle = ComponentFactory.createNamedButtonAction(strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_TITLE), new CallbackAction<DailyQuizViewModel>(this) {
            @Override
            protected void onCallback(DailyQuizViewModel card) {
                card.showInfo();
            }
        });
        // The button text is upper-cased here and again each time showLoggedOut or bindChallenge
        // relabels it.
        this.actionButton = ComponentFactory.createNamedRow(strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_ACTION).toUpperCase(), action);
    }

    /** The parameter is the card size (ChallengeSize) the feed or the hub asks for. */
    @Override
    public void bind(Object parameter) {
        // A parameter of another type keeps the current size, but the challenge card is still
        // rebound with it. For example, bind(LARGE) sets type to LARGE and passes a LARGE input to
        // the card.
        if (parameter instanceof ChallengeSize) {
            type = (ChallengeSize) parameter;
        }
        // Only a challenge card that is also a BindableItem takes the size.
        if (challengeCard instanceof BindableItem) {
            ((BindableItem) challengeCard).bind(new ChallengeTypeInput(type));
        }
    }

    @Override
    public void setQuizListener(ChallengeListener listener) {
        // Each call replaces the previous listener.
        this.listener = new WeakRef<>(listener);
    }

    /** Starts following the login again; each login state (re)loads the challenge. */
    @Override
    public void onResume() {
        // The previous group is cancelled before a new one is made, so the handler below is built
        // with a fresh group rather than alongside those of an earlier resume.
        events.cancel();
        events = new com.dralanor.scratch.core.event.SubscriptionGroup();
        // Loading shows until the first non-pending login state arrives.
        challengeCard.setLoadingState(true, false);
        // distinctUntilChanged keeps a repeated, unchanged login state from loading the challenge
        // again.
        authManager.fetch(TicketProvider.CLUB_1909_AX2).distinctUntilChanged().subscribe(new ValidatedPairEventHandler<BaseAuthenticationState, DailyQuizViewModel>(events, this) {
            @Override
            protected void handleValidated(BaseAuthenticationState state, DailyQuizViewModel card) {
                card.onLoginStateChanged(state);
            }
        });
    }

    @Override
    public void onPause() {
        // Stops following the login, but the state fields keep their last values, so a tap while
        // paused still routes by them.
        events.cancel();
    }

    @Override
    public void reset() {
        // Works like resuming: the subscription is rebuilt, and the challenge loads again on the
        // next logged-in state.
        onResume();
    }

    private void onLoginStateChanged(BaseAuthenticationState state) {
        // PENDING only shows loading. authState and challenge keep their previous values, so a tap
        // meanwhile follows the last known state.
        if (state.getLoggedState() == LoggedState.PENDING) {
            challengeCard.setLoadingState(true, false);
            return;
        }
        authState = state;
        // Any state other than LOGGED_IN drops the challenge, so onTapped then routes to the login
        // prompt.
        if (state.getLoggedState() != LoggedState.LOGGED_IN) {
            challenge = null;
            showLoggedOut();
            return;
        }
        loadChallenge();
    }

    private void loadChallenge() {
        challengeCard.setLoadingState(true, false);
        // first takes one result only, so later emissions of the fetch do not rebind the card.
        challengeRepository.fetchAll().first().subscribe(new ValidatedPairEventHandler<DefaultResultApi<HasDailyQuizUserChallenge>, DailyQuizViewModel>(events, this) {
            @Override
            protected void handleValidated(DefaultResultApi<HasDailyQuizUserChallenge> result, DailyQuizViewModel card) {
                // A failed result, a null value and a value without the daily-quiz challenge all
                // show the logged-out look; the challenge field is left as it was.
                if (result.isSuccess() && result.getValue() != null && result.getValue().getDailyQuizUserChallenge() != null) {
                    card.bindChallenge(result.getValue().getDailyQuizUserChallenge());
                } else {
                    card.showLoggedOut();
                }
            }
        });
    }

    /**
     * Reached only from onTapped, which has already checked that challenge is not null.
     */
    private void claimFreeQuiz() {
        challengeCard.setLoadingState(true, false);
        challengeRepository.fetchByKey(challenge.getId()).first().subscribe(new ValidatedPairEventHandler<DefaultResultApi<Object>, DailyQuizViewModel>(events, this) {
            @Override
            protected void handleValidated(DefaultResultApi<Object> result, DailyQuizViewModel card) {
                // The result is not checked: success or not, the challenge is loaded again, so the
                // card shows what the server now holds.
                card.loadChallenge();
            }
        });
    }

    private void showLoggedOut() {
        // Resets to CLASSIC with the default texts and the non-free title image, and hides the
        // progression.
        setTier(ChallengeTier.CLASSIC);
        ComponentFactory.setTextValue(description, strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_DESCRIPTION));
        ComponentFactory.setButtonLabel(label, strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_DESCRIPTION));
        ComponentFactory.setLabelText(actionButton, strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_ACTION).toUpperCase());
        ComponentFactory.setImageIcon(status, titleImage(false));
        challengeCard.setLoadingState(false, true);
        points.setHidden(true);
    }

    private void bindChallenge(MonthlyPoolState value) {
        challenge = value;
        // A missing reward tier falls back to CLASSIC; otherwise ChallengeMappers maps it.
        ChallengeTier newTier = value.getRewardTier() != null ? ChallengeMappers.toChallengeTier(value.getRewardTier()) : ChallengeTier.CLASSIC;
        setTier(newTier);
        Participation2 participation = value.getParticipation();
        // Free means the server marks the quiz claimable without participation and it has not been
        // claimed; a null flag counts as false.
        boolean free = Boolean.TRUE.equals(value.getClaimableWithoutParticipation()) && value.getClaimedAt() == null;
        // Null loyalty points show as 0.
        int loyaltyPoints = value.getLoyaltyPoints() != null ? value.getLoyaltyPoints() : 0;

        String text;
        String button;
        // A participation takes priority over the free case. Once played, the card shows the won
        // or lost label and the answered button, and update gets !won as its third flag, for
        // example true after a wrong answer.
        if (participation != null) {
            boolean won = Boolean.TRUE.equals(participation.getAnswerIsCorrect());
            text = strings.getString(won ? LocalizedStringKey.CHALLENGES_DAILY_QUIZ_POST_QUIZ_WON_LABEL : LocalizedStringKey.CHALLENGES_DAILY_QUIZ_POST_QUIZ_LOST_LABEL);
            button = strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_ACTION_ANSWERED);
            challengeCard.update(newTier, loyaltyPoints, !won, false);
        } else if (free) {
            text = strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_FREE_DESCRIPTION);
            button = strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_ACTION_FREE);
            challengeCard.update(newTier, loyaltyPoints, false, true);
        } else {
            // Neither played nor free: the default description and the play button.
            text = strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_DESCRIPTION);
            button = strings.getString(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_ACTION);
            challengeCard.update(newTier, loyaltyPoints, false, true);
        }
        ComponentFactory.setTextValue(description, text);
        // The label repeats the description text.
        ComponentFactory.setButtonLabel(label, text);
        ComponentFactory.setLabelText(actionButton, button.toUpperCase());
        // Only a free challenge shows the free title image.
        ComponentFactory.setImageIcon(status, titleImage(free));

        int count = value.getCurrentMonthCorrectAnswersCount() != null ? value.getCurrentMonthCorrectAnswersCount() : 0;
        int total = value.getMinimumMonthlyCorrectAnswersCountToEnterPool() != null ? value.getMinimumMonthlyCorrectAnswersCountToEnterPool() : 0;
        // Progression shows only for a positive threshold. For example, 3 correct answers of 10
        // needed passes 3 and 10, while a null threshold reads as 0 and hides the progression.
        if (total > 0) {
            points.setTierAndProgress(newTier, count, total);
        } else {
            points.setHidden(true);
        }
    }

    /**
     * Logged out: the login prompt. A free quiz not yet claimed: claim it. Not yet played: open the
     * quiz. Played: the monthly pool.
     */
    private void onTapped() {
        // Without a listener the tap is dropped.
        ChallengeListener target = listener.get();
        if (target == null) {
            return;
        }
        // Covers no login state yet, a logged-out user, and a logged-in user whose challenge is
        // not loaded.
        if (authState == null || authState.getLoggedState() != LoggedState.LOGGED_IN || challenge == null) {
            target.onClose2();
            return;
        }
        // Null counts read as 0, as in bindChallenge.
        int count = challenge.getCurrentMonthCorrectAnswersCount() != null ? challenge.getCurrentMonthCorrectAnswersCount() : 0;
        int total = challenge.getMinimumMonthlyCorrectAnswersCountToEnterPool() != null ? challenge.getMinimumMonthlyCorrectAnswersCountToEnterPool() : 0;
        // Same order as bindChallenge: played first, then free, then play.
        if (challenge.getParticipation() != null) {
            // Carries this month's correct answers, the threshold to enter the pool and the last
            // winner.
            target.onResultReceived(new MonthlyProgressSummary(count, total, challenge.getLastWinner()));
        } else if (Boolean.TRUE.equals(challenge.getClaimableWithoutParticipation()) && challenge.getClaimedAt() == null) {
            claimFreeQuiz();
        } else {
            int loyaltyPoints = challenge.getLoyaltyPoints() != null ? challenge.getLoyaltyPoints() : 0;
            // Carries points, the current tier, monthly progress, the login state's first name and
            // the question-type availabilities, with an empty list when those are null.
            target.onPlayerAction(new ChallengeSummary(loyaltyPoints, tier, count, total, authState.getFirstName(),
                    challenge.getQuestionTypeAvailabilities() != null ? challenge.getQuestionTypeAvailabilities() : Collections.emptyList()));
        }
    }

    private void showInfo() {
        ChallengeListener target = listener.get();
        if (target != null) {
            // The title and body keys of the info dialog.
            target.onPairSelected(LocalizedStringKey.CHALLENGES_DAILY_QUIZ_TITLE, LocalizedStringKey.DAILY_QUIZ_INFO_DIALOG_CONTENT);
        }
    }

    private ImageResource titleImage(boolean free) {
        // The image language follows the region of the string source; any region other than French
        // gets the EN image.
        boolean french = LocaleUtils.isFrenchRegion(strings);
        if (free) {
            return french ? ImageResource.CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_FREE_FR : ImageResource.CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_FREE_EN;
        }
        return french ? ImageResource.CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_DEFAULT_FR : ImageResource.CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_DEFAULT_EN;
    }

    private void setTier(ChallengeTier value) {
        // Notifies only on a real change. BaseObservable's notifyChange signals every property, so
        // bound views reread all values.
        if (tier != value) {
            tier = value;
            notifyChange();
        }
    }

    @Override
    public ChallengeSize getType() {
        return type;
    }

    @Override
    public Action getAction() {
        return action;
    }

    @Override
    public ChallengeTier getTier() {
        return tier;
    }

    @Override
    public ImageSource getBackgroundImage() {
        return backgroundImage;
    }

    @Override
    public ButtonViewModel getLabel() {
        return label;
    }

    @Override
    public ChallengeCardView getInfo() {
        return challengeCard;
    }

    @Override
    public ChallengeCardView getChallengeCard() {
        return challengeCard;
    }

    @Override
    public ButtonState getActionButton() {
        return actionButton;
    }

    @Override
    public TextModel getTitle() {
        return title;
    }

    @Override
    public TextModel getDescription() {
        return description;
    }

    @Override
    public ProgressionView getPoints() {
        return points;
    }

    @Override
    public ImageSource getStatus() {
        return status;
    }

    @Override
    public ButtonViewModel getSubtitle() {
        return subtitle;
    }

    @Override
    public String getHeaderText() {
        return "feed_type_daily_quiz";
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return "Daily quiz";
    }

    /** "daily_quiz" until a challenge is loaded, then with "-" and the challenge's UTC date. */
    @Override
    public String getTrackingId() {
        // The challenge is cleared on logout, so the id returns to plain "daily_quiz" then.
        return "daily_quiz" + (challenge != null && challenge.getDate() != null ? "-" + IsoDates.formatUtc(challenge.getDate()) : "");
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    /**
     * The view is not stored; the card reaches the screen only through its listener.
     */
    @Override
    public void attachView(BellCenterView view) {
    }
}

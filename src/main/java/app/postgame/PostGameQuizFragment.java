/*
 * Drives a post-game quiz card from loaded quiz data and from the feed section it is shown in. The
 * inherited base delivers loaded data to onDataLoaded, which passes it to bindState. bindState
 * decides whether the quiz is still open and whether the user has answered, then fills the date,
 * subtitle, short message, message and action button. The feed section, set through bind or
 * setFeedType, picks the game-feed or challenge wording, the background size and uppercase text,
 * and re-renders the card. loadImage keeps a single subscription to an updatable source and
 * forwards each result to onDataChanged.
 */
package app.postgame;

import app.challenges.ChallengeListener;
import app.challenges.FeedSection;

import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;

import app.feed3.BellCenterView;

import app.json.IsoDates;

import te.ComponentFactory;
import app.button.ImageSource;

import app.constants.LocalizedStringKey;

import app.deeplink2.DateFormatter;

import app.model.LabelContent;
import app.model.LoginStateViewModel;

import app.postgame3.PostGameBase;

import app.remote.RemoteService;

import app.repository.ResourceFactory;

import items.BindableItem;

import id.ImageResource;

import localization.CacheKey;
import localization.LocalizedStringSource;

import util.StringUtils;

import time.Clock;

import java.util.Date;

public class PostGameQuizFragment extends LoginStateViewModel implements BindableItem {

    /**
     * Last data given to bindState; null until then, which is why getEmptyText and getTrackingId
     * have fallbacks.
     */
    private PostGameBase currentData;
    /**
     * Stays null until bind or setFeedType runs; null counts as neither feed-like nor GAME_FEED,
     * so the challenge wording and the big background apply.
     */
    private FeedSection feedType;

    PostGameQuizFragment(LocalizedStringSource strings, RemoteService remoteService, app.deeplink2.DateFormatter dateFormatter, ResourceFactory resourceFactory, Clock clock) {
        super(strings, remoteService, dateFormatter, resourceFactory, clock);
    }

    /**
     * Used when the quiz is open and unanswered; a null date becomes an empty string in the
     * message, and the action button gets the plain action label.
     */
    private void showNotParticipated(Date openDate) {
        String date = openDate != null ? dateFormatter.format(openDate) : "";
        ComponentFactory.setTextAndFlag(getMessage(), strings.get(LocalizedStringKey.CHALLENGES_POST_GAME_MESSAGE_OPEN_NOT_PARTICIPATED, date), false);
        ComponentFactory.setLabelText(getActionButton(), getLocalizedString(LocalizedStringKey.CHALLENGES_POST_GAME_ACTION));

    }

    private boolean isFeedLike() {
        return feedType == FeedSection.FEED || feedType == FeedSection.GAME_FEED;
    }

    /**
     * Used when the quiz is closed and unanswered; it sets the same date, subtitle and button
     * flags as the closed branch of bindState.
     */
    private void showClosedNotParticipated() {
        if (feedType == FeedSection.GAME_FEED) {
            ComponentFactory.setTextAndFlag(getMessage(), strings.get(LocalizedStringKey.GAME_FEED_POST_GAME_MESSAGE_CLOSE_NOT_PARTICIPATED), false);
        } else {
            ComponentFactory.setTextAndFlag(getMessage(), strings.get(LocalizedStringKey.CHALLENGES_POST_GAME_MESSAGE_CLOSE_NOT_PARTICIPATED), false);
        }
        ComponentFactory.setTextFlag(getDate(), true);
        ComponentFactory.setTextFlag(getSubtitle(), true);
        ComponentFactory.setFlagEnabled(getActionButton(), true);
    }

    /**
     * Prefers the quiz's own title when StringUtils.hasText accepts it, and otherwise uses the
     * default subtitle string.
     */
    private String getSubtitleText(PostGameBase postGameBase) {
        String localSubtitle = postGameBase.getQuestions().getTitle();
        if (StringUtils.hasText(localSubtitle)) {
            return localSubtitle;
        }
        return strings.get(LocalizedStringKey.CHALLENGES_POST_GAME_SUBTITLE_DEFAULT);
    }

    /**
     * The button is labelled with the see-results key rather than the plain action key used for
     * open, unanswered quizzes.
     */
    private void showParticipated() {
        if (feedType == FeedSection.GAME_FEED) {
            ComponentFactory.setTextAndFlag(getMessage(), strings.get(LocalizedStringKey.GAME_FEED_POST_GAME_MESSAGE_PARTICIPATED), false);
        } else {
            ComponentFactory.setTextAndFlag(getMessage(), strings.get(LocalizedStringKey.CHALLENGES_POST_GAME_MESSAGE_PARTICIPATED), false);
        }

        ComponentFactory.setLabelText(getActionButton(), getLocalizedString(LocalizedStringKey.CHALLENGES_POST_GAME_ACTION_SEE));
    }

    @Override
    protected ImageSource getImage() {
        return ComponentFactory.createResourceImageFromIcon(ImageResource.CHALLENGES_POST_GAME_LOGO);
    }

    @Override
    protected ImageResource getIcon() {
        // Feed-like sections get the small background; any other section, including null, gets the
        // big one.
        return isFeedLike() ? ImageResource.CHALLENGES_POST_GAME_BACKGROUND_SMALL : ImageResource.CHALLENGES_POST_GAME_BACKGROUND_BIG;
    }

    @Override
    protected LocalizedStringKey getTitleKey() {
        return LocalizedStringKey.CHALLENGES_POST_GAME_TITLE;
    }

    @Override
    public String getHeaderText() {
        return "feed_type_post_game_quiz";
    }

    @Override
    protected LocalizedStringKey getGenericKey() {
        return LocalizedStringKey.CHALLENGES_POST_GAME_ACTION;
    }

    @Override
    protected LocalizedStringKey getErrorMessageKey() {
        return LocalizedStringKey.CHALLENGES_POST_GAME_ERROR;
    }


    /**
     * Re-renders right away, because the feed type changes the wording, the icon and uppercasing.
     */
    public void setFeedType(FeedSection feedType) {
        this.feedType = feedType;
        this.bindView();
    }

    /**
     * Cancels any earlier subscription first, so only one source feeds onDataChanged at a time.
     */
    @Override
    protected void loadImage(ResourceFactory resources, String id) {
        if (observer != null) {
            observer.cancel();
        }

        // The handler is given the subscription holder and this fragment, and it passes each
        // validated result back to the fragment.
        observer = resources.createUpdatableSource(id).data().subscribe(new ValidatedPairEventHandler<ResultState, PostGameQuizFragment>(eventSubscriptions, this) {
            @Override
            protected void handleValidated(ResultState result, PostGameQuizFragment right) {
                right.onDataChanged(result);
            }
        });
    }

    @Override
    protected boolean isUppercase() {
        // Text is uppercased only for FEED and GAME_FEED sections.
        return isFeedLike();
    }

    @Override
    public String getFooterText() {
        return null;
    }

    public void attachView(BellCenterView view) {
    }

    /**
     * The item must be a FeedSection, or the cast throws ClassCastException; a null item sets the
     * feed type back to null.
     */
    @Override
    public void bind(Object type) {
        setFeedType((FeedSection) type);
    }

    /**
     * Calls the base onDataLoaded before storing the data; calling super instead of this class's
     * override keeps onDataLoaded from looping back here.
     */
    public void bindState(PostGameBase data) {
        super.onDataLoaded(data);

        this.currentData = data;

        // Open status comes from the inherited isFutureDate, using the quiz open value and its end
        // time; the user counts as a participant whenever a responses object is present.
        boolean isOpen = isFutureDate(data.getQuestions().open(), data.getQuestions().getEndTime());
        boolean isUserParticipate = data.getResponses() != null;

        String subtitle = getSubtitleText(data);
        Date closeDate = data.getQuestions().getEndTime();


        // Example: open and unanswered takes this branch and then showNotParticipated; closed but
        // answered also takes this branch, then showParticipated; only closed and unanswered takes
        // the else branch and showClosedNotParticipated.
        if (isOpen || isUserParticipate) {
            setAction(createLoggedOutAction());
            // A missing close date shows as an empty date text instead of failing in the
            // formatter.
            String date = closeDate != null ? formatterFactory.formatDate(dateFormatter, closeDate) : "";
            ComponentFactory.setTextAndFlag(getDate(), date, false);
            ComponentFactory.setTextAndFlag(getSubtitle(), subtitle, false);
            ComponentFactory.setTextFlag(getMessageShort(), true);
        } else {
            // A closed quiz the user never answered gets no action.
            setAction(null);
            ComponentFactory.setTextFlag(getDate(), true);
            ComponentFactory.setTextFlag(getSubtitle(), true);
            ComponentFactory.setFlagEnabled(getActionButton(), true);
            if (feedType == FeedSection.GAME_FEED) {
                ComponentFactory.setTextAndFlag(getMessageShort(), strings.get(LocalizedStringKey.GAME_FEED_POST_GAME_MESSAGE_CLOSE_NOT_PARTICIPATED_SHORT), false);
            } else {
                // Short message wording follows the feed type, just as the full message does in
                // showClosedNotParticipated.
                ComponentFactory.setTextAndFlag(getMessageShort(), strings.get(LocalizedStringKey.CHALLENGES_POST_GAME_MESSAGE_CLOSE_NOT_PARTICIPATED_SHORT), false);
            }
        }

        // Participation is checked before open status, so an answered quiz always shows the
        // participated message, even while it is open.
        if (isUserParticipate) {
            showParticipated();
        } else if (isOpen) {
            showNotParticipated(closeDate);
        } else {
            showClosedNotParticipated();
        }
    }

    @Override
    protected void bindContent(ChallengeListener listener, String id) {
        // Asks the listener to retry first, then to refresh the feed for this id and the current
        // feed type.
        listener.onRetry();
        listener.onFeedRefresh(id, feedType);
    }

    @Override
    public LabelContent getFooter() {
        return null;
    }

    @Override
    protected CacheKey getSubtitleKey() {
        return LocalizedStringKey.CHALLENGES_POST_GAME_SUBTITLE_DEFAULT;
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    @Override
    public String getEmptyText() {
        // Before any data is bound this falls back to the bare label; after that it appends the
        // same subtitle the card shows.
        return currentData != null ? "Post-Game Quiz: " + getSubtitleText(currentData) : "Post-Game Quiz";
    }

    @Override
    public String getTrackingId() {
        // Tracking ids include the quiz end time formatted as UTC, so two quizzes with different
        // end times get different ids.
        return currentData != null ? "postgame_" + IsoDates.formatUtc(currentData.getQuestions().getEndTime()) : "postgame";
    }

    @Override
    public void onDataLoaded(Object data) {
        bindState((PostGameBase) data);
    }
}

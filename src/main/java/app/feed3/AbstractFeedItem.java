/*
 * Holds every field of a feed card in one keyed property store and exposes it as typed getters,
 * direct setters and a batched editor. Each getter reads the store under its CardProperties key
 * and casts the value, so a value of another type stored under that key fails with
 * ClassCastException when it is read. Writes go either straight through putProperty or into a
 * Transaction2 opened by edit(), which FeedItemEditor fills and commit() applies. Data-binding
 * callbacks are served by a bridge over the store's observable, while attach, detach, cancel,
 * equality and hashing all delegate to the same store.
 */
package app.feed3;

import ads.AdsHolder;
import androidx.databinding.Observable;
import app.detail.QuickActionsCard;
import app.feed.challenge.BadgeUiState;
import app.feed.game.GameFeedItem;
import app.feed2.Feed;
import app.model.CardContent;
import app.model.game.GameFeedCard;
import app.model.quiz.BlurViewModel;
import app.videocard.VideoCard;
import app.dossier.feed.CarouselView;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import article.ArticleItem;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import content.ContentViewModel;
import feed.gamecard.GameFeedItemModel;
import predictor.PredictorItem;
import scratch.binding.ScratchObservableBridge;

public abstract class AbstractFeedItem implements FeedItem {
    /**
     * The single source of truth for the card: getters, setters, observation, equality and hashing
     * all go through this store.
     */
    private final CallbackViewModel dataStore = new CallbackViewModel();
    /**
     * Relies on dataStore being declared and initialized above this line, because
     * createObservable() reads dataStore during field initialization; moving this field first
     * would make that call dereference a null dataStore.
     */
    private ScratchObservableBridge propertyChangeRegistry = new ScratchObservableBridge(this, createObservable());

    /**
     * Package-private, so only classes in app.feed3 can extend this type.
     */
    AbstractFeedItem() {
    }

    /**
     * Writes straight to the store, outside any editor transaction; setGame and setType below do
     * the same.
     */
    public void setAd(AdsHolder adsHolder) {
        putProperty(CardProperties.ad, adsHolder);
    }

    public void setGame(GameFeedCard card) {
        putProperty(CardProperties.game, card);
    }

    /**
     * Declared final, like detach(), so subclasses cannot override the store's lifecycle calls.
     */
    @Override
    public final void attach() {
        dataStore.attach();
    }

    public void setType(FeedItemType type) {
        putProperty(CardProperties.type, type);
    }

    @Override
    public BlurViewModel getDailyQuiz() {
        return (BlurViewModel) getProperty(CardProperties.dailyQuiz);
    }

    @Override
    public QuickActionsCard getBellCenterQuickActions() {
        return (QuickActionsCard) getProperty(CardProperties.bellCenterQuickActions);
    }

    @Override
    public Feed getPunctualQuiz() {
        return (Feed) getProperty(CardProperties.punctualQuiz);
    }

    /**
     * Callbacks are registered on the bridge, which relays changes from the store's observable;
     * observeProperty below instead hands out a per-key observable taken straight from the store.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.propertyChangeRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey fieldKey) {
        return this.dataStore.observeProperty(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.dataStore.cancel();
    }

    /**
     * Two items are equal when their stores are equal, whatever their concrete subclass, because
     * the check is instanceof AbstractFeedItem rather than a class match; hashCode delegates to
     * the same store so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbstractFeedItem)) {
            return false;
        }
        return this.dataStore.equals(((AbstractFeedItem) obj).dataStore);
    }

    /**
     * Each call opens a new transaction; values set through the returned editor are put into that
     * transaction, and the editor's commit() calls apply on it.
     */
    public FeedItemEditor edit() {
        return new FeedItemEditor(createPropertiesEditor());
    }

    public void putProperty(FieldKey fieldKey, Object obj) {
        this.dataStore.set(fieldKey, obj);
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) getProperty(CardProperties.ad);
    }

    @Override
    public ArticleItem getArticle() {
        return (ArticleItem) getProperty(CardProperties.article);
    }

    @Override
    public ContentViewModel getCustom() {
        return (ContentViewModel) getProperty(CardProperties.custom);
    }

    @Override
    public GameFeedCard getGame() {
        return (GameFeedCard) getProperty(CardProperties.game);
    }

    @Override
    public String getId() {
        return (String) getProperty(CardProperties.id);
    }

    @Override
    public GameFeedItemModel getOnTheFlyChallenge() {
        return (GameFeedItemModel) getProperty(CardProperties.onTheFlyChallenge);
    }

    @Override
    public FeedItemType getType() {
        return (FeedItemType) getProperty(CardProperties.type);
    }

    @Override
    public VideoCard getVideo() {
        return (VideoCard) getProperty(CardProperties.video);
    }

    @Override
    public int hashCode() {
        return this.dataStore.hashCode();
    }

    /**
     * Untyped access used by every typed getter; returns whatever the store holds for the key.
     */
    public Object getProperty(FieldKey fieldKey) {
        return this.dataStore.get(fieldKey);
    }

    @Override
    public final void detach() {
        this.dataStore.detach();
    }

    @Override
    public BadgeUiState getEvneRex() {
        return (BadgeUiState) getProperty(CardProperties.evneRex);
    }

    @Override
    public CarouselView getDossier() {
        return (CarouselView) getProperty(CardProperties.dossier);
    }

    @Override
    public PredictorItem getPredictor() {
        return (PredictorItem) getProperty(CardProperties.predictor);
    }

    /**
     * Public and called during field initialization to build the bridge, so it runs before any
     * subclass constructor body.
     */
    public SCRATCHObservable createObservable() {
        return this.dataStore.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.propertyChangeRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Returned as stored in a boxed Boolean, with no default substituted.
     */
    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(CardProperties.isHidden);
    }

    /**
     * Synchronized, like cancel(), so opening a transaction and cancelling the store are
     * serialized on this item's monitor.
     */
    public synchronized Transaction2 createPropertiesEditor() {
        return this.dataStore.beginTransaction();
    }

    @Override
    public CardContent getPostGameQuiz() {
        return (CardContent) getProperty(CardProperties.postGameQuiz);
    }

    @Override
    public GameFeedItem getCollapsedGame() {
        return (GameFeedItem) getProperty(CardProperties.collapsedGame);
    }

    @Override
    public feed.FeedItem getSponsor() {
        return (feed.FeedItem) getProperty(CardProperties.sponsor);
    }

    /**
     * Fluent builder over one transaction: each setter puts its value under the matching
     * CardProperties key and returns the same editor for chaining, and commit() ends the chain by
     * applying the transaction.
     */
    public static class FeedItemEditor {
        private final Transaction2 properties;

        FeedItemEditor(Transaction2 transaction2) {
            this.properties = transaction2;
        }

        public void commit() {
            this.properties.apply();
        }

        public FeedItemEditor setArticle(ArticleItem articleItem) {
            this.properties.put(CardProperties.article, articleItem);
            return this;
        }

        public FeedItemEditor setBellCenterQuickActions(QuickActionsCard quickActionsCard) {
            this.properties.put(CardProperties.bellCenterQuickActions, quickActionsCard);
            return this;
        }

        public FeedItemEditor setCollapsedGame(GameFeedItem gameFeedItem) {
            this.properties.put(CardProperties.collapsedGame, gameFeedItem);
            return this;
        }

        public FeedItemEditor setCustom(ContentViewModel contentViewModel) {
            this.properties.put(CardProperties.custom, contentViewModel);
            return this;
        }

        public FeedItemEditor setDailyQuiz(BlurViewModel blurViewModel) {
            this.properties.put(CardProperties.dailyQuiz, blurViewModel);
            return this;
        }

        public FeedItemEditor setEvneRex(BadgeUiState badgeUiState) {
            this.properties.put(CardProperties.evneRex, badgeUiState);
            return this;
        }

        public FeedItemEditor setDossier(CarouselView carouselView) {
            this.properties.put(CardProperties.dossier, carouselView);
            return this;
        }

        public FeedItemEditor setGame(GameFeedCard gameFeedCard) {
            this.properties.put(CardProperties.game, gameFeedCard);
            return this;
        }

        public FeedItemEditor setId(String id) {
            this.properties.put(CardProperties.id, id);
            return this;
        }

        public FeedItemEditor setOnTheFlyChallenge(GameFeedItemModel gameFeedItemModel) {
            this.properties.put(CardProperties.onTheFlyChallenge, gameFeedItemModel);
            return this;
        }

        public FeedItemEditor setPostGameQuiz(CardContent cardContent) {
            this.properties.put(CardProperties.postGameQuiz, cardContent);
            return this;
        }

        public FeedItemEditor setPredictor(PredictorItem predictorItem) {
            this.properties.put(CardProperties.predictor, predictorItem);
            return this;
        }

        public FeedItemEditor setPunctualQuiz(Feed feed) {
            this.properties.put(CardProperties.punctualQuiz, feed);
            return this;
        }

        public FeedItemEditor setType(FeedItemType feedItemType) {
            this.properties.put(CardProperties.type, feedItemType);
            return this;
        }

        public FeedItemEditor setVideo(VideoCard videoCard) {
            this.properties.put(CardProperties.video, videoCard);
            return this;
        }
    }
}

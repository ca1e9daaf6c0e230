/*
 * Holds all the cards of one game feed entry in a single keyed CallbackViewModel, with a typed
 * setter and getter for each card slot that go through setCard and getCard. Lifecycle calls
 * (retain, release, cancel) and observation (observe, getObservable, getEventQueue) are forwarded
 * to that one store. Data-binding callbacks are registered on a ScratchObservableBridge that wraps
 * the store's observable. Equality and hashing also come from the store, so two holders whose
 * stored cards are equal compare equal. The constructor is package-private, so subclasses must
 * live in app.scoreboard2.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import ads.AdsHolder;
import app.button2.QuestionScreen;
import app.model.LoginStateViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import feed.gamecard.GameFeedItemModel;
import scratch.binding.ScratchObservableBridge;

/**
 * Every card is stored in one CallbackViewModel under a GameSeldeZaProperties key. Each getter
 * casts the stored Object back to its type, so a value stored under the wrong key throws
 * ClassCastException on read, not on write.
 */
public abstract class AbstractGameCards implements GameCardsHolder {


    /**
     * The one store behind every card slot. It is declared before propertyObserver because field
     * initializers run in textual order, and the bridge reads this store through getObservable()
     * while it is being built.
     */
    private final CallbackViewModel cardStore = new CallbackViewModel();
    /**
     * Adapts the store's observable to androidx data binding, so add and
     * removeOnPropertyChangedCallback work. It is private and assigned only here, so each holder
     * keeps one bridge for its whole life.
     */
    private ScratchObservableBridge propertyObserver = new ScratchObservableBridge(this, getObservable());

    AbstractGameCards() {
    }

    public void setPeriodStartCard(TitledCard value) {
        setCard(GameSeldeZaProperties.periodStartCard, value);
    }

    /**
     * Returns the store's observable. The bridge also calls this during field initialization, so
     * an override in a subclass would run before that subclass's own fields are set.
     */
    public SCRATCHObservable getObservable() {
        return cardStore.observable();
    }

    @Override
    public QuestionScreen getQuestionCard() {
        return (QuestionScreen) getCard(GameSeldeZaProperties.questionCard);
    }

    public void setActionCard(MatchViewModel value) {
        setCard(GameSeldeZaProperties.actionCard, value);
    }

    @Override
    public final void retain() {
        cardStore.retain();
    }

    public void setEmptyCard(TitledImageSource value) {
        setCard(GameSeldeZaProperties.emptyCard, value);
    }

    public void setPostGameCard(LoginStateViewModel value) {
        setCard(GameSeldeZaProperties.postGameCard, value);
    }

    public void setAd(AdsHolder value) {
        setCard(GameSeldeZaProperties.ad, value);
    }

    public void setFastScrollerData(FastScrollerData data) {
        setCard(GameSeldeZaProperties.fastScrollerData, data);
    }

    public void setType(PlayEventType value) {
        setCard(GameSeldeZaProperties.type, value);
    }


    @Override
    public PlayerDetailCard getPenaltyCard() {
        return (PlayerDetailCard) getCard(GameSeldeZaProperties.penaltyCard);
    }

    @Override
    public PredictionItem getPredictorStats() {
        return (PredictionItem) getCard(GameSeldeZaProperties.predictorStats);
    }

    public com.dralanor.scratch.core.event.SubscriptionGroup getEventQueue() {
        return cardStore.getEventQueue();
    }

    public void setStoppageCard(IconTextSource value) {
        setCard(GameSeldeZaProperties.stoppageCard, value);
    }

    /**
     * Public and untyped: any FieldKey is accepted with any value, and every typed setter stores
     * its card through this. Keeping each key paired with its matching type is left to the caller.
     */
    public void setCard(FieldKey fieldKey, Object value) {
        cardStore.set(fieldKey, value);
    }

    @Override
    public CardItemModel getShootoutCard() {
        return (CardItemModel) getCard(GameSeldeZaProperties.shootoutCard);
    }


    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyObserver.addOnPropertyChangedCallback(callback);
    }



    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return cardStore.observe(field);
    }

    @Override
    public GoalEvent getGoalCard() {
        return (GoalEvent) getCard(GameSeldeZaProperties.goalCard);
    }

    @Override
    public LoginStateViewModel getPostGameCard() {
        return (LoginStateViewModel) getCard(GameSeldeZaProperties.postGameCard);
    }

    @Override
    synchronized public void cancel() {
        cardStore.cancel();
    }

    public void setPredictorStats(PredictionItem predictorStats) {
        setCard(GameSeldeZaProperties.predictorStats, predictorStats);
    }

    @Override
    public GameFeedItemModel getOnTheFlyChallengeCard() {
        return (GameFeedItemModel) getCard(GameSeldeZaProperties.onTheFlyChallengeCard);
    }

    /**
     * Uses instanceof rather than getClass, so two different subclasses with equal stores are
     * equal. This stays consistent with hashCode, which also depends only on the store.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractGameCards)) return false;

        AbstractGameCards that = (AbstractGameCards) o;

        return cardStore.equals(that.cardStore);
    }


    @Override
    public AdsHolder getAd() {
        return (AdsHolder) getCard(GameSeldeZaProperties.ad);
    }

    @Override
    public MessageBannerModel getCustomCard() {
        return (MessageBannerModel) getCard(GameSeldeZaProperties.customCard);
    }

    @Override
    public PlayEventType getType() {
        return (PlayEventType) getCard(GameSeldeZaProperties.type);
    }

    @Override
    public int hashCode() {
        return cardStore.hashCode();
    }

    @Override
    public IconTextSource getStoppageCard() {
        return (IconTextSource) getCard(GameSeldeZaProperties.stoppageCard);
    }

    /**
     * Returns the raw stored Object, or whatever the store returns for a key that was never set.
     * Every typed getter casts this result.
     */
    public Object getCard(FieldKey fieldKey) {
        return cardStore.get(fieldKey);
    }

    @Override
    public final void release() {
        cardStore.release();
    }

    @Override
    public TitledCard getPeriodStartCard() {
        return (TitledCard) getCard(GameSeldeZaProperties.periodStartCard);
    }

    public void setGoalCard(GoalEvent value) {
        setCard(GameSeldeZaProperties.goalCard, value);
    }

    public void setQuestionCard(QuestionScreen value) {
        setCard(GameSeldeZaProperties.questionCard, value);
    }

    public void setShootoutCard(CardItemModel value) {
        setCard(GameSeldeZaProperties.shootoutCard, value);
    }

    @Override
    public MatchViewModel getActionCard() {
        return (MatchViewModel) getCard(GameSeldeZaProperties.actionCard);
    }


    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyObserver.removeOnPropertyChangedCallback(callback);
    }



    @Override
    public TitledImageSource getEmptyCard() {
        return (TitledImageSource) getCard(GameSeldeZaProperties.emptyCard);
    }

    public void setOnTheFlyChallengeCard(GameFeedItemModel value) {
        setCard(GameSeldeZaProperties.onTheFlyChallengeCard, value);
    }

    public void setPenaltyCard(PlayerDetailCard value) {
        setCard(GameSeldeZaProperties.penaltyCard, value);
    }

    @Override
    public FastScrollerData getFastScrollerData() {
        return (FastScrollerData)getCard(GameSeldeZaProperties.fastScrollerData);
    }

    public void setCustomCard(MessageBannerModel value) {
        setCard(GameSeldeZaProperties.customCard, value);
    }
}

/*
 * Base state holder for the club card. Every property lives in a CallbackViewModel keyed by
 * ClubProperties keys; getters read from it and cast, and ScratchObservableBridge exposes changes
 * to Android data-binding callbacks. Writes go either one at a time through setProperty or batched
 * through edit(), whose builder fills a Transaction2 that only apply() commits. Lifecycle calls,
 * observation, equality and hashing all delegate to the same CallbackViewModel.
 */
package app.club;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import action.Action;

import app.indicator.ButtonViewModel;

import scratch.binding.ScratchObservableBridge;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import app.model.state.TextModel;

import app.button.ImageSource;
import app.button.LoadingState;

public abstract class ClubViewModelBase implements ClubViewState {
    /**
     * Must stay declared before observableProperties: field initializers run in order, and the
     * next one calls createObservable(), which reads this field.
     */
    private final CallbackViewModel observables = new CallbackViewModel();
    private ScratchObservableBridge observableProperties = new ScratchObservableBridge(this, createObservable());

    /**
     * Package-private, so only classes in app.club can extend it; subclasses fill the properties
     * in their own constructors.
     */
    ClubViewModelBase() {
    }

    @Override
    public ButtonViewModel getLoginButton() {
        // The cast relies on the value under each key being of the class declared in
        // ClubProperties; a mismatched value throws ClassCastException.
        return (ButtonViewModel) getProperty(ClubProperties.loginButton);
    }

    @Override
    public ButtonViewModel getClub1909Logo() {
        return (ButtonViewModel) getProperty(ClubProperties.club1909Logo);
    }

    @Override
    public final void retain() {
        this.observables.retain();
    }

    /**
     * ClubViewModel creates its subscription handlers with this queue.
     */
    public SubscriptionGroup getEventQueue() {
        return this.observables.getEventQueue();
    }

    @Override
    public Action getShowAccountTapAction() {
        return (Action) getProperty(ClubProperties.showAccountTapAction);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableProperties.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.observables.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.observables.cancel();
    }

    @Override
    public LoadingState getLoading() {
        return (LoadingState) getProperty(ClubProperties.loading);
    }

    /**
     * Two instances are equal when their CallbackViewModels are, and hashCode uses the same
     * object, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClubViewModelBase)) {
            return false;
        }
        ClubViewModelBase that = (ClubViewModelBase) o;
        return this.observables.equals(that.observables);
    }

    /**
     * Writes one property immediately, outside any transaction; setShowAccountTapAction goes
     * through here.
     */
    public void setProperty(FieldKey fieldKey, Object value) {
        this.observables.set(fieldKey, value);
    }

    public synchronized Transaction2 newPropertyMap() {
        return this.observables.beginTransaction();
    }

    @Override
    public ImageSource getPointsLogo() {
        return (ImageSource) getProperty(ClubProperties.pointsLogo);
    }

    @Override
    public TextModel getPointsBalance() {
        return (TextModel) getProperty(ClubProperties.pointsBalance);
    }

    @Override
    public int hashCode() {
        return this.observables.hashCode();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.observables.get(fieldKey);
    }

    @Override
    public final void release() {
        this.observables.release();
    }

    public SCRATCHObservable createObservable() {
        return this.observables.observable();
    }

    public void setShowAccountTapAction(Action showAccountTapAction) {
        setProperty(ClubProperties.showAccountTapAction, showAccountTapAction);
    }

    /**
     * Each call opens a new transaction; nothing reaches the properties until apply() is called on
     * the returned builder.
     */
    public ClubViewModelBuilder edit() {
        return new ClubViewModelBuilder(newPropertyMap());
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableProperties.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(ClubProperties.isHidden);
    }

    @Override
    public TextModel getPointsLabel() {
        return (TextModel) getProperty(ClubProperties.pointsLabel);
    }

    /**
     * Chained puts collect in the transaction and are committed together by apply().
     */
    public static class ClubViewModelBuilder {
        private final Transaction2 transaction;

        ClubViewModelBuilder(Transaction2 transaction) {
            this.transaction = transaction;
        }

        public void apply() {
            this.transaction.apply();
        }

        public ClubViewModelBuilder withClub1909Logo(ButtonViewModel club1909Logo) {
            this.transaction.put(ClubProperties.club1909Logo, club1909Logo);
            return this;
        }

        public ClubViewModelBuilder withLoading(LoadingState loading) {
            this.transaction.put(ClubProperties.loading, loading);
            return this;
        }

        public ClubViewModelBuilder withLoginButton(ButtonViewModel loginButton) {
            this.transaction.put(ClubProperties.loginButton, loginButton);
            return this;
        }

        public ClubViewModelBuilder withPointsBalance(TextModel pointsBalance) {
            this.transaction.put(ClubProperties.pointsBalance, pointsBalance);
            return this;
        }

        public ClubViewModelBuilder withPointsLabel(TextModel pointsLabel) {
            this.transaction.put(ClubProperties.pointsLabel, pointsLabel);
            return this;
        }

        public ClubViewModelBuilder withPointsLogo(ImageSource pointsLogo) {
            this.transaction.put(ClubProperties.pointsLogo, pointsLogo);
            return this;
        }
    }
}

/*
 * Backs the More tab's view model with one CallbackViewModel: every getter reads a value by its
 * MoreTabModel2 key and casts it, while the nested Builder puts values into a transaction begun on
 * that same state and calls apply() in build(). Data-binding callbacks go through a
 * ScratchObservableBridge wrapped around the state's observable. Retain, release, cancel, equals
 * and hashCode all delegate to the state, so two instances compare equal when their states do.
 */
package app.moretab;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.home2.HomeView;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import ads.AdsHolder;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import scratch.binding.ScratchObservableBridge;

/**
 * Binding implementation of MoreTabModel.
 *
 * @see MoreTabModel
 */
public abstract class MoreTabImpl implements MoreTabModel {
    /**
     * Single store for all properties. It must stay declared above callbacks, because field
     * initializers run in text order and the bridge reads getObservable() from it.
     */
    private final CallbackViewModel state = new CallbackViewModel();

    /**
     * Package-private constructor: only classes in app.moretab can subclass this abstract base.
     */
    MoreTabImpl() {
    }

    @Override
    public ButtonViewModel getTermsAndConditions() {
        // Each getter casts the stored value to its declared type, so a value of another type put
        // under the same key fails here with ClassCastException, not at write time.
        return (ButtonViewModel) getValue(MoreTabModel2.termsAndConditions);
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Each call starts a fresh transaction through getState(), so two builders in use at once hold
     * separate transactions on the same state.
     */
    public Builder builder(){
        return new Builder(getState());
    }

    @Override
    public TextModel getPromoText() {
        return (TextModel) getValue(MoreTabModel2.promoText);
    }

    @Override
    public ButtonViewModel getPrivacyPolicy() {
        return (ButtonViewModel) getValue(MoreTabModel2.privacyPolicy);
    }

    /**
     * Built from getObservable() during field initialization, so it depends on state being
     * initialized first; adding and removing callbacks both go through this one bridge.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return state.observe(key);
    }

    @Override
    public HomeView getHeader() {
        return (HomeView) getValue(MoreTabModel2.header);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MoreTabImpl)) return false;

        MoreTabImpl properties = (MoreTabImpl) o;
        return this.state.equals(properties.state);
    }

    public SubscriptionGroup getEventBus() {
        return state.getEventQueue();
    }

    /**
     * Synchronized so that concurrent callers begin their transactions one at a time; despite its
     * name it begins a transaction rather than reading values.
     */
    public synchronized Transaction2 getState() {
        return state.beginTransaction();
    }

    @Override
    public ImageSource getDeveloperLogo() {
        // Reads the key named dralanorLogo, which is where Builder.setDeveloperLogo writes.
        return (ImageSource) getValue(MoreTabModel2.dralanorLogo);
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) getValue(MoreTabModel2.ad);
    }

    @Override
    public SectionList getSections() {
        return (SectionList) getValue(MoreTabModel2.sections);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public ImageSource getPromoLogo() {
        return (ImageSource) getValue(MoreTabModel2.promoLogo);
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public TextModel getVersionNumber() {
        return (TextModel)getValue(MoreTabModel2.versionNumber);
    }

    @Override
    public TextModel getBuildNumber() {
        return (TextModel)getValue(MoreTabModel2.buildNumber);
    }

    /**
     * Builder that writes the properties of a {@link MoreTabModel}.
     *
     * @see MoreTabModel
     */
    public static class Builder{
        /**
         * Transaction supplied by the enclosing model's builder(); every setter puts into it and
         * returns this for chaining.
         */
        private final Transaction2 transaction;

        Builder(Transaction2 transaction) {
            this.transaction = transaction;
        }

        public Builder setAd(AdsHolder ad) {
            transaction.put(MoreTabModel2.ad, ad);

            return this;
        }

        /**
         * Returns void because the target is the model whose builder() opened this transaction;
         * this is the only place apply() is called on it, so values set without build() stay in
         * the transaction.
         */
        public void build() {
            transaction.apply();
        }

        public Builder setHeader(HomeView header) {
            transaction.put(MoreTabModel2.header, header);

            return this;
        }

        public Builder setDeveloperLogo(ImageSource developerLogo) {
            transaction.put(MoreTabModel2.dralanorLogo, developerLogo);

            return this;
        }

        public Builder setPrivacyPolicy(ButtonViewModel privacyPolicy) {
            transaction.put(MoreTabModel2.privacyPolicy, privacyPolicy);

            return this;
        }

        public Builder setPromoLogo(ImageSource promoLogo) {
            transaction.put(MoreTabModel2.promoLogo, promoLogo);

            return this;
        }

        public Builder setPromoText(TextModel promoText) {
            transaction.put(MoreTabModel2.promoText, promoText);

            return this;
        }

        public Builder setSections(SectionList sections) {
            transaction.put(MoreTabModel2.sections, sections);

            return this;
        }

        public Builder setTermsAndConditions(ButtonViewModel termsAndConditions) {
            transaction.put(MoreTabModel2.termsAndConditions, termsAndConditions);

            return this;
        }

        public Builder setBuildNumber(TextModel buildNumber) {
            transaction.put(MoreTabModel2.buildNumber, buildNumber);

            return this;
        }

        public Builder setVersionNumber(TextModel versionNumber) {
            transaction.put(MoreTabModel2.versionNumber, versionNumber);

            return this;
        }
    }
}

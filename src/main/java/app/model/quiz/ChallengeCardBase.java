/*
 * Holds a challenge card's observable state as key-value entries in one CallbackViewModel, keyed
 * by the ChallengeCardFields keys. Typed getters and setters cast and forward one field at a time.
 * The nested builder instead gathers several fields on one Transaction2 and hands them on when
 * apply() is called. Data-binding callbacks go through a ScratchObservableBridge built from the
 * store's observable, so listeners are tied to the same store both paths write. Lifecycle calls,
 * observation, equality and hashing all delegate to that store.
 */
package app.model.quiz;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class ChallengeCardBase implements ChallengeCardView {
    /**
     * The only storage for every card field; all accessors, the builder and equality read or write
     * it.
     */
    private final CallbackViewModel store = new CallbackViewModel();

    /**
     * Obtainable only through edit(), since its constructor is package-private. Each with-method
     * puts one value on the wrapped transaction and returns the same builder, so calls chain.
     */
    public static class ChallengeCardBuilder {
        private final Transaction2 editor;

        ChallengeCardBuilder(Transaction2 editor) {
            this.editor = editor;
        }

        /**
         * Ends a chain. It only delegates to the transaction's apply, so what is committed, and
         * when, is decided there.
         */
        public void apply() {
            editor.apply();
        }

        
        public ChallengeCardBuilder withHasLost(Boolean hasLost) {
           editor.put(ChallengeCardFields.hasLost, hasLost);
           return this;
        }

        public ChallengeCardBuilder withIsHidden(Boolean isHidden) {
           editor.put(ChallengeCardFields.isHidden, isHidden);
           return this;
        }

        public ChallengeCardBuilder withLoading(LoadingState loading) {
           editor.put(ChallengeCardFields.loading, loading);
           return this;
        }

        public ChallengeCardBuilder withName(TextModel name) {
           editor.put(ChallengeCardFields.name, name);
           return this;
        }

        public ChallengeCardBuilder withPointsLabel(TextModel pointsLabel) {
           editor.put(ChallengeCardFields.pointsLabel, pointsLabel);
           return this;
        }

        public ChallengeCardBuilder withPointsValue(TextModel pointsValue) {
           editor.put(ChallengeCardFields.pointsValue, pointsValue);
           return this;
        }

        public ChallengeCardBuilder withTier(ChallengeTier tier) {
           editor.put(ChallengeCardFields.tier, tier);
           return this;
        }

        public ChallengeCardBuilder withType(ChallengeSize type) {
           editor.put(ChallengeCardFields.type, type);
           return this;
        }

    }
    

    /**
     * Adapts the store's SCRATCHObservable to androidx Observable callbacks; it is assigned once,
     * in the constructor.
     */
    private ScratchObservableBridge propertyCallbacks;

    ChallengeCardBase() {
        // createObservable() reads the store during construction. This works because Java runs the
        // store's field initialiser before the constructor body.
        propertyCallbacks = new ScratchObservableBridge(this, createObservable());
    }

    @Override
    public final void retain() {
        store.retain();
    }

    @Override
    public final void release() {
        store.release();
    }

    @Override
    public void addOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        propertyCallbacks.addOnPropertyChangedCallback(callback);
    }
    @Override
    public void removeOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        propertyCallbacks.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Untyped access to the store. The typed getters below cast the result, so a value of the
     * wrong class under a key fails there with a ClassCastException.
     */
    public Object getProperty(FieldKey key) {
        return store.get(key);
    }

    public void setProperty(FieldKey key, Object value) {
        store.set(key, value);
    }

    
    @Override
    public Boolean getHasLost() {
        return (Boolean)getProperty(ChallengeCardFields.hasLost);
    }
    public void setHasLost(Boolean hasLost) {
        setProperty(ChallengeCardFields.hasLost, hasLost);
    }
    @Override
    public Boolean getIsHidden() {
        return (Boolean)getProperty(ChallengeCardFields.isHidden);
    }
    public void setIsHidden(Boolean isHidden) {
        setProperty(ChallengeCardFields.isHidden, isHidden);
    }
    @Override
    public LoadingState getLoading() {
        return (LoadingState)getProperty(ChallengeCardFields.loading);
    }
    public void setLoading(LoadingState loading) {
        setProperty(ChallengeCardFields.loading, loading);
    }
    @Override
    public TextModel getName() {
        return (TextModel)getProperty(ChallengeCardFields.name);
    }
    @Override
    public TextModel getPointsLabel() {
        return (TextModel)getProperty(ChallengeCardFields.pointsLabel);
    }
    @Override
    public TextModel getPointsValue() {
        return (TextModel)getProperty(ChallengeCardFields.pointsValue);
    }
    @Override
    public ChallengeTier getTier() {
        return (ChallengeTier)getProperty(ChallengeCardFields.tier);
    }
    public void setTier(ChallengeTier tier) {
        setProperty(ChallengeCardFields.tier, tier);
    }
    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return store.observe(key);
    }


    /**
     * Synchronised on this card, as createEditor is, so cancelling and opening a transaction never
     * overlap on one instance. The field getters and setters take no lock.
     */
    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    public synchronized Transaction2 createEditor() {
        return store.beginTransaction();
    }

    public SCRATCHObservable createObservable() {
        return store.observable();
    }


    /**
     * Each call opens a fresh transaction. Example:
     * edit().withTier(ChallengeTier.GOLD).withIsHidden(false).apply() passes both values through
     * one transaction.
     */
    public ChallengeCardBuilder edit() {
        return new ChallengeCardBuilder(createEditor());
    }


    @Override
    public int hashCode() {
        return store.hashCode();
    }

    /**
     * Two cards are equal when their stores are equal, and hashCode comes from the same store.
     * Because of instanceof, any two subclass instances with equal stores compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ChallengeCardBase))
            return false;
        ChallengeCardBase o = (ChallengeCardBase) obj;
        return store.equals(o.store);
    }
}

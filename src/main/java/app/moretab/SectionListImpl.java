/*
 * Stores the section list under the single SectionsProperties.sections key in a CallbackViewModel
 * and exposes it through getSections. Subclasses such as MoreTabPresenter fill it via builder(),
 * which opens a transaction on this instance's state that build() applies. Binding callbacks,
 * lifecycle calls and equality all delegate to the shared state.
 */
package app.moretab;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import scratch.binding.ScratchObservableBridge;

/**
 * Binding implementation of SectionList.
 *
 * @see SectionList
 */
public abstract class SectionListImpl implements SectionList {
    /**
     * Must remain declared above callbacks, whose initializer reads getObservable() from it.
     */
    private final CallbackViewModel state = new CallbackViewModel();

    SectionListImpl() {
    }

    /**
     * Writes go to this instance, not to a new one; each call opens a new transaction via
     * getState().
     */
    public Builder builder(){
        return new Builder(getState());
    }

    public synchronized Transaction2 getState() {
        return state.beginTransaction();
    }

    @Override
    public final void retain() {
        state.retain();
    }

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
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SectionListImpl)) return false;

        SectionListImpl properties = (SectionListImpl) o;
        return this.state.equals(properties.state);
    }

    @Override
    public List getSections() {
        // Raw List cast that leaves element types unchecked, so MoreTabPresenter's list of
        // SectionItemImpl rows comes back untyped.
        return (List) getValue(SectionsProperties.sections);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    @Override
    public final void release() {
        state.release();
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Builder that writes the properties of a {@link SectionListImpl}.
     *
     * @see SectionListImpl
     */
    public static class Builder{
        private final Transaction2 transaction;

        Builder(Transaction2 transaction) {
            this.transaction = transaction;
        }

        /**
         * Returns void because the transaction belongs to the instance that created the builder.
         */
        public void build() {
            transaction.apply();
        }

        public Builder setSections(List sections) {
            transaction.put(SectionsProperties.sections, sections);

            return this;
        }
    }
}

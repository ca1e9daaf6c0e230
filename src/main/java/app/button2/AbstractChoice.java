/*
 * Keeps a choice's type, player row, simple style and answer id as values in a CallbackViewModel,
 * keyed by the ChoiceProperties field keys. Each setter writes through setValue into that
 * delegate, and each getter reads the value back with getValue and casts it to the declared type.
 * Data-binding callbacks go to a ScratchObservableBridge wrapped around the delegate's observable.
 * Retain, release, cancel, equals and hashCode are passed straight to the delegate.
 */
package app.button2;

import androidx.databinding.Observable;

import app.ui.scoring.SelectableRow;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public abstract class AbstractChoice implements Choice {

    public void setAnswerId(String answerId) {
        setValue(ChoiceProperties.answerId, answerId);
    }

    public void setPlayerChoice(SelectableRow playerChoice) {
        setValue(ChoiceProperties.playerChoice, playerChoice);
    }

    @Override
    public SelectableRow getPlayerChoice() {
        // The cast trusts whatever was stored under this key; because setValue accepts any Object,
        // storing another type under playerChoice makes this getter throw ClassCastException.
        return (SelectableRow) getValue(ChoiceProperties.playerChoice);
    }

    /**
     * Holds the property values of this model.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();

    AbstractChoice() {
        // The delegate field initializer has already run before this body, so getObservable() sees
        // a live delegate here; subclass constructors such as ChoiceItem's call their setters only
        // after this point.
        observers = new ScratchObservableBridge(this, getObservable());
    }

    public void setSimpleChoice(QuestionStyles simpleChoice) {
        setValue(ChoiceProperties.simpleChoice, simpleChoice);
    }

    @Override
    public QuestionStyles getSimpleChoice() {
        return (QuestionStyles) getValue(ChoiceProperties.simpleChoice);
    }

    @Override
    public String getAnswerId() {
        return (String) getValue(ChoiceProperties.answerId);
    }

    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.observable();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    public void setType(ChoiceType type) {
        setValue(ChoiceProperties.type, type);
    }

    private ScratchObservableBridge observers;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.addOnPropertyChangedCallback(callback);
    }

    /**
     * Creates an observable object for the specified property.
     */
    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any AbstractChoice subclass passes this test, so two instances are equal whenever their
        // stored property values are, even when subclass-only fields such as ChoiceItem's diff id
        // differ.
        if (!(o instanceof AbstractChoice)) return false;

        AbstractChoice other = (AbstractChoice) o;

        return delegate.equals(other.delegate);
    }

    public void setValue(FieldKey field, Object value) {
        this.delegate.set(field, value);
    }

    @Override
    public ChoiceType getType() {
        return (ChoiceType) getValue(ChoiceProperties.type);
    }

    @Override
    public int hashCode() {
        // Hashing the same delegate that equals compares keeps hashCode consistent with equals.
        return delegate.hashCode();
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.removeOnPropertyChangedCallback(callback);
    }

}

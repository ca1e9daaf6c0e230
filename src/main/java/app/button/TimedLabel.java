/*
 * A bindable header item with a clock image, a label and a hidden flag, stored in a
 * CallbackViewModel keyed by TimedLabelFields. TimedLabelBuilder stages values in a transaction on
 * a new instance, and build fills a missing hidden flag before committing. Change callbacks and
 * per-field observables come from the delegate, the callbacks through a ScratchObservableBridge.
 */
package app.button;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import app.model.state.TextModel;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class TimedLabel implements HeaderItem {
	/**
	 * Stores all three properties and provides the change stream and lifecycle counting.
	 */
	private final CallbackViewModel delegate;

	private ScratchObservableBridge observable;

	/**
	 * Package-private, so other packages create instances through builder().
	 */
	TimedLabel() {
		delegate = new CallbackViewModel();
		// Needs delegate assigned first, since createObservable reads it.
		observable = new ScratchObservableBridge(this, createObservable());
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		observable.addOnPropertyChangedCallback(callback);
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		observable.removeOnPropertyChangedCallback(callback);
	}

	/**
	 * Raw lookup; each typed getter casts its result.
	 */
	public Object getProperty(FieldKey field) {
		return delegate.get(field);
	}

	/**
	 * Get <code>clock</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")ImageSource getClock(){
		return (ImageSource) getProperty(TimedLabelFields.clock);
	}

	public SCRATCHObservable createObservable() {
		return delegate.observable();
	}

	@Override
	public final void retain() {
		delegate.retain();
	}

	@Override
	public final void release() {
		delegate.release();
	}

	/**
	 * Get <code>label</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")TextModel getLabel(){
		return (TextModel) getProperty(TimedLabelFields.label);
	}

	/**
	 * Begins a new transaction on the delegate each call; the builder uses one to stage its
	 * values.
	 */
	public synchronized Transaction2 getPropertyValues() {
		return delegate.beginTransaction();
	}

	/**
	 * Get <code>isHidden</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Boolean isHidden(){
		return (Boolean) getProperty(TimedLabelFields.isHidden);
	}

	@Override
	public SCRATCHObservable observeProperty(FieldKey fieldKey) {
		return delegate.observe(fieldKey);
	}

	@Override
	public synchronized void cancel() {
		delegate.cancel();
	}

	/**
	 * Equal exactly when the delegates are equal, matching hashCode.
	 */
	@Override
	public boolean equals(final Object other) {
		if (this == other){
			return true;
		}

		if (!(other instanceof TimedLabel))
			return false;

		TimedLabel bindableModel = (TimedLabel) other;
		return delegate.equals(bindableModel.delegate);
	}

	@Override
	public int hashCode() {
		return delegate.hashCode();
	}

	public static TimedLabelBuilder builder() {
		return new TimedLabelBuilder();
	}

	/**
	 * Stages values for one new TimedLabel and commits them together in build.
	 */
	public static class TimedLabelBuilder {
		private final TimedLabel values;

		private final Transaction2 builderValues;

		TimedLabelBuilder() {
			values = new TimedLabel();
			builderValues = values.getPropertyValues();
		}

		/**
		 * Build the value.
		 */
		public TimedLabel build() {
			// Fills isHidden before apply, so a label built without setHidden is committed with
			// the default from applyDefaults.
			values.applyDefaults(builderValues);
			builderValues.apply();
			return values;
		}

		/**
		 * Set the property <code>clock</code>.
		 */
		public TimedLabelBuilder setClock(ImageSource clock){
			this.builderValues.put(TimedLabelFields.clock, clock);
			return this;
		}

		/**
		 * Set the property <code>label</code>.
		 */
		public TimedLabelBuilder icon(ImageSource clock){
			// Alias for setClock: the image is stored under the clock key.
			return setClock(clock);
		}

		public TimedLabelBuilder setLabel(TextModel label){
			this.builderValues.put(TimedLabelFields.label, label);
			return this;
		}

		/**
		 * Set the property <code>isHidden</code>.
		 */
		public TimedLabelBuilder setHidden(Boolean isHidden){
			this.builderValues.put(TimedLabelFields.isHidden, isHidden);
			return this;
		}
	}

	/**
	 * Puts isHidden, read from a one-entry map with "value" false, only when the transaction holds
	 * null, so an explicit value is kept.
	 */
	public void applyDefaults(Transaction2 transaction){
		NamedFieldKey field;
		field = TimedLabelFields.isHidden;
		if (transaction.get(field) == null) {
			Map defaultObject = MapBuilder.create()
					.put("value", false)
					.build();
			BooleanValueReader reader = new BooleanValueReader();
			transaction.put(field, reader.readBoolean(Boolean.class, defaultObject));
		}
	}
}

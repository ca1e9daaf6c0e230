/*
 * A bindable error-row model. It holds an image, a message, a retry button, a centered flag and a
 * hidden flag in a CallbackViewModel keyed by ErrorItemFields. ErrorItemBuilder stages values in a
 * transaction on a new item, and build fills a missing hidden flag with its default before
 * committing. After creation, setHidden writes directly through the delegate rather than through a
 * transaction. Data-binding listeners observe the delegate through a ScratchObservableBridge.
 */
package app.button;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class ErrorItem implements ErrorState2{
	/**
	 * Stores every property; getters, setProperty, transactions, lifecycle calls and equality all
	 * go through it.
	 */
	private final CallbackViewModel delegate;

	private ScratchObservableBridge observable;

	/**
	 * Package-private, so other packages create items through builder().
	 */
	ErrorItem() {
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
	 * Raw value lookup; the typed getters cast its result.
	 */
	public Object getProperty(FieldKey field) {
		return delegate.get(field);
	}

	/**
	 * Get <code>image</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")ImageSource getImage(){
		return (ImageSource) getProperty(ErrorItemFields.image);
	}

	/**
	 * Get <code>message</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")TextModel getMessage(){
		return (TextModel) getProperty(ErrorItemFields.message);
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
	 * Get <code>retryButton</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")ButtonViewModel getRetryButton(){
		return (ButtonViewModel) getProperty(ErrorItemFields.retryButton);
	}

	/**
	 * Each call begins a new transaction on the delegate.
	 */
	public synchronized Transaction2 getValues() {
		return delegate.beginTransaction();
	}

	/**
	 * Get <code>isHidden</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Boolean isHidden(){
		return (Boolean) getProperty(ErrorItemFields.isHidden);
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
	 * Equal exactly when the delegates are equal, which matches hashCode.
	 */
	@Override
	public boolean equals(final Object other) {
		if (this == other){
			return true;
		}

		if (!(other instanceof ErrorItem))
			return false;

		ErrorItem bindableModel = (ErrorItem) other;
		return delegate.equals(bindableModel.delegate);
	}

	@Override
	public int hashCode() {
		return delegate.hashCode();
	}

	public static ErrorItemBuilder builder() {
		return new ErrorItemBuilder();
	}

	public static class ErrorItemBuilder {
		private final ErrorItem values;

		private final Transaction2 builderValues;

		ErrorItemBuilder() {
			values = new ErrorItem();
			builderValues = values.getValues();
		}

		/**
		 * Build the value.
		 */
		public ErrorItem build() {
			// Only isHidden gets a default. Image, message, retry button and centered are
			// committed exactly as given, with no default.
			values.applyDefaults(builderValues);
			builderValues.apply();
			return values;
		}

		/**
		 * Set the property <code>image</code>.
		 */
		public ErrorItemBuilder setImage(ImageSource image){
			this.builderValues.put(ErrorItemFields.image, image);
			return this;
		}

		/**
		 * Set the property <code>message</code>.
		 */
		public ErrorItemBuilder setMessage(TextModel message){
			this.builderValues.put(ErrorItemFields.message, message);
			return this;
		}

		/**
		 * Set the property <code>retryButton</code>.
		 */
		public ErrorItemBuilder setRetryButton(ButtonViewModel retryButton){
			this.builderValues.put(ErrorItemFields.retryButton, retryButton);
			return this;
		}

		/**
		 * Unlike the other setters it has no set prefix; it stores the value under the centered
		 * key.
		 */
		public ErrorItemBuilder centered(Boolean centered){
			this.builderValues.put(ErrorItemFields.centered, centered);
			return this;
		}

		/**
		 * Set the property <code>isHidden</code>.
		 */
		public ErrorItemBuilder setHidden(Boolean isHidden){
			this.builderValues.put(ErrorItemFields.isHidden, isHidden);
			return this;
		}
	}

	/**
	 * Puts isHidden, read from a one-entry map with "value" false, only when the transaction holds
	 * null. An explicit true or false from setHidden is kept.
	 */
	public void applyDefaults(Transaction2 transaction){
		NamedFieldKey field;
		field = ErrorItemFields.isHidden;
		if (transaction.get(field) == null) {
			Map defaultObject = MapBuilder.create()
					.put("value", false)
					.build();
			BooleanValueReader reader = new BooleanValueReader();
			transaction.put(field, reader.readBoolean(Boolean.class, defaultObject));
		}
	}
	/**
	 * Writes straight to the delegate without opening a transaction, so each call stands alone
	 * rather than being batched.
	 */
	public void setProperty(FieldKey field, Object value) {
		delegate.set(field, value);
	}

	/**
	 * Set <code>isHidden</code>.
	 */
	public void setHidden(Boolean isHidden) {
		setProperty(ErrorItemFields.isHidden, isHidden);
	}
}

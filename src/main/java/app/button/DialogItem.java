/*
 * An abstract bindable dialog model. Its header, logo and background images, texts, close buttons,
 * error and loading state are stored in a CallbackViewModel keyed by DialogItemFields. Getters
 * read and cast delegate values. DialogItemBuilder is obtained from an existing instance, stages
 * values in a transaction on that same instance, and commits them with apply. Concrete subclasses
 * such as ErrorDialog supply the remaining DialogState methods, and data-binding callbacks are
 * bridged to the delegate's observable as in the other items.
 */
package app.button;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import scratch.binding.ScratchObservableBridge;

public abstract class DialogItem implements DialogState {
	/**
	 * Single store for all property values, the change stream, lifecycle counting and the event
	 * queue.
	 */
	private final CallbackViewModel delegate;

	private ScratchObservableBridge observable;

	/**
	 * Package-private, so the abstract class can only be subclassed from within this package.
	 */
	DialogItem() {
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
	 * Raw lookup used by every typed getter. A stored value of the wrong type fails at that
	 * getter's cast.
	 */
	public Object getProperty(FieldKey field) {
		return delegate.get(field);
	}

	/**
	 * Get <code>headerImage</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")ImageSource getHeaderImage(){
		return (ImageSource) getProperty(DialogItemFields.headerImage);
	}

	public SCRATCHObservable createObservable() {
		return delegate.observable();
	}

	/**
	 * Get <code>logoImage</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")ImageSource getLogoImage(){
		return (ImageSource) getProperty(DialogItemFields.logoImage);
	}

	/**
	 * Get <code>error</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")ErrorState2 getError(){
		return (ErrorState2) getProperty(DialogItemFields.error);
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
	 * Get <code>htmlDescription</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")TextModel getHtmlDescription(){
		return (TextModel) getProperty(DialogItemFields.htmlDescription);
	}

	/**
	 * Get <code>closeButton</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")ButtonViewModel getCloseButton(){
		return (ButtonViewModel) getProperty(DialogItemFields.closeButton);
	}

	/**
	 * Get <code>headerBackgroundImage</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")ImageSource getHeaderBackgroundImage(){
		return (ImageSource) getProperty(DialogItemFields.headerBackgroundImage);
	}

	/**
	 * Begins a new transaction on the delegate each call. builder() wraps one, so its setters edit
	 * this dialog.
	 */
	public synchronized Transaction2 getPropertyValues() {
		return delegate.beginTransaction();
	}

	/**
	 * Get <code>collapsedTitle</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")TextModel getCollapsedTitle(){
		return (TextModel) getProperty(DialogItemFields.collapsedTitle);
	}

	/**
	 * Get <code>collapsedCloseButton</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")ButtonViewModel getCollapsedCloseButton(){
		return (ButtonViewModel) getProperty(DialogItemFields.collapsedCloseButton);
	}

	/**
	 * Get <code>loading</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")LoadingState getLoading(){
		return (LoadingState) getProperty(DialogItemFields.loading);
	}

	/**
	 * Observable for a single field, taken from the delegate.
	 */
	@Override
	public SCRATCHObservable observeProperty(FieldKey fieldKey) {
		return delegate.observe(fieldKey);
	}

	@Override
	public synchronized void cancel() {
		delegate.cancel();
	}

	/**
	 * Equality and hashCode both come from the delegate, so two dialogs compare equal exactly when
	 * their delegates do.
	 */
	@Override
	public boolean equals(final Object other) {
		if (this == other){
			return true;
		}

		if (!(other instanceof DialogItem))
			return false;

		DialogItem bindableModel = (DialogItem) other;
		return delegate.equals(bindableModel.delegate);
	}

	@Override
	public int hashCode() {
		return delegate.hashCode();
	}

	/**
	 * An instance method, unlike the static builders of the other items. It edits this existing
	 * dialog, and values reach it only when apply is called.
	 */
	public DialogItemBuilder builder() {
		return new DialogItemBuilder(getPropertyValues());
	}

	/**
	 * Staging wrapper around one transaction: setters chain, and apply commits. No defaults are
	 * filled.
	 */
	public static class DialogItemBuilder {
		private final Transaction2 values;

		DialogItemBuilder(Transaction2 values) {
			this.values = values;
		}


		public void apply() {
			values.apply();
		}
		/**
		 * Set the property <code>headerImage</code>.
		 */
		public DialogItemBuilder setHeaderImage(ImageSource headerImage){
			this.values.put(DialogItemFields.headerImage, headerImage);
			return this;
		}

		/**
		 * Set the property <code>logoImage</code>.
		 */
		public DialogItemBuilder setLogoImage(ImageSource logoImage){
			this.values.put(DialogItemFields.logoImage, logoImage);
			return this;
		}

		/**
		 * Set the property <code>error</code>.
		 */
		public DialogItemBuilder setError(ErrorState2 error){
			this.values.put(DialogItemFields.error, error);
			return this;
		}

		/**
		 * Set the property <code>htmlDescription</code>.
		 */
		public DialogItemBuilder setHtmlDescription(TextModel htmlDescription){
			this.values.put(DialogItemFields.htmlDescription, htmlDescription);
			return this;
		}

		/**
		 * Set the property <code>closeButton</code>.
		 */
		public DialogItemBuilder setCloseButton(ButtonViewModel closeButton){
			this.values.put(DialogItemFields.closeButton, closeButton);
			return this;
		}

		/**
		 * Set the property <code>headerBackgroundImage</code>.
		 */
		public DialogItemBuilder setHeaderBackgroundImage(ImageSource headerBackgroundImage){
			this.values.put(DialogItemFields.headerBackgroundImage, headerBackgroundImage);
			return this;
		}

		/**
		 * Set the property <code>collapsedTitle</code>.
		 */
		public DialogItemBuilder setCollapsedTitle(TextModel collapsedTitle){
			this.values.put(DialogItemFields.collapsedTitle, collapsedTitle);
			return this;
		}

		/**
		 * Set the property <code>collapsedCloseButton</code>.
		 */
		public DialogItemBuilder setCollapsedCloseButton(ButtonViewModel collapsedCloseButton){
			this.values.put(DialogItemFields.collapsedCloseButton, collapsedCloseButton);
			return this;
		}

		/**
		 * Set the property <code>loading</code>.
		 */
		public DialogItemBuilder setLoading(LoadingState loading){
			this.values.put(DialogItemFields.loading, loading);
			return this;
		}
	}
	/**
	 * Returns the delegate's event queue as a SubscriptionGroup; property values come from
	 * getPropertyValues instead.
	 */
	public com.dralanor.scratch.core.event.SubscriptionGroup getValues() {
		return delegate.getEventQueue();
	}
}

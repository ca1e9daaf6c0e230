/*
 * Holds the event screen's fourteen display properties in a CallbackViewModel store and exposes
 * them as typed getters, a change-observing surface and a fluent Builder. Every getter reads the
 * store through getProperty with a key from EventProperties and casts the result. The Builder
 * writes the same keys into a Transaction2 taken from getEditor and then calls apply on it.
 * Property-change listeners go through a bridge onto the store's observable, while retain, release
 * and cancel pass straight to the store.
 */
package event;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import scratch.binding.ScratchObservableBridge;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

/**
 * Full list of properties and builder that contain the data to populate the event UI
 */
public abstract class EventBindingBase implements EventViewModel {

	/**
	 * Must stay declared above callbacks. Field initializers run top to bottom, and the callbacks
	 * initializer calls getObservable, which reads this field. If it were moved below, it would
	 * still be null there and that initializer would throw NullPointerException.
	 */
	private final CallbackViewModel store = new CallbackViewModel();
	/**
	 * Adapts data-binding OnPropertyChangedCallback listeners onto the store's observable, so the
	 * add and remove methods below only touch this bridge.
	 */
	private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());

	/**
	 * The constructor is package-private, so only classes in package event can subclass this, such
	 * as EventPresenter.
	 */
	EventBindingBase() {
	}

	/**
	 * Each call opens a fresh editor through getEditor. The returned chain must end with
	 * Builder.apply, which applies that same editor.
	 */
	public Builder builder() {
		return new Builder(getEditor());
	}

	public SubscriptionGroup getEvents() {
		return store.getEventQueue();
	}

	@Override
	public final void retain() {
		store.retain();
	}

	/**
	 * Synchronized on this instance, as cancel is, so opening an edit and cancelling the store on
	 * the same model never run at the same time.
	 */
	public synchronized Transaction2 getEditor() {
		return store.edit();
	}

	@Override
	public ImageSource getHeaderImage() {
		return (ImageSource) getProperty(EventProperties.headerImage);
	}

	@Override
	public TextModel getFanOnlyLabel() {
		return (TextModel) getProperty(EventProperties.fanOnlyLabel);
	}

	@Override
	public ButtonViewModel getCollapsedCloseButton() {
		return (ButtonViewModel) getProperty(EventProperties.collapsedCloseButton);
	}

	@Override
	public TextModel getHtmlDescription() {
		return (TextModel) getProperty(EventProperties.htmlDescription);
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
		callbacks.addOnPropertyChangedCallback(listener);
	}

	@Override
	public SCRATCHObservable observe(FieldKey key) {
		return store.observe(key);
	}

	@Override
	public synchronized void cancel() {
		store.cancel();
	}

	/**
	 * Equality and hashCode both go only through store, which keeps them consistent: two bindings
	 * with equal stores are equal whatever their concrete subclass.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof EventBindingBase)) {
			return false;
		}
		EventBindingBase eventModel = (EventBindingBase) obj;
		return store.equals(eventModel.store);
	}

	@Override
	public ButtonViewModel getCloseButton() {
		return (ButtonViewModel) getProperty(EventProperties.closeButton);
	}

	@Override
	public ButtonViewModel getActionButton() {
		return (ButtonViewModel) getProperty(EventProperties.actionButton);
	}

	@Override
	public TextModel getDate() {
		return (TextModel) getProperty(EventProperties.date);
	}

	@Override
	public TextModel getLocation() {
		return (TextModel) getProperty(EventProperties.location);
	}

	@Override
	public TextModel getTitle() {
		return (TextModel) getProperty(EventProperties.title);
	}

	@Override
	public TextModel getTime() {
		return (TextModel) getProperty(EventProperties.time);
	}

	@Override
	public int hashCode() {
		return store.hashCode();
	}

	@Override
	public ImageSource getLocationIcon() {
		return (ImageSource) getProperty(EventProperties.locationIcon);
	}

	/**
	 * Returns the raw stored value and leaves the casting to the typed getters. A value of another
	 * type stored under a key makes that getter throw ClassCastException; the Builder setters take
	 * the matching types, which keeps those casts valid.
	 */
	public Object getProperty(FieldKey fieldKey) {
		return store.getValue(fieldKey);
	}

	@Override
	public TextModel getCollapsedTitle() {
		return (TextModel) getProperty(EventProperties.collapsedTitle);
	}

	@Override
	public final void release() {
		store.release();
	}

	public SCRATCHObservable getObservable() {
		return store.getObservable();
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
		callbacks.removeOnPropertyChangedCallback(listener);
	}

	@Override
	public ImageSource getClockIcon() {
		return (ImageSource) getProperty(EventProperties.clockIcon);
	}

	@Override
	public ImageSource getHourIcon() {
		return (ImageSource) getProperty(EventProperties.hourIcon);
	}

	/**
	 * Builder for EventViewModel
	 */
	public static class Builder {

		/**
		 * The single editor every setter in one chain writes into.
		 */
		private final Transaction2 editor;

		Builder(Transaction2 editor) {
			this.editor = editor;
		}


		/**
		 * Each setter stores its argument under the EventProperties key that the matching getter
		 * reads, then returns this so the calls can chain.
		 */
		public Builder setActionButton(ButtonViewModel actionButton) {
			editor.put(EventProperties.actionButton, actionButton);
			return this;
		}


		/**
		 * Finishes the chain by applying the editor every setter wrote to. It returns void, so it
		 * has to be the last call.
		 */
		public void apply() {
			editor.apply();
		}


		public Builder setClockIcon(ImageSource clockIcon) {
			editor.put(EventProperties.clockIcon, clockIcon);
			return this;
		}

		public Builder setCloseButton(ButtonViewModel closeButton) {
			editor.put(EventProperties.closeButton, closeButton);
			return this;
		}

		public Builder setCollapsedCloseButton(ButtonViewModel closeButton) {
			editor.put(EventProperties.collapsedCloseButton, closeButton);
			return this;
		}

		public Builder setCollapsedTitle(TextModel collapsedTitle) {
			editor.put(EventProperties.collapsedTitle, collapsedTitle);
			return this;
		}

		public Builder setDate(TextModel date) {
			editor.put(EventProperties.date, date);
			return this;
		}

		public Builder setFanOnlyLabel(TextModel fanOnlyLabel) {
			editor.put(EventProperties.fanOnlyLabel, fanOnlyLabel);
			return this;
		}

		public Builder setHeaderImage(ImageSource headerImage) {
			editor.put(EventProperties.headerImage, headerImage);
			return this;
		}

		public Builder setHourIcon(ImageSource hourIcon) {
			editor.put(EventProperties.hourIcon, hourIcon);
			return this;
		}

		public Builder setHtmlDescription(TextModel htmlDescription) {
			editor.put(EventProperties.htmlDescription, htmlDescription);
			return this;
		}

		public Builder setLocation(TextModel location) {
			editor.put(EventProperties.location, location);
			return this;
		}

		public Builder setLocationIcon(ImageSource locationIcon) {
			editor.put(EventProperties.locationIcon, locationIcon);
			return this;
		}

		public Builder setTime(TextModel time) {
			editor.put(EventProperties.time, time);
			return this;
		}

		public Builder setTitle(TextModel title) {
			editor.put(EventProperties.title, title);
			return this;
		}
	}
}

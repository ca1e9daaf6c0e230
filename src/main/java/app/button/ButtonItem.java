/*
 * A bindable button model. Its properties (colors, title, images, tap action, and the selected,
 * enabled and hidden flags) are stored in a CallbackViewModel keyed by ButtonItemFields. Getters
 * read the delegate and cast the result. Writes go through a Transaction2 opened by getValues:
 * ButtonItemBuilder stages values and commits them in build after applyDefaults fills missing
 * flags, while ButtonItemEditor stages values on an existing item and commits them with its apply.
 * Data-binding callbacks go through a ScratchObservableBridge over the delegate's observable.
 * Retain, release, cancel and hashCode defer to the delegate, and so does equals after its
 * identity and type checks.
 */
package app.button;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import app.viewmodel2.Transaction2;
import color.Color2;
import action.Action;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class ButtonItem implements ColoredItem{
	/**
	 * Holds every property value and the change stream. All reads, transactions and lifecycle
	 * calls in this class go to it.
	 */
	private final CallbackViewModel delegate;

	/**
	 * Adapts the delegate's SCRATCHObservable to androidx data-binding callbacks. It is created
	 * once, in the constructor.
	 */
	private ScratchObservableBridge observable;

	/**
	 * Package-private, so code outside the package obtains instances through builder().
	 */
	ButtonItem() {
		delegate = new CallbackViewModel();
		// Must come after the delegate assignment, because createObservable reads delegate and
		// would throw NullPointerException if it were still null.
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
	 * Returns the raw stored value for any field key. The typed getters below cast it, so a stored
	 * value of the wrong type fails with ClassCastException in that getter.
	 */
	public Object getProperty(FieldKey field) {
		return delegate.get(field);
	}

	/**
	 * Get <code>backgroundColor</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Color2 getBackgroundColor(){
		return (Color2) getProperty(ButtonItemFields.backgroundColor);
	}

	/**
	 * Get <code>textColor</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Color2 getTextColor(){
		return (Color2) getProperty(ButtonItemFields.textColor);
	}

	/**
	 * Get <code>title</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")String getTitle(){
		return (String) getProperty(ButtonItemFields.title);
	}

	/**
	 * Returns the delegate's observable. The constructor calls it once to build the bridge.
	 */
	public SCRATCHObservable createObservable() {
		return delegate.observable();
	}

	/**
	 * Get <code>imageResource</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Tag getImageResource(){
		return (Tag) getProperty(ButtonItemFields.imageResource);
	}

	/**
	 * Get <code>backgroundImageResource</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Tag getBackgroundImageResource(){
		return (Tag) getProperty(ButtonItemFields.backgroundImageResource);
	}

	/**
	 * Final, so retain and release always reach the delegate's reference counting.
	 */
	@Override
	public final void retain() {
		delegate.retain();
	}

	@Override
	public final void release() {
		delegate.release();
	}

	/**
	 * Get <code>isSelected</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Boolean isSelected(){
		return (Boolean) getProperty(ButtonItemFields.isSelected);
	}

	/**
	 * Each call begins a new transaction on the delegate, and values put into it are committed by
	 * that transaction's apply. It is synchronized on this item, as cancel is.
	 */
	public synchronized Transaction2 getValues() {
		return delegate.beginTransaction();
	}

	/**
	 * Get <code>tap</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Action getTap(){
		return (Action) getProperty(ButtonItemFields.tap);
	}

	/**
	 * Get <code>isEnabled</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Boolean isEnabled(){
		return (Boolean) getProperty(ButtonItemFields.isEnabled);
	}

	/**
	 * Get <code>isHidden</code>.
	 */
	@Override
	public @SuppressWarnings("unchecked")Boolean isHidden(){
		return (Boolean) getProperty(ButtonItemFields.isHidden);
	}

	/**
	 * Per-field counterpart of createObservable; both come from the delegate.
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
	 * Two items are equal exactly when their delegates are equal. hashCode uses the same delegate,
	 * so the two stay consistent.
	 */
	@Override
	public boolean equals(final Object other) {
		if (this == other){
			return true;
		}

		// Also rejects null, since instanceof is false for null.
		if (!(other instanceof ButtonItem))
			return false;

		ButtonItem bindableModel = (ButtonItem) other;
		return delegate.equals(bindableModel.delegate);
	}

	@Override
	public int hashCode() {
		return delegate.hashCode();
	}

	/**
	 * Each call returns a builder that holds its own new ButtonItem.
	 */
	public static ButtonItemBuilder builder() {
		return new ButtonItemBuilder();
	}
	/**
	 * Edits this existing item: the editor wraps a fresh transaction, and nothing is committed
	 * until its apply runs.
	 */
	public ButtonItemEditor newEditor() {
		return  new ButtonItemEditor(getValues());
	}

	/**
	 * Stages values for one new ButtonItem and commits them all at once in build.
	 */
	public static class ButtonItemBuilder {
		private final ButtonItem values;

		private final Transaction2 builderValues;

		ButtonItemBuilder() {
			values = new ButtonItem();
			builderValues = values.getValues();
		}

		/**
		 * Build the value.
		 */
		public ButtonItem build() {
			// Defaults go into the same transaction before apply, so the item is committed with
			// all three flags present. Example: setHidden(true) then build gives isHidden true,
			// isEnabled true and isSelected false.
			values.applyDefaults(builderValues);
			builderValues.apply();
			return values;
		}

		/**
		 * Set the property <code>backgroundColor</code>.
		 */
		public ButtonItemBuilder setBackgroundColor(Color2 backgroundColor){
			this.builderValues.put(ButtonItemFields.backgroundColor, backgroundColor);
			return this;
		}

		/**
		 * Set the property <code>textColor</code>.
		 */
		public ButtonItemBuilder setTextColor(Color2 textColor){
			this.builderValues.put(ButtonItemFields.textColor, textColor);
			return this;
		}

		/**
		 * Set the property <code>title</code>.
		 */
		public ButtonItemBuilder setTitle(String title){
			this.builderValues.put(ButtonItemFields.title, title);
			return this;
		}

		/**
		 * Set the property <code>tap</code>.
		 */
		public ButtonItemBuilder setTap(Action tap){
			this.builderValues.put(ButtonItemFields.tap, tap);
			return this;
		}

		/**
		 * Set the property <code>isHidden</code>.
		 */
		public ButtonItemBuilder setHidden(Boolean isHidden){
			this.builderValues.put(ButtonItemFields.isHidden, isHidden);
			return this;
		}
	}

	/**
	 * Fills each of the three boolean flags only where the transaction holds null, so explicit
	 * values, including false, are kept. Each default is read by BooleanValueReader from a
	 * one-entry map under the key "value": false for isSelected and isHidden, true for isEnabled.
	 * A setHidden(null) call is therefore replaced by the default.
	 */
	public void applyDefaults(Transaction2 transaction){

		NamedFieldKey field;
		field = ButtonItemFields.isSelected;
		if (transaction.get(field) == null) {
			Map defaultObject = MapBuilder.create()
					.put("value", false)
					.build();
			BooleanValueReader reader = new BooleanValueReader();
			transaction.put(field, reader.readBoolean(Boolean.class, defaultObject));
		}

		field = ButtonItemFields.isEnabled;
		if (transaction.get(field) == null) {
			Map defaultObject = MapBuilder.create()
					.put("value", true)
					.build();
			BooleanValueReader reader = new BooleanValueReader();
			transaction.put(field, reader.readBoolean(Boolean.class, defaultObject));
		}

		field = ButtonItemFields.isHidden;
		if (transaction.get(field) == null) {
			Map defaultObject = MapBuilder.create()
					.put("value", false)
					.build();
			BooleanValueReader reader = new BooleanValueReader();
			transaction.put(field, reader.readBoolean(Boolean.class, defaultObject));
		}
	}
	/**
	 * Wraps a transaction on an existing item. Unlike the builder, its apply commits without
	 * running applyDefaults, so flags set to null here are not refilled.
	 */
	public static class ButtonItemEditor {
		private final Transaction2 values;

		ButtonItemEditor(Transaction2 values) {
			this.values = values;
		}


		public void apply() {
			values.apply();
		}
		/**
		 * Set the property <code>backgroundColor</code>.
		 */
		public ButtonItemEditor setBackgroundColor(Color2 backgroundColor){
			this.values.put(ButtonItemFields.backgroundColor, backgroundColor);
			return this;
		}

		/**
		 * Set the property <code>textColor</code>.
		 */
		public ButtonItemEditor setTextColor(Color2 textColor){
			this.values.put(ButtonItemFields.textColor, textColor);
			return this;
		}

		/**
		 * Set the property <code>title</code>.
		 */
		public ButtonItemEditor setTitle(String title){
			this.values.put(ButtonItemFields.title, title);
			return this;
		}

		/**
		 * Set the property <code>imageResource</code>.
		 */
		public ButtonItemEditor setImageResource(Tag imageResource){
			this.values.put(ButtonItemFields.imageResource, imageResource);
			return this;
		}

		/**
		 * Set the property <code>tap</code>.
		 */
		public ButtonItemEditor setTap(Action tap){
			this.values.put(ButtonItemFields.tap, tap);
			return this;
		}

		/**
		 * Set the property <code>isHidden</code>.
		 */
		public ButtonItemEditor setHidden(Boolean isHidden){
			this.values.put(ButtonItemFields.isHidden, isHidden);
			return this;
		}
	}
}

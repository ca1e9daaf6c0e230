/*
 * Keeps every button property in one callback-backed store, keyed by the field keys from
 * ButtonPropertyFields, with typed getters that cast and setters that write one key at a time.
 * Batched changes go through a transaction: the Builder and ButtonPropertyEditor stage puts on it
 * and apply them together. Data-binding callbacks are routed through a bridge over the store's
 * observable. Bind and unbind retain and release the store, and equality and hashing depend only
 * on the stored values.
 */
package app.indicator;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import action.Action;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class ButtonViewModelImpl implements ButtonViewModel {

	private final CallbackViewModel properties = new CallbackViewModel();

	/**
	 * Field initializers run in textual order, so properties already exists when getObservable()
	 * is called here; placing this field above it would call observable() on null.
	 */
	private ScratchObservableBridge observable = new ScratchObservableBridge(this, getObservable());

	/**
	 * Package-private, so code outside the package obtains instances through builder().
	 */
	ButtonViewModelImpl() {
	}

	public static ButtonViewModelImpl.Builder builder() {
		return new ButtonViewModelImpl.Builder();
	}

	@Override
	public Action getTap() {
		return (Action) getProperty(ButtonPropertyFields.tap);
	}

	/**
	 * Returns the raw stored object; the typed getters cast it, so a value of the wrong type
	 * passed to setProperty fails only when it is read.
	 */
	public Object getProperty(FieldKey key) {
		return properties.get(key);
	}

	public SCRATCHObservable getObservable() {
		return properties.observable();
	}

	public void setTap(Action value) {
		setProperty(ButtonPropertyFields.tap, value);
	}

	@Override
	public Boolean isSelected() {
		return (Boolean) getProperty(ButtonPropertyFields.isSelected);
	}

	/**
	 * Each bind retains the store and each unbind releases it, so these calls are expected to come
	 * in pairs.
	 */
	@Override
	public final void onBind() {
		properties.retain();
	}

	public void setTitle(String value) {
		setProperty(ButtonPropertyFields.title, value);
	}

	public void setBackgroundImageResource(Tag value) {
		setProperty(ButtonPropertyFields.backgroundImageResource, value);
	}

	public ButtonPropertyEditor createEditor() {
		return new ButtonPropertyEditor(newPropertyMap());
	}

	@Override
	public Tag getImageResource() {
		return (Tag) getProperty(ButtonPropertyFields.imageResource);
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
		observable.addOnPropertyChangedCallback(onPropertyChangedCallback);
	}

	@Override
	public SCRATCHObservable observeProperty(FieldKey fieldKey) {
		return properties.observe(fieldKey);
	}

	@Override
	public synchronized void cancel() {
		properties.cancel();
	}

	@Override
	public Tag getBackgroundImageResource() {
		return (Tag) getProperty(ButtonPropertyFields.backgroundImageResource);
	}

	/**
	 * Two distinct buttons whose stores hold equal values compare equal, which is consistent with
	 * hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ButtonViewModelImpl)) return false;

		ButtonViewModelImpl that = (ButtonViewModelImpl) o;

		return properties.equals(that.properties);
	}

	public void setImageResource(Tag value) {
		setProperty(ButtonPropertyFields.imageResource, value);
	}

	public void setEnabled(Boolean value) {
		setProperty(ButtonPropertyFields.isEnabled, value);
	}

	@Override
	public String getTitle() {
		return (String) getProperty(ButtonPropertyFields.title);
	}

	@Override
	public int hashCode() {
		return properties.hashCode();
	}

	@Override
	public Boolean isEnabled() {
		return (Boolean) getProperty(ButtonPropertyFields.isEnabled);
	}

	/**
	 * Fills only keys that are still null in the transaction: isSelected becomes false, isEnabled
	 * true and isHidden false, each read through BooleanValueReader from a one-entry map under
	 * "value". For example, builder().enabled(false).build() keeps isEnabled false and defaults
	 * only the other two keys.
	 */
	public void initDefaults(Transaction2 view) {
		NamedFieldKey key = ButtonPropertyFields.isSelected;
		if (view.get(key) == null) {
			Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
			view.put(key, new BooleanValueReader().readBoolean(Boolean.class, map));
		}
		key = ButtonPropertyFields.isEnabled;
		if (view.get(key) == null) {
			Map map = MapBuilder.create().put("value", Boolean.TRUE).build();
			view.put(key, new BooleanValueReader().readBoolean(Boolean.class, map));
		}
		key = ButtonPropertyFields.isHidden;
		if (view.get(key) == null) {
			Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
			view.put(key, new BooleanValueReader().readBoolean(Boolean.class, map));
		}
	}

	@Override
	public final void onUnbind() {
		properties.release();
	}

	public void setProperty(FieldKey key, Object value) {
		properties.set(key, value);
	}

	/**
	 * Each call opens a new transaction over the store, and nothing it stages is written until its
	 * apply().
	 */
	public synchronized Transaction2 newPropertyMap() {
		return properties.beginTransaction();
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
		observable.removeOnPropertyChangedCallback(onPropertyChangedCallback);
	}

	@Override
	public Boolean isHidden() {
		return (Boolean) getProperty(ButtonPropertyFields.isHidden);
	}

	public void setHidden(Boolean value) {
		setProperty(ButtonPropertyFields.isHidden, value);
	}

	public void setSelected(Boolean value) {
		setProperty(ButtonPropertyFields.isSelected, value);
	}

	/**
	 * Creates the button and opens its transaction at once; the setters only stage values, so the
	 * button's store stays empty until build().
	 */
	public static class Builder {
		private final ButtonViewModelImpl button;

		private final Transaction2 properties;

		Builder() {
			this.button = new ButtonViewModelImpl();
			this.properties = button.newPropertyMap();
		}

		/**
		 * Defaults are filled before apply() so they land in the same commit as the staged values.
		 */
		public ButtonViewModelImpl build() {
			button.initDefaults(properties);
			properties.apply();
			return button;
		}

		public Builder imageResource(Tag imageResource) {
			properties.put(ButtonPropertyFields.imageResource, imageResource);
			return this;
		}

		public Builder enabled(Boolean enabled) {
			properties.put(ButtonPropertyFields.isEnabled, enabled);
			return this;
		}

		public Builder hidden(Boolean hidden) {
			properties.put(ButtonPropertyFields.isHidden, hidden);
			return this;
		}

		public Builder selected(Boolean selected) {
			properties.put(ButtonPropertyFields.isSelected, selected);
			return this;
		}

		public Builder tap(Action tap) {
			properties.put(ButtonPropertyFields.tap, tap);
			return this;
		}

		public Builder title(String title) {
			properties.put(ButtonPropertyFields.title, title);
			return this;
		}

	}

	/**
	 * Collects property updates of a {@link ButtonViewModelImpl} and applies them together.
	 */
	public static class ButtonPropertyEditor {
		private final Transaction2 properties;

		ButtonPropertyEditor(Transaction2 properties) {
			this.properties = properties;
		}

		/**
		 * Commits every staged put together; without this call none of the editor's changes reach
		 * the button.
		 */
		public void apply() {
			properties.apply();
		}

		public ButtonPropertyEditor setImageResource(Tag imageResource) {
			properties.put(ButtonPropertyFields.imageResource, imageResource);
			return this;
		}

		public ButtonPropertyEditor setEnabled(Boolean enabled) {
			properties.put(ButtonPropertyFields.isEnabled, enabled);
			return this;
		}

		public ButtonPropertyEditor featured(Boolean featured) {
			properties.put(ButtonPropertyFields.featured, featured);
			return this;
		}

		public ButtonPropertyEditor setHidden(Boolean hidden) {
			properties.put(ButtonPropertyFields.isHidden, hidden);
			return this;
		}

		public ButtonPropertyEditor setTap(Action tap) {
			properties.put(ButtonPropertyFields.tap, tap);
			return this;
		}

		public ButtonPropertyEditor setTitle(String title) {
			properties.put(ButtonPropertyFields.title, title);
			return this;
		}
	}
}

/*
 * Holds a section container's title, section list and hidden flag in a CallbackViewModel store
 * keyed by the SectionsProperties constants. Values enter two ways: the Builder collects them in a
 * transaction from createValues, fills in defaults and applies it, while setSections and
 * setIsHidden write one value straight to the store through setProperty. Getters read the store
 * and cast, observe and lifecycle calls go to the store, and data-binding callbacks pass through a
 * bridge over the store's observable. Equality and hash code follow the store's contents.
 */
package app.dossier.model;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.List;
import java.util.Map;

public class SectionsContainerImpl implements SectionsContainer {
	private final CallbackViewModel store = new CallbackViewModel();
	/**
	 * Declared after store on purpose: its initializer calls getObservable, which needs store
	 * already set.
	 */
	private ScratchObservableBridge bindings = new ScratchObservableBridge(this, getObservable());

	SectionsContainerImpl() {
	}

	public Object getProperty(final FieldKey key) {
		return store.get(key);
	}

	public SCRATCHObservable getObservable() {
		return store.observable();
	}

	@Override
	public final void retain() {
		store.retain();
	}

	@Override
	public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
		bindings.addOnPropertyChangedCallback(callback);
	}

	@Override
	public SCRATCHObservable observe(final FieldKey key) {
		return store.observe(key);
	}

	@Override
	public synchronized void cancel() {
		store.cancel();
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof SectionsContainerImpl)) return false;
		SectionsContainerImpl other = (SectionsContainerImpl) obj;
		return this.store.equals(other.store);
	}

	@Override
	public List getSections() {
		return (List) this.getProperty(SectionsProperties.sections);
	}

	public void setSections(List newValue) {
		this.setProperty(SectionsProperties.sections, newValue);
	}

	/**
	 * Writes outside any transaction, unlike the Builder, which batches values until apply.
	 */
	public void setProperty(final FieldKey key, final Object value) {
		store.set(key, value);
	}

	@Override
	public Boolean isHidden() {
		return (Boolean) this.getProperty(SectionsProperties.isHidden);
	}

	@Override
	public TextModel getTitle() {
		return (TextModel) this.getProperty(SectionsProperties.title);
	}

	@Override
	public int hashCode() {
		return this.store.hashCode();
	}

	public synchronized Transaction2 createValues() {
		return store.beginTransaction();
	}

	public void setIsHidden(Boolean newValue) {
		this.setProperty(SectionsProperties.isHidden, newValue);
	}

	/**
	 * Fills isHidden only when the transaction holds nothing for it. Example:
	 * builder().setTitle(t).build() gets the value read from the map below, whose "value" is
	 * Boolean.FALSE, while setIsHidden(TRUE) before build keeps TRUE; an explicit null is treated
	 * as unset.
	 */
	public void applyDefaults(final Transaction2 values) {
		NamedFieldKey key = SectionsProperties.isHidden;
		if (values.get(key) == null) {
			Map<String, Object> data = MapBuilder.<String, Object>builder()
				      .put("value", Boolean.FALSE)
				      .build();
				values.put(key, new BooleanValueReader().readBoolean(Boolean.class, data));
		}
	}

	@Override
	public final void release() {
		store.release();
	}

	@Override
	public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
		bindings.removeOnPropertyChangedCallback(callback);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final SectionsContainerImpl section;
		private final Transaction2 values;

		Builder() {
			section = new SectionsContainerImpl();
			values = section.createValues();
		}

		public Builder setIsHidden(final Boolean item) {
			values.put(SectionsProperties.isHidden, item);
			return this;
		}

		/**
		 * applyDefaults must run before apply so the isHidden default is part of the same
		 * transaction.
		 */
		public SectionsContainerImpl build() {
			section.applyDefaults(values);
			values.apply();
			return section;
		}

		public Builder setSections(final List item) {
			values.put(SectionsProperties.sections, item);
			return this;
		}

		public Builder setTitle(final TextModel item) {
			values.put(SectionsProperties.title, item);
			return this;
		}
	}
}

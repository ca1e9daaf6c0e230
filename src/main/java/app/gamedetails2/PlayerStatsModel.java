/*
 * View model for the players section; its title, team picker, skater table and hidden flag live in
 * a CallbackViewModel keyed by PlayerStatsFields. A Builder records values in a transaction, and
 * build() fills in a hidden flag of false when none was given, then applies the transaction. After
 * that, setIsHidden and setSkaterTable write straight into the store, and binding callbacks go
 * through a ScratchObservableBridge tied to the store's observable.
 */
package app.gamedetails2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.stats.PlayerStatsSummary;

import tabs.TabsView;

import app.model.state.TextModel;

import util.MapBuilder;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import java.util.Map;

public class PlayerStatsModel implements PlayerStats {

	/**
	 * Builder class used to instantiate a PlayerStatsModel with specific property values.
	 * 
	 * @see PlayerStatsModel
	 */
	public static class Builder {
		/**
		 * The model is created before the builder's values exist, because the transaction comes
		 * from the model's own store.
		 */
		private final PlayerStatsModel model;
		private final Transaction2 values;

		Builder() {
			this.model = new PlayerStatsModel();
			this.values = model.createValues();
		}

		public PlayerStatsModel build() {
			// Defaults are filled in before apply, so they land in the same transaction as the
			// explicit values.
			model.applyDefaults(values);
			values.apply();
			return model;
		}

		public Builder setIsHidden(Boolean isHidden) {
			values.put(PlayerStatsFields.isHidden, isHidden);
			return this;
		}

		public Builder setSkaterTable(PlayerStatsSummary skaterTable) {
			values.put(PlayerStatsFields.skaterTable, skaterTable);
			return this;
		}

		public Builder setTeamPicker(TabsView teamPicker) {
			values.put(PlayerStatsFields.teamPicker, teamPicker);
			return this;
		}

		public Builder setTitle(TextModel title) {
			values.put(PlayerStatsFields.title, title);
			return this;
		}
	}

	/**
	 * Returns a builder that can be used to instantiate a PlayerStatsModel.
	 */
	public static Builder builder() {
		return new Builder();
	}

	private final CallbackViewModel properties;
	private ScratchObservableBridge callbacks;

	PlayerStatsModel() {
		properties = new CallbackViewModel();
		// observable() reads properties, so the store must be assigned first.
		callbacks = new ScratchObservableBridge(this, observable());
	}

	@Override
	public void addOnPropertyChangedCallback(
			Observable.OnPropertyChangedCallback callback) {
		this.callbacks.addOnPropertyChangedCallback(callback);
	}

	@Override
	public SCRATCHObservable observe(FieldKey key) {
		return properties.observe(key);
	}

	@Override
	public final void retain() {
		this.properties.retain();
	}

	@Override
	public final void release() {
		this.properties.release();
	}

	@Override
	public synchronized void cancel() {
		this.properties.cancel();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Equality and hashCode both come from the property store, so two models with equal values
		// compare equal.
		if (!(obj instanceof PlayerStatsModel)) {
			return false;
		}
		PlayerStatsModel other = (PlayerStatsModel) obj;
		return this.properties.equals(other.properties);
	}

	public Object get(FieldKey key) {
		return properties.get(key);
	}

	@Override
	public int hashCode() {
		return properties.hashCode();
	}

	@Override
	public Boolean isHidden() {
		return (Boolean) get(PlayerStatsFields.isHidden);
	}

	public SCRATCHObservable observable() {
		return this.properties.observable();
	}

	@Override
	public void removeOnPropertyChangedCallback(
			Observable.OnPropertyChangedCallback callback) {
		this.callbacks.removeOnPropertyChangedCallback(callback);
	}

	/**
	 * Unlike the builder, this writes through properties.set without a transaction.
	 */
	public void setValue(FieldKey key, Object value) {
		this.properties.set(key, value);
	}

	public void applyDefaults(Transaction2 values) {
		// Only an unset hidden flag gets the default, so an explicit true or false from the
		// builder is kept. The default is read by BooleanValueReader from a one-entry map that
		// holds Boolean.FALSE under "value".
		if (values.get(PlayerStatsFields.isHidden) == null) {
			Map<String, Object> bundle = MapBuilder.<String, Object>create()
				.put("value", Boolean.FALSE) //$NON-NLS-1$
				.build();
			Boolean value = new BooleanValueReader().readBoolean(Boolean.class,
					bundle);
			values.put(PlayerStatsFields.isHidden, value);
		}
	}

	public void setIsHidden(Boolean value) {
		setValue(PlayerStatsFields.isHidden, value);
	}

	public void setSkaterTable(PlayerStatsSummary value) {
		setValue(PlayerStatsFields.skaterTable, value);
	}

	/**
	 * Each call begins a new transaction; the builder calls this once.
	 */
	public synchronized Transaction2 createValues() {
		return this.properties.beginTransaction();
	}

	@Override
	public PlayerStatsSummary getSkaterTable() {
		return (PlayerStatsSummary) get(PlayerStatsFields.skaterTable);
	}

	@Override
	public TabsView getTeamPicker() {
		return (TabsView) get(PlayerStatsFields.teamPicker);
	}

	@Override
	public TextModel getTitle() {
		return (TextModel) get(PlayerStatsFields.title);
	}
}

/*
 * View model for the stats tab content; the ad, comparative standing, players section, goalie
 * section and hidden flag are held in a CallbackViewModel keyed by StatsContainerFields. Its
 * Builder records values in a transaction opened on the model's own store, and build() adds a
 * hidden flag of false when none was given before applying. GameStatsPresenter builds it hidden,
 * later replaces the goalie section with setGoaliesStats and reveals it with setHidden; binding
 * callbacks pass through a ScratchObservableBridge on the store's observable.
 */
package app.gamedetails2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import ads.AdsHolder;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.peltevo.ComparisonSection;

import app.roster2.Goalies;

import util.MapBuilder;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import java.util.Map;

public class StatsContainerModel implements StatsContainer {

	/**
	 * Builder class used to instantiate a StatsContainerModel with specific property values.
	 * 
	 * @see StatsContainerModel
	 */
	public static class Builder {
		private final StatsContainerModel model;
		private final Transaction2 values;

		Builder() {
			// The model comes first because the builder's transaction is opened on that model's
			// store.
			this.model = new StatsContainerModel();
			this.values = model.createValues();
		}

		public StatsContainerModel build() {
			// Defaults go into the same transaction as the explicit values, so one apply commits
			// both.
			model.applyDefaults(values);
			values.apply();
			return model;
		}

		public Builder setAd(AdsHolder ad) {
			values.put(StatsContainerFields.ad, ad);
			return this;
		}

		public Builder setComparativeStanding(
				ComparisonSection comparativeStanding) {
			values.put(StatsContainerFields.comparativeStanding, comparativeStanding);
			return this;
		}

		public Builder setGoaliesStats(Goalies goaliesStats) {
			values.put(StatsContainerFields.goaliesStats, goaliesStats);
			return this;
		}

		public Builder setIsHidden(Boolean isHidden) {
			values.put(StatsContainerFields.isHidden, isHidden);
			return this;
		}

		public Builder setPlayerStats(PlayerStats playerStats) {
			values.put(StatsContainerFields.playerStats, playerStats);
			return this;
		}
	}

	/**
	 * Returns a builder that can be used to instantiate a StatsContainerModel.
	 */
	public static Builder builder() {
		return new Builder();
	}

	private final CallbackViewModel properties;
	private ScratchObservableBridge callbacks;

	StatsContainerModel() {
		properties = new CallbackViewModel();
		// observable() reads properties, which is why the store is assigned on the line before.
		callbacks = new ScratchObservableBridge(this, observable());
	}

	@Override
	public AdsHolder getAd() {
		return (AdsHolder) get(StatsContainerFields.ad);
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
		// Any two containers with equal stored values are equal, which is consistent with hashCode
		// coming from the same store.
		if (!(obj instanceof StatsContainerModel)) {
			return false;
		}
		StatsContainerModel other = (StatsContainerModel) obj;
		return this.properties.equals(other.properties);
	}

	@Override
	public ComparisonSection getComparativeStanding() {
		return (ComparisonSection) get(StatsContainerFields.comparativeStanding);
	}

	public Object get(FieldKey key) {
		return properties.get(key);
	}

	@Override
	public Goalies getGoaliesStats() {
		return (Goalies) get(StatsContainerFields.goaliesStats);
	}

	@Override
	public PlayerStats getPlayerStats() {
		return (PlayerStats) get(StatsContainerFields.playerStats);
	}

	@Override
	public int hashCode() {
		return properties.hashCode();
	}

	@Override
	public Boolean isHidden() {
		return (Boolean) get(StatsContainerFields.isHidden);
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
	 * Writes go through properties.set directly rather than through a transaction; setGoaliesStats
	 * and setHidden both use it.
	 */
	public void setValue(FieldKey key, Object value) {
		this.properties.set(key, value);
	}

	public void applyDefaults(Transaction2 values) {
		// The flag is defaulted only when unset, so a builder call such as setIsHidden(TRUE)
		// survives build(); the default is read by BooleanValueReader from a map holding
		// Boolean.FALSE under "value".
		if (values.get(StatsContainerFields.isHidden) == null) {
			Map<String, Object> bundle = MapBuilder.<String, Object>create()
				.put("value", Boolean.FALSE) //$NON-NLS-1$
				.build();
			Boolean value = new BooleanValueReader().readBoolean(Boolean.class,
					bundle);
			values.put(StatsContainerFields.isHidden, value);
		}
	}

	public void setGoaliesStats(Goalies value) {
		setValue(StatsContainerFields.goaliesStats, value);
	}

	/**
	 * Writes the isHidden key; passing FALSE is how the presenter reveals the container after
	 * binding a game.
	 */
	public void setHidden(Boolean value) {
		setValue(StatsContainerFields.isHidden, value);
	}

	/**
	 * Opens a new transaction on each call.
	 */
	public synchronized Transaction2 createValues() {
		return this.properties.beginTransaction();
	}
}

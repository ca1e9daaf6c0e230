/*
 * Stores a team statistics row in a keyed CallbackViewModel, using the static keys of
 * TeamStatsProperties. The class has no direct setter, so values enter only through a Transaction2
 * from createValues. Builder opens that transaction on a fresh item, fills it, defaults isHidden
 * and commits in build. Data-binding callbacks pass through a ScratchObservableBridge over the
 * store's observable, and equality and hashing defer to the store.
 */
package app.scoreboard;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import util.MapBuilder;

import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class TeamStatsItem implements TeamStats {
	private final CallbackViewModel store = new CallbackViewModel();
	/**
	 * This field must stay below store: its initializer calls getObservable(), which would hit a
	 * null store if this field came first.
	 */
	private ScratchObservableBridge callbackRegistry = new ScratchObservableBridge(this, getObservable());
	
	TeamStatsItem() {
		
	}
	
	public Object getValue(FieldKey key) {
		return store.get(key);
	}
	
	public SCRATCHObservable getObservable() {
		return store.observable();
	}
	
	@Override
	public final void initialize() {
		store.release();
	}
	
	@Override
	public final void dispose() {
		store.retain();
	}
	
	// Defaults isHidden to false when it was not set
	public void applyDefaults(Transaction2 values) {
		NamedFieldKey isHiddenKey = TeamStatsProperties.isHidden;
			// Reads the staged transaction, so an isHidden already staged there is kept and only a
			// null entry gets the fallback built from the map. Builder has no isHidden setter, so
			// for built items this check is what supplies the value.
			if (values.get(isHiddenKey) == null) {
				Map defaultMap = MapBuilder.create().put("value", Boolean.FALSE).build();

				values.put(isHiddenKey, new BooleanValueReader().readBoolean(Boolean.class, defaultMap));
			}
	}
	
	public static class Builder {
		private final TeamStatsItem item = new TeamStatsItem();
		private final Transaction2 values;

		Builder() {
			values = item.createValues();
		}
		
		public TeamStatsItem build() {
			// The default is staged before apply() so it commits together with the other values.
			item.applyDefaults(values);
			
			values.apply();
			
			return item;
		}
		
		public Builder setAwayTeamGoals(TextModel value) {
			values.put(TeamStatsProperties.awayTeamGoals, value);
			
			return this;
		}
		
		public Builder setAwayTeamShots(TextModel value) {
			values.put(TeamStatsProperties.awayTeamShots, value);
			
			return this;
		}
		
		public Builder setHomeTeamGoals(TextModel value) {
			values.put(TeamStatsProperties.homeTeamGoals, value);
			
			return this;
		}
		
		public Builder setHomeTeamShots(TextModel value) {
			values.put(TeamStatsProperties.homeTeamShots, value);
			
			return this;
		}
		
		public Builder setTitle(TextModel value) {
			values.put(TeamStatsProperties.title, value);
			
			return this;
		}
		
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	/**
	 * Synchronized on the item, like cancel, so the two never overlap for one item.
	 */
	public synchronized Transaction2 createValues() {
		return store.beginTransaction();
	}
	
	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		callbackRegistry.addOnPropertyChangedCallback(callback);
		
	}
	
	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		callbackRegistry.removeOnPropertyChangedCallback(callback);
		
	}
	
	@Override
	public SCRATCHObservable observeProperty(FieldKey key) {
		return store.observe(key);
	}
	
	@Override
	public synchronized void cancel() {
		store.cancel();
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		if (!(o instanceof TeamStatsItem)) {
			return false;
		}
		
		TeamStatsItem other = (TeamStatsItem)o;
		
		// Equal exactly when the stores are equal, matching hashCode, which also hashes only the
		// store.
		return store.equals(other.store);
	}
	
	@Override
	public int hashCode() {
		return store.hashCode();
	}
	
	@Override
	public TextModel getAwayTeamGoals() {
		// Getters cast the stored value and give null for an unset key.
		return (TextModel) getValue(TeamStatsProperties.awayTeamGoals);
	}
	
	@Override
	public TextModel getAwayTeamShots() {
		return (TextModel) getValue(TeamStatsProperties.awayTeamShots);
	}
	
	@Override
	public Boolean isHidden() {
		return (Boolean) getValue(TeamStatsProperties.isHidden);
	}
	
	@Override
	public TextModel getHomeTeamGoals() {
		return (TextModel) getValue(TeamStatsProperties.homeTeamGoals);
	}
	
	@Override
	public TextModel getHomeTeamShots() {
		return (TextModel) getValue(TeamStatsProperties.homeTeamShots);
	}
	
	@Override
	public TextModel getTitle() {
		return (TextModel) getValue(TeamStatsProperties.title);
	}
	

}

/*
 * Holds a match summary's values in a keyed CallbackViewModel store, reading and writing each
 * property through the static keys of MatchSummaryProperties. A Builder opens one transaction on a
 * new item and stages each value in it. On build it fills in the isHidden default and commits
 * everything at once. Data-binding callbacks go through a ScratchObservableBridge wrapped around
 * the store's observable, while observeProperty hands out a per-key observable. Equality and
 * hashing defer wholly to the store.
 */
package app.scoreboard;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import util.MapBuilder;

import java.util.List;
import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class MatchSummaryItem implements MatchSummary {
	private final CallbackViewModel store = new CallbackViewModel();
	/**
	 * This field must be initialised after store because its initializer calls getObservable(),
	 * which reads store. Declared first, that call would meet a null store and throw
	 * NullPointerException.
	 */
	private ScratchObservableBridge callbackRegistry = new ScratchObservableBridge(this, getObservable());
	
	MatchSummaryItem() {
		
	}
	
	public Object getValue(FieldKey key) {
		return store.get(key);
	}
	
	public SCRATCHObservable getObservable() {
		return store.observable();
	}
	
	/**
	 * Writes one key straight to the store, outside any transaction; the logo and periods setters
	 * below use it.
	 */
	public void setValue(FieldKey key, Object value) {
		store.set(key, value);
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
		NamedFieldKey isHiddenKey = MatchSummaryProperties.isHidden;
			// The check reads the pending transaction, not the store, so any value staged through
			// Builder.setIsHidden, true or false, is kept. Only a null entry is replaced, by
			// whatever BooleanValueReader makes of a map whose "value" entry is Boolean.FALSE.
			if (values.get(isHiddenKey) == null) {
				Map defaultMap = MapBuilder.create().put("value", Boolean.FALSE).build();

				values.put(isHiddenKey, new BooleanValueReader().readBoolean(Boolean.class, defaultMap));
			}
	}
	
	/**
	 * Each Builder owns one fresh item and the one transaction opened in its constructor. Setters
	 * only stage values there, so the item shows none of them until build commits.
	 */
	public static class Builder {
		private final MatchSummaryItem item = new MatchSummaryItem();
		private final Transaction2 values;

		Builder() {
			values = item.createValues();
		}
		
		public MatchSummaryItem build() {
			// Defaults must be staged before apply() so the isHidden fallback lands in the same
			// commit as the other values.
			item.applyDefaults(values);
			
			values.apply();
			
			return item;
		}
		
		public Builder setHomeTeamName(TextModel value) {
			values.put(MatchSummaryProperties.homeTeamName, value);
			
			return this;
		}
		
		public Builder setAwayTeamName(TextModel value) {
			values.put(MatchSummaryProperties.awayTeamName, value);
			
			return this;
		}
		
		public Builder setPeriodTitle(TextModel value) {
			values.put(MatchSummaryProperties.periodTitle, value);
			
			return this;
		}
		
		public Builder setGoalsTitle(TextModel value) {
			values.put(MatchSummaryProperties.goalsTitle, value);
			
			return this;
		}
		
		public Builder setShotsTitle(TextModel value) {
			values.put(MatchSummaryProperties.shotsTitle, value);
			
			return this;
		}

		public Builder setHomeTeamLogo(ImageSource value) {
			values.put(MatchSummaryProperties.homeTeamLogo, value);
			
			return this;
		}
		
		public Builder setAwayTeamLogo(ImageSource value) {
			values.put(MatchSummaryProperties.awayTeamLogo, value);
			
			return this;
		}
		
		public Builder setPeriods(List value) {
			values.put(MatchSummaryProperties.periods, value);
			
			return this;
		}
		
		public Builder setIsHidden(Boolean value) {
			values.put(MatchSummaryProperties.isHidden, value);
			
			return this;
		}
		
		
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	/**
	 * Synchronized on the item, as is cancel, so opening a transaction and cancelling never run at
	 * the same time on one item.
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
		
		if (!(o instanceof MatchSummaryItem)) {
			return false;
		}
		
		MatchSummaryItem other = (MatchSummaryItem)o;
		
		// Two items are equal exactly when their stores are equal by CallbackViewModel.equals;
		// hashCode hashes the same store, so the two stay consistent.
		return store.equals(other.store);
	}
	
	@Override
	public int hashCode() {
		return store.hashCode();
	}
	
	@Override
	public ImageSource getHomeTeamLogo() {
		// Each typed getter casts the stored value. It returns null for a key that was never set
		// and throws ClassCastException if setValue put another type under that key.
		return (ImageSource) getValue(MatchSummaryProperties.homeTeamLogo);
	}
	
	public void setHomeTeamLogo(ImageSource value) {
		setValue(MatchSummaryProperties.homeTeamLogo, value);
	}
	
	public void setAwayTeamLogo(ImageSource value) {
		setValue(MatchSummaryProperties.awayTeamLogo, value);
	}
	
	@Override
	public ImageSource getAwayTeamLogo() {
		return (ImageSource) getValue(MatchSummaryProperties.awayTeamLogo);
	}
	
	@Override
	public TextModel getHomeTeamName() {
		return (TextModel) getValue(MatchSummaryProperties.homeTeamName);
	}
	
	@Override
	public TextModel getAwayTeamName() {
		return (TextModel) getValue(MatchSummaryProperties.awayTeamName);
	}
	
	@Override
	public Boolean isHidden() {
		return (Boolean) getValue(MatchSummaryProperties.isHidden);
	}
	
	@Override
	public TextModel getPeriodTitle() {
		return (TextModel) getValue(MatchSummaryProperties.periodTitle);
	}
	
	@Override
	public TextModel getGoalsTitle() {
		return (TextModel) getValue(MatchSummaryProperties.goalsTitle);
	}
	
	@Override
	public TextModel getShotsTitle() {
		return (TextModel) getValue(MatchSummaryProperties.shotsTitle);
	}
	
	public void setPeriods(List periodsList) {
		setValue(MatchSummaryProperties.periods, periodsList);
	}
	
	@Override
	public List getPeriods() {
		
		return (List) getValue(MatchSummaryProperties.periods);
	}

}

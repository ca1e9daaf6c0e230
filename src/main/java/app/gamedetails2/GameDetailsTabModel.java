/*
 * Base view model for game-details tabs that keeps its title, error, loading and stats-container
 * values in a CallbackViewModel keyed by PageProperties field keys. Getters read those values and
 * cast them, while edit() opens a transaction whose Builder records new values until apply()
 * commits them. Data-binding callbacks go to a ScratchObservableBridge wired to the same store's
 * observable, and retain, release and cancel are all delegated to the store.
 */
package app.gamedetails2;

import androidx.databinding.Observable;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.button.ErrorState2;
import app.button.LoadingState;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class GameDetailsTabModel implements GameDetailsTab {

	/**
	 * Builder class used to instantiate a GameDetailsTabModel with specific property values.
	 * 
	 * @see GameDetailsTabModel
	 */
	public static class Builder {
		/**
		 * Transaction opened by edit(); each setter writes into it and returns the builder, so
		 * calls can be chained before apply().
		 */
		private final Transaction2 values;
	
		Builder(Transaction2 transaction) {
			this.values = transaction;
		}
	
		public void apply() {
			values.apply();
		}
	
		public Builder setContainer(StatsContainer container) {
			values.put(PageProperties.container, container);
			return this;
		}
	
		public Builder setError(ErrorState2 error) {
			values.put(PageProperties.error, error);
			return this;
		}
	
		public Builder setLoading(LoadingState loading) {
			values.put(PageProperties.loading, loading);
			return this;
		}
	
		public Builder setTitle(TextModel title) {
			values.put(PageProperties.title, title);
			return this;
		}
	}

	private final CallbackViewModel properties;
	private ScratchObservableBridge callbacks;

	/**
	 * The store must exist before the bridge is built, because the bridge receives the store's
	 * observable through getObservable().
	 */
	GameDetailsTabModel() {
		properties = new CallbackViewModel();
		callbacks = new ScratchObservableBridge(this, getObservable());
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
		// Any subclass instance passes this check, so equality depends only on the stored property
		// values, which matches hashCode below.
		if (!(obj instanceof GameDetailsTabModel)) {
			return false;
		}
		GameDetailsTabModel other = (GameDetailsTabModel) obj;
		return this.properties.equals(other.properties);
	}

	@Override
	public StatsContainer getContainer() {
		return (StatsContainer) getProperty(PageProperties.container);
	}

	@Override
	public ErrorState2 getError() {
		return (ErrorState2) getProperty(PageProperties.error);
	}

	@Override
	public LoadingState getLoading() {
		return (LoadingState) getProperty(PageProperties.loading);
	}

	/**
	 * Returns the raw stored value; the typed getters cast it, so a value of the wrong type fails
	 * there with ClassCastException.
	 */
	public Object getProperty(FieldKey key) {
		return properties.get(key);
	}

	@Override
	public TextModel getTitle() {
		return (TextModel) getProperty(PageProperties.title);
	}

	@Override
	public int hashCode() {
		return properties.hashCode();
	}

	public SCRATCHObservable getObservable() {
		return this.properties.observable();
	}

	@Override
	public void removeOnPropertyChangedCallback(
			Observable.OnPropertyChangedCallback callback) {
		this.callbacks.removeOnPropertyChangedCallback(callback);
	}

	public Builder edit() {
		return new Builder(getValues());
	}

	public SubscriptionGroup getEventSource() {
		return properties.getEventQueue();
	}

	/**
	 * Each call begins a separate transaction on the store.
	 */
	public synchronized Transaction2 getValues() {
		return this.properties.beginTransaction();
	}
}

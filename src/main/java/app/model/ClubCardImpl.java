/*
 * Holds a club card's values in a CallbackViewModel store keyed by the ClubCardProperties keys,
 * and exposes them through typed getters and data binding callbacks. ClubCardBuilder opens a
 * transaction on a fresh card, each setter stages one key in it, and build applies that
 * transaction before returning the card. Property-changed callbacks are routed through a
 * ScratchObservableBridge built over the store's observable, while retain, release, cancel and
 * observe pass straight to the store.
 */
package app.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;
import app.model.state.TextModel;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.club.PointsViewState;

public class ClubCardImpl implements ClubCard {

	/**
	 * Each builder owns exactly one card and the transaction opened on it, so one builder yields
	 * one card; setters stage values in that transaction and return the builder for chaining.
	 */
	public static class ClubCardBuilder {
		private final ClubCardImpl impl = new ClubCardImpl();
		/**
		 * Declared after impl because field initializers run top to bottom, and newEditor needs
		 * the card to exist already.
		 */
		private final Transaction2 transaction = impl.newEditor();

		ClubCardBuilder() {
		}

		public ClubCardBuilder setAwayTeamLogo(ImageSource awayTeamLogo) {
			transaction.put(ClubCardProperties.awayTeamLogo, awayTeamLogo);
			return this;
		}

		public ClubCardBuilder setBannerImage(ImageSource bannerImage) {
			transaction.put(ClubCardProperties.bannerImage, bannerImage);
			return this;
		}

		/**
		 * Runs the card's apply hook with the transaction first, then applies the transaction; the
		 * hook is empty here, so build just applies the staged values. A second call returns the
		 * same card object.
		 */
		public ClubCardImpl build() {
			impl.apply(transaction);
			transaction.apply();

			return impl;
		}

		public ClubCardBuilder setClub1909Points(PointsViewState club1909Points) {
			transaction.put(ClubCardProperties.club1909Points, club1909Points);
			return this;
		}

		public ClubCardBuilder setDescription(TextModel description) {
			transaction.put(ClubCardProperties.description, description);
			return this;
		}

		public ClubCardBuilder setHomeTeamLogo(ImageSource homeTeamLogo) {
			transaction.put(ClubCardProperties.homeTeamLogo, homeTeamLogo);
			return this;
		}

		public ClubCardBuilder setInfoButton(ButtonViewModel infoButton) {
			transaction.put(ClubCardProperties.infoButton, infoButton);
			return this;
		}

		/**
		 * The primitive is autoboxed to Boolean, the type the isButtonDark key declares and the
		 * type the getter unboxes.
		 */
		public ClubCardBuilder setButtonDark(boolean isButtonDark) {
			transaction.put(ClubCardProperties.isButtonDark, isButtonDark);
			return this;
		}

		public ClubCardBuilder setStartButton(ButtonViewModel startButton) {
			transaction.put(ClubCardProperties.startButton, startButton);
			return this;
		}

		public ClubCardBuilder setTitle(TextModel title) {
			transaction.put(ClubCardProperties.title, title);
			return this;
		}

		public ClubCardBuilder setVsLabel(TextModel vsLabel) {
			transaction.put(ClubCardProperties.vsLabel, vsLabel);
			return this;
		}
	}

	public static ClubCardBuilder builder() {
		return new ClubCardBuilder();
	}

	/**
	 * Backing store for every property value, observer and lifecycle call; equals and hashCode
	 * also defer to it.
	 */
	private final CallbackViewModel store = new CallbackViewModel();

	ClubCardImpl() {
	}

	/**
	 * Returns the raw stored object; the typed getters cast it, so a value of the wrong type shows
	 * up as ClassCastException there.
	 */
	public Object getValue(FieldKey key) {
		return store.get(key);
	}

	public SCRATCHObservable getObservable() {
		return store.observable();
	}

	@Override
	public final void retain() {
		store.retain();
	}

	/**
	 * Synchronized on the card, as cancel is, so opening a transaction and cancelling cannot
	 * interleave on one instance.
	 */
	public synchronized Transaction2 newEditor() {
		return store.beginTransaction();
	}

	@Override
	public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
		observable.addOnPropertyChangedCallback(callback);
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		observable.removeOnPropertyChangedCallback(callback);
	}

	@Override
	public SCRATCHObservable observe(FieldKey key) {
		return store.observe(key);
	}

	@Override
	public synchronized void cancel() {
		store.cancel();
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ClubCardImpl)) {
			return false;
		}

		final ClubCardImpl that = (ClubCardImpl)o;

		return store.equals(that.store);
	}

	@Override
	public int hashCode() {
		return store.hashCode();
	}

	@Override
	public final void release() {
		store.release();
	}

	/**
	 * Hook that build calls with the builder's transaction before applying it; empty here, so it
	 * stages nothing extra.
	 */
	public void apply(Transaction2 transaction) {
	}

	/**
	 * Must stay below store: instance initializers run in declaration order, and getObservable
	 * reads store, which would still be null if this field came first.
	 */
	private ScratchObservableBridge observable = new ScratchObservableBridge(this, getObservable());

	@Override
	public ImageSource getBannerImage() {
		return (ImageSource)getValue(ClubCardProperties.bannerImage);
	}

	@Override
	public ButtonViewModel getInfoButton() {
		return (ButtonViewModel)getValue(ClubCardProperties.infoButton);
	}

	@Override
	public boolean isButtonDark() {
		return (Boolean)getValue(ClubCardProperties.isButtonDark);
	}

	@Override
	public PointsViewState getClub1909Points() {
		return (PointsViewState)getValue(ClubCardProperties.club1909Points);
	}

	@Override
	public TextModel getDescription() {
		return (TextModel)getValue(ClubCardProperties.description);
	}

	@Override
	public TextModel getTitle() {
		return (TextModel)getValue(ClubCardProperties.title);
	}

	@Override
	public TextModel getVsLabel() {
		return (TextModel)getValue(ClubCardProperties.vsLabel);
	}

	@Override
	public ImageSource getHomeTeamLogo() {
		return (ImageSource)getValue(ClubCardProperties.homeTeamLogo);
	}

	@Override
	public ButtonViewModel getStartButton() {
		return (ButtonViewModel)getValue(ClubCardProperties.startButton);
	}

	@Override
	public ImageSource getAwayTeamLogo() {
		return (ImageSource)getValue(ClubCardProperties.awayTeamLogo);
	}

}

/*
 * Keeps a match card's values in a CallbackViewModel store keyed by the MatchCardProperties keys
 * and serves them through typed getters and data binding callbacks. MatchCardBuilder opens a
 * transaction on a new card, each setter stages one key, and build applies the transaction and
 * returns the card. Callback registration goes through a ScratchObservableBridge over the store's
 * observable; lifecycle calls and observe pass straight to the store.
 */
package app.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;
import app.model.state.TextModel;
import app.button.ButtonState;
import app.button.ImageSource;

public class MatchCardImpl implements MatchCard {

	/**
	 * One builder wraps one card and one transaction opened on it; setters return the builder so
	 * calls can be chained before build.
	 */
	public static class MatchCardBuilder {
		private final MatchCardImpl impl = new MatchCardImpl();
		/**
		 * Must follow impl, since initializers run in declaration order and newEditor is called on
		 * that card.
		 */
		private final Transaction2 transaction = impl.newEditor();

		MatchCardBuilder() {
		}

		public MatchCardBuilder setAwayTeamLogo(ImageSource awayTeamLogo) {
			transaction.put(MatchCardProperties.awayTeamLogo, awayTeamLogo);
			return this;
		}

		/**
		 * Calls the card's empty apply hook, then applies the staged transaction; calling it again
		 * returns the same card.
		 */
		public MatchCardImpl build() {
			impl.apply(transaction);
			transaction.apply();

			return impl;
		}

		public MatchCardBuilder setDescription(TextModel description) {
			transaction.put(MatchCardProperties.description, description);
			return this;
		}

		public MatchCardBuilder setErrorIcon(ImageSource errorIcon) {
			transaction.put(MatchCardProperties.errorIcon, errorIcon);
			return this;
		}

		public MatchCardBuilder setHomeTeamLogo(ImageSource homeTeamLogo) {
			transaction.put(MatchCardProperties.homeTeamLogo, homeTeamLogo);
			return this;
		}

		/**
		 * Stores the flag autoboxed as Boolean, the class the isButtonDark key declares.
		 */
		public MatchCardBuilder setButtonDark(boolean isButtonDark) {
			transaction.put(MatchCardProperties.isButtonDark, isButtonDark);
			return this;
		}

		public MatchCardBuilder setScore(TextModel score) {
			transaction.put(MatchCardProperties.score, score);
			return this;
		}

		public MatchCardBuilder setSubmitButton(ButtonState submitButton) {
			transaction.put(MatchCardProperties.submitButton, submitButton);
			return this;
		}

		public MatchCardBuilder setTitle(TextModel title) {
			transaction.put(MatchCardProperties.title, title);
			return this;
		}

		public MatchCardBuilder setVsLabel(TextModel vsLabel) {
			transaction.put(MatchCardProperties.vsLabel, vsLabel);
			return this;
		}
	}

	public static MatchCardBuilder builder() {
		return new MatchCardBuilder();
	}

	/**
	 * Holds every value and observer and decides equality and hash code for the card.
	 */
	private final CallbackViewModel store = new CallbackViewModel();

	MatchCardImpl() {
	}

	/**
	 * Raw lookup; each typed getter casts the result, so a mismatched stored type fails there with
	 * ClassCastException.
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
	 * Synchronized with cancel on the card's monitor, so the two never run at the same time for
	 * one card.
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
		if (!(o instanceof MatchCardImpl)) {
			return false;
		}

		final MatchCardImpl that = (MatchCardImpl)o;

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
	 * Called by build before the transaction is applied; empty, so it adds no values.
	 */
	public void apply(Transaction2 transaction) {
	}

	/**
	 * Has to stay below store, because getObservable reads store and a field declared earlier
	 * would see it still null.
	 */
	private ScratchObservableBridge observable = new ScratchObservableBridge(this, getObservable());

	@Override
	public ImageSource getErrorIcon() {
		return (ImageSource)getValue(MatchCardProperties.errorIcon);
	}

	@Override
	public boolean isButtonDark() {
		return (Boolean)getValue(MatchCardProperties.isButtonDark);
	}

	@Override
	public TextModel getScore() {
		return (TextModel)getValue(MatchCardProperties.score);
	}

	@Override
	public ButtonState getSubmitButton() {
		return (ButtonState)getValue(MatchCardProperties.submitButton);
	}

	@Override
	public TextModel getDescription() {
		return (TextModel)getValue(MatchCardProperties.description);
	}

	@Override
	public TextModel getTitle() {
		return (TextModel)getValue(MatchCardProperties.title);
	}

	@Override
	public TextModel getVsLabel() {
		return (TextModel)getValue(MatchCardProperties.vsLabel);
	}

	@Override
	public ImageSource getHomeTeamLogo() {
		return (ImageSource)getValue(MatchCardProperties.homeTeamLogo);
	}

	@Override
	public ImageSource getAwayTeamLogo() {
		return (ImageSource)getValue(MatchCardProperties.awayTeamLogo);
	}

}

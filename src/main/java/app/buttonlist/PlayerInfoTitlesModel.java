package app.buttonlist;

import androidx.databinding.Observable;

import app.deeplink2.LabeledViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

/**
 * <p>The actual model for the {@link PlayerInfoTitlesView} model. All the field
 * accessors are implemented here.</p>
 */
public class PlayerInfoTitlesModel implements PlayerInfoTitlesView {

	/**
	 * All six labeled values live in this store, which alone decides equals and hashCode.
	 */
	private final CallbackViewModel store = new CallbackViewModel();
	private ScratchObservableBridge callbacks;

	PlayerInfoTitlesModel() {
		// The store comes from its field initialiser before this runs, so its observable can feed
		// the callback bridge.
		this.callbacks = new ScratchObservableBridge(this, this.getObservable());
	}

	/**
	 * Constructs a {@code PlayerInfoTitlesBuilder} object to initialize a {@code PlayerInfoTitles}
	 * object.
	 *
	 * @return a new {@code PlayerInfoTitlesBuilder} reference
	 */
	public static PlayerInfoTitlesBuilder builder() {
		// Each call creates a new model and transaction, so builders never share state.
		return new PlayerInfoTitlesBuilder();
	}

	/**
	 * <p>The {@code PlayerInfoTitles} model builder exposed from the containing model.</p>
	 */
	public static class PlayerInfoTitlesBuilder {

		private final PlayerInfoTitlesModel model = new PlayerInfoTitlesModel();
		/**
		 * This is opened once per builder. Setter values are held here and reach the store only
		 * when build applies them.
		 */
		private final Transaction2 editor = model.edit();

		PlayerInfoTitlesBuilder() {
		}

		/**
		 * Sets the {@code acquisitionTitleValue} field on the {@code PlayerInfoTitles} model.
		 *
		 * @param acquisitionTitleValue the {@code LabeledViewModel} value for {@code acquisitionTitleValue}
		 *
		 * @return this {@code PlayerInfoTitlesBuilder}
		 */
		public PlayerInfoTitlesBuilder setAcquisitionTitleValue(LabeledViewModel acquisitionTitleValue) {
			editor.put(PlayerInfoTitlesFields.acquisitionTitleValue, acquisitionTitleValue);
			return this;
		}

		/**
		 * Sets the {@code birthdateTitleValue} field on the {@code PlayerInfoTitles} model.
		 *
		 * @param birthdateTitleValue the {@code LabeledViewModel} value for {@code birthdateTitleValue}
		 *
		 * @return this {@code PlayerInfoTitlesBuilder}
		 */
		public PlayerInfoTitlesBuilder setBirthdateTitleValue(LabeledViewModel birthdateTitleValue) {
			editor.put(PlayerInfoTitlesFields.birthdateTitleValue, birthdateTitleValue);
			return this;
		}

		/**
		 * Sets the {@code birthplaceTitleValue} field on the {@code PlayerInfoTitles} model.
		 *
		 * @param birthplaceTitleValue the {@code LabeledViewModel} value for {@code birthplaceTitleValue}
		 *
		 * @return this {@code PlayerInfoTitlesBuilder}
		 */
		public PlayerInfoTitlesBuilder setBirthplaceTitleValue(LabeledViewModel birthplaceTitleValue) {
			editor.put(PlayerInfoTitlesFields.birthplaceTitleValue, birthplaceTitleValue);
			return this;
		}

		/**
		 * Builds and returns a new instance of {@code PlayerInfoTitles}.
		 *
		 * @return the newly built instance
		 */
		public PlayerInfoTitlesModel build() {
			// No defaults are defined here, so titles not set on the builder stay unset after
			// build.
			model.applyDefaults(editor);
			editor.apply();
			return model;
		}

		/**
		 * Sets the {@code draftInfoTitleValue} field on the {@code PlayerInfoTitles} model.
		 *
		 * @param draftInfoTitleValue the {@code LabeledViewModel} value for {@code draftInfoTitleValue}
		 *
		 * @return this {@code PlayerInfoTitlesBuilder}
		 */
		public PlayerInfoTitlesBuilder setDraftInfoTitleValue(LabeledViewModel draftInfoTitleValue) {
			editor.put(PlayerInfoTitlesFields.draftInfoTitleValue, draftInfoTitleValue);
			return this;
		}

		/**
		 * Sets the {@code handednessTitleValue} field on the {@code PlayerInfoTitles} model.
		 *
		 * @param handednessTitleValue the {@code LabeledViewModel} value for {@code handednessTitleValue}
		 *
		 * @return this {@code PlayerInfoTitlesBuilder}
		 */
		public PlayerInfoTitlesBuilder setHandednessTitleValue(LabeledViewModel handednessTitleValue) {
			editor.put(PlayerInfoTitlesFields.handednessTitleValue, handednessTitleValue);
			return this;
		}

		/**
		 * Sets the {@code injuryInfoTitleValue} field on the {@code PlayerInfoTitles} model.
		 *
		 * @param injuryInfoTitleValue the {@code LabeledViewModel} value for {@code injuryInfoTitleValue}
		 *
		 * @return this {@code PlayerInfoTitlesBuilder}
		 */
		public PlayerInfoTitlesBuilder setInjuryInfoTitleValue(LabeledViewModel injuryInfoTitleValue) {
			editor.put(PlayerInfoTitlesFields.injuryInfoTitleValue, injuryInfoTitleValue);
			return this;
		}

	}

	/**
	 * Gets a Object property from the store at the provided fieldKey.
	 *
	 * @param fieldKey FieldKey for getting a model value from the store.
	 *
	 * @return the model value.
	 */
	public Object getField(FieldKey fieldKey) {
		// This class has no direct setters. Values change only through builder or edit
		// transactions.
		return this.store.get(fieldKey);
	}

	/**
	 * Gets a SCRATCHObservable to subscribe to changes in the store.
	 *
	 * @return the observable object for the underlying store.
	 */
	public SCRATCHObservable getObservable() {
		return this.store.observable();
	}

	/**
	 * Retains the model's underlying store.
	 */
	@Override
	final public void retain() {
		this.store.retain();
	}

	/**
	 * A method to allow editing of the underlying data store.
	 *
	 * @return An open transaction on the store.
	 */
	public synchronized Transaction2 edit() {
		// This is synchronized on the model, as cancel is. Changes made in the returned
		// transaction appear only after apply.
		return this.store.beginTransaction();
	}

	/**
	 * Adds the provided {@code Observable.OnPropertyChangedCallback} to the model
	 * callback list.
	 *
	 * @param callback {@code Observable.OnPropertyChangedCallback} reference to
	 *                 be added to the callback list.
	 */
	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		// This registers through the bridge, which relays store changes to data-binding callbacks.
		this.callbacks.addOnPropertyChangedCallback(callback);
	}

	/**
	 * Provides an observable of the changes of a field in the model's underlying store.
	 *
	 * @param fieldKey The field to be observed.
	 *
	 * @return an observable of the provided {@code fieldKey}.
	 */
	@Override
	public SCRATCHObservable observe(FieldKey fieldKey) {
		// The returned observable comes from the store, so it reports changes committed by
		// transactions.
		return this.store.observe(fieldKey);
	}

	/**
	 * Gets the {@code LabeledViewModel} value of {@code handednessTitleValue} from the store.
	 *
	 * @return the {@code handednessTitleValue} field value
	 */
	@Override
	public LabeledViewModel getHandednessTitleValue() {
		// The cast assumes only LabeledViewModel values are stored under this key. The other five
		// getters rely on the same rule.
		return (LabeledViewModel) this.getField(PlayerInfoTitlesFields.handednessTitleValue);
	}

	/**
	 * Cancels the model's underlying store.
	 */
	@Override
	synchronized public void cancel() {
		// cancel and edit share this model's monitor, so they cannot interleave.
		this.store.cancel();
	}

	/**
	 * Gets the {@code LabeledViewModel} value of {@code injuryInfoTitleValue} from the store.
	 *
	 * @return the {@code injuryInfoTitleValue} field value
	 */
	@Override
	public LabeledViewModel getInjuryInfoTitleValue() {
		return (LabeledViewModel) this.getField(PlayerInfoTitlesFields.injuryInfoTitleValue);
	}

	/**
	 * Two models are equal when their stores are equal, even if they are different instances.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		if (!(o instanceof PlayerInfoTitlesModel)) { return false; }
		PlayerInfoTitlesModel other = (PlayerInfoTitlesModel) o;
		return this.store.equals(other.store);
	}

	/**
	 * This matches equals, since both use only the store.
	 */
	@Override
	public int hashCode() {
		return this.store.hashCode();
	}

	/**
	 * Applies any property default values specified in the model.
	 *
	 * @param transaction the transaction to apply default values to.
	 */
	public void applyDefaults(Transaction2 transaction) {
	}

	/**
	 * Releases the model's underlying store.
	 */
	@Override
	final public void release() {
		this.store.release();
	}

	/**
	 * Gets the {@code LabeledViewModel} value of {@code birthdateTitleValue} from the store.
	 *
	 * @return the {@code birthdateTitleValue} field value
	 */
	@Override
	public LabeledViewModel getBirthdateTitleValue() {
		return (LabeledViewModel) this.getField(PlayerInfoTitlesFields.birthdateTitleValue);
	}

	/**
	 * Gets the {@code LabeledViewModel} value of {@code acquisitionTitleValue} from the store.
	 *
	 * @return the {@code acquisitionTitleValue} field value
	 */
	@Override
	public LabeledViewModel getAcquisitionTitleValue() {
		return (LabeledViewModel) this.getField(PlayerInfoTitlesFields.acquisitionTitleValue);
	}

	/**
	 * Gets the {@code LabeledViewModel} value of {@code birthplaceTitleValue} from the store.
	 *
	 * @return the {@code birthplaceTitleValue} field value
	 */
	@Override
	public LabeledViewModel getBirthplaceTitleValue() {
		return (LabeledViewModel) this.getField(PlayerInfoTitlesFields.birthplaceTitleValue);
	}

	/**
	 * Gets the {@code LabeledViewModel} value of {@code draftInfoTitleValue} from the store.
	 *
	 * @return the {@code draftInfoTitleValue} field value
	 */
	@Override
	public LabeledViewModel getDraftInfoTitleValue() {
		return (LabeledViewModel) this.getField(PlayerInfoTitlesFields.draftInfoTitleValue);
	}

	/**
	 * Removes the provided {@code Observable.OnPropertyChangedCallback} from the model
	 * callback list.
	 *
	 * @param callback {@code Observable.OnPropertyChangedCallback} reference to
	 *                 be removed from the callback list.
	 */
	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		this.callbacks.removeOnPropertyChangedCallback(callback);
	}
}

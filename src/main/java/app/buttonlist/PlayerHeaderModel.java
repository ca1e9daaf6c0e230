package app.buttonlist;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.recycler.PlayerViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

/**
 * <p>The actual model for the {@link PlayerHeaderView} model. All the field
 * accessors are implemented here.</p>
 */
public class PlayerHeaderModel implements PlayerHeaderView {

	/**
	 * This store holds every field value and alone decides equals and hashCode.
	 */
	private final CallbackViewModel store = new CallbackViewModel();
	private ScratchObservableBridge callbacks;

	PlayerHeaderModel() {
		// The store is created by its field initialiser before this runs, so its observable can be
		// bridged to data-binding callbacks.
		this.callbacks = new ScratchObservableBridge(this, this.getObservable());
	}

	/**
	 * Constructs a {@code PlayerHeaderBuilder} object to initialize a {@code PlayerHeader}
	 * object.
	 *
	 * @return a new {@code PlayerHeaderBuilder} reference
	 */
	public static PlayerHeaderBuilder builder() {
		// Each call creates a new model with its own open transaction.
		return new PlayerHeaderBuilder();
	}

	/**
	 * <p>The {@code PlayerHeader} model builder exposed from the containing model.</p>
	 */
	public static class PlayerHeaderBuilder {

		private final PlayerHeaderModel model = new PlayerHeaderModel();
		/**
		 * This transaction is opened when the builder is created. Setter values are held in it
		 * until build applies them.
		 */
		private final Transaction2 editor = model.edit();

		PlayerHeaderBuilder() {
		}

		/**
		 * Builds and returns a new instance of {@code PlayerHeader}.
		 *
		 * @return the newly built instance
		 */
		public PlayerHeaderModel build() {
			// No defaults are defined for this model, so fields not set on the builder stay unset
			// after build.
			model.applyDefaults(editor);
			editor.apply();
			return model;
		}

		/**
		 * Sets the {@code nickname} field on the {@code PlayerHeader} model.
		 *
		 * @param nickname the {@code TextModel} value for {@code nickname}
		 *
		 * @return this {@code PlayerHeaderBuilder}
		 */
		public PlayerHeaderBuilder setNickname(TextModel nickname) {
			editor.put(PlayerHeaderFields.nickname, nickname);
			return this;
		}

		/**
		 * Sets the {@code playerImage} field on the {@code PlayerHeader} model.
		 *
		 * @param playerImage the {@code ImageSource} value for {@code playerImage}
		 *
		 * @return this {@code PlayerHeaderBuilder}
		 */
		public PlayerHeaderBuilder setPlayerImage(ImageSource playerImage) {
			editor.put(PlayerHeaderFields.playerImage, playerImage);
			return this;
		}

		/**
		 * Sets the {@code playerInfoBox} field on the {@code PlayerHeader} model.
		 *
		 * @param playerInfoBox the {@code PlayerViewModel} value for {@code playerInfoBox}
		 *
		 * @return this {@code PlayerHeaderBuilder}
		 */
		public PlayerHeaderBuilder setPlayerInfoBox(PlayerViewModel playerInfoBox) {
			editor.put(PlayerHeaderFields.playerInfoBox, playerInfoBox);
			return this;
		}

		/**
		 * Sets the {@code twitterLink} field on the {@code PlayerHeader} model.
		 *
		 * @param twitterLink the {@code ButtonViewModel} value for {@code twitterLink}
		 *
		 * @return this {@code PlayerHeaderBuilder}
		 */
		public PlayerHeaderBuilder setTwitterLink(ButtonViewModel twitterLink) {
			editor.put(PlayerHeaderFields.twitterLink, twitterLink);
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
		return this.store.get(fieldKey);
	}

	/**
	 * Gets the {@code PlayerViewModel} value of {@code playerInfoBox} from the store.
	 *
	 * @return the {@code playerInfoBox} field value
	 */
	@Override
	public PlayerViewModel getPlayerInfoBox() {
		return (PlayerViewModel) this.getField(PlayerHeaderFields.playerInfoBox);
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
	 * Sets the {@code ImageSource} value of {@code playerImage} at the store.
	 *
	 * @param playerImage {@code ImageSource} value for {@code playerImage}
	 */
	public void setPlayerImage(ImageSource playerImage) {
		// Unlike the builder setters, this takes effect at once without a transaction.
		this.setField(PlayerHeaderFields.playerImage, playerImage);
	}

	/**
	 * Gets the {@code ButtonViewModel} value of {@code twitterLink} from the store.
	 *
	 * @return the {@code twitterLink} field value
	 */
	@Override
	public ButtonViewModel getTwitterLink() {
		return (ButtonViewModel) this.getField(PlayerHeaderFields.twitterLink);
	}

	/**
	 * Gets the {@code ImageSource} value of {@code playerImage} from the store.
	 *
	 * @return the {@code playerImage} field value
	 */
	@Override
	public ImageSource getPlayerImage() {
		return (ImageSource) this.getField(PlayerHeaderFields.playerImage);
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
		// This registers through the bridge, so callbacks hear about changes to the store behind
		// this model.
		this.callbacks.addOnPropertyChangedCallback(callback);
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		this.callbacks.removeOnPropertyChangedCallback(callback);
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
		return this.store.observe(fieldKey);
	}

	/**
	 * Cancels the model's underlying store.
	 */
	@Override
	synchronized public void cancel() {
		// cancel and edit synchronize on this model, so cancel cannot run while a transaction is
		// being opened.
		this.store.cancel();
	}

	/**
	 * Two models are equal when their stores are equal, even if they are different instances.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		if (!(o instanceof PlayerHeaderModel)) { return false; }
		PlayerHeaderModel other = (PlayerHeaderModel) o;
		return this.store.equals(other.store);
	}

	/**
	 * This writes at once, the same way setPlayerImage does.
	 */
	public void setPlayerInfoBox(PlayerViewModel playerInfoBox) {
		this.setField(PlayerHeaderFields.playerInfoBox, playerInfoBox);
	}

	public void setField(FieldKey fieldKey, Object object){
		// This writes outside any transaction and does no type check against the key's declared
		// class.
		this.store.set(fieldKey, object);
	}

	/**
	 * Gets the {@code TextModel} value of {@code nickname} from the store.
	 *
	 * @return the {@code nickname} field value
	 */
	@Override
	public TextModel getNickname() {
		return (TextModel) this.getField(PlayerHeaderFields.nickname);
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
	 * A method to allow editing of the underlying data store.
	 *
	 * @return An open transaction on the store.
	 */
	public synchronized Transaction2 edit() {
		// Each call opens a new transaction, and its changes appear only after apply.
		return this.store.beginTransaction();
	}
}

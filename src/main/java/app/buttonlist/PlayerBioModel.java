package app.buttonlist;

import androidx.databinding.Observable;

import app.article.HtmlBlock;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

import java.util.Map;

/**
 * <p>The actual model for the {@link PlayerBio} model. All the field
 * accessors are implemented here.</p>
 */
public class PlayerBioModel implements PlayerBio {
  /**
   * Every field value lives in this store, and equals and hashCode both delegate to it, so the
   * store alone defines this model's identity.
   */
  private final CallbackViewModel store = new CallbackViewModel();
  private ScratchObservableBridge callbacks;

  PlayerBioModel() {
    // Field initialisers run before the constructor body, so the store exists when its observable
    // is handed to the bridge that relays changes to data-binding callbacks.
    this.callbacks = new ScratchObservableBridge(this, this.getObservable());
  }

  /**
   * Constructs a {@code PlayerBioBuilder} object to initialize a {@code PlayerBio}
   * object.
   *
   * @return a new {@code PlayerBioBuilder} reference
   */
  public static PlayerBioBuilder builder() {
    // Each call creates a fresh model, so two builders never share state.
    return new PlayerBioBuilder();
  }

  /**
   * <p>The {@code PlayerBio} model builder exposed from the containing model.</p>
   */
  public static class PlayerBioBuilder {

    private final PlayerBioModel model = new PlayerBioModel();
    /**
     * The transaction is opened once, when the builder is created. Setter values stay in it and
     * reach the store only when build applies it.
     */
    private final Transaction2 editor = model.edit();

    PlayerBioBuilder() {
    }

    /**
     * Sets the {@code bio} field on the {@code PlayerBio} model.
     *
     * @param bio the {@code HtmlBlock} value for {@code bio}
     *
     * @return this {@code PlayerBioBuilder}
     */
    public PlayerBioBuilder setBio(HtmlBlock bio) {
      editor.put(PlayerBioFields.bio, bio);
      return this;
    }

    /**
     * Builds and returns a new instance of {@code PlayerBio}.
     *
     * @return the newly built instance
     */
    public PlayerBioModel build() {
      // Defaults must be added before apply so they join the same single commit. They only fill
      // keys the caller left unset.
      model.applyDefaults(editor);
      editor.apply();
      return model;
    }

    /**
     * Sets the {@code isHidden} field on the {@code PlayerBio} model.
     *
     * @param isHidden the {@code Boolean} value for {@code isHidden}
     *
     * @return this {@code PlayerBioBuilder}
     */
    public PlayerBioBuilder setHidden(Boolean isHidden) {
      editor.put(PlayerBioFields.isHidden, isHidden);
      return this;
    }

    /**
     * Sets the {@code quote} field on the {@code PlayerBio} model.
     *
     * @param quote the {@code TextModel} value for {@code quote}
     *
     * @return this {@code PlayerBioBuilder}
     */
    public PlayerBioBuilder setQuote(TextModel quote) {
      editor.put(PlayerBioFields.quote, quote);
      return this;
    }

    /**
     * Sets the {@code title} field on the {@code PlayerBio} model.
     *
     * @param title the {@code TextModel} value for {@code title}
     *
     * @return this {@code PlayerBioBuilder}
     */
    public PlayerBioBuilder setTitle(TextModel title) {
      editor.put(PlayerBioFields.title, title);
      return this;
    }
  }

  /**
   * Gets a property from the store at the provided fieldKey.
   *
   * @param fieldKey FieldKey for getting a model value from the store.
   *
   * @return the model value.
   */
  public Object getField(FieldKey fieldKey) {
    return this.store.get(fieldKey);
  }

  /**
   * Gets the {@code HtmlBlock} value of {@code bio} from the store.
   *
   * @return the {@code bio} field value
   */
  @Override
  public HtmlBlock getBiographySection() {
    // The cast assumes only HtmlBlock values are stored under this key. setField accepts any
    // Object, so a wrong type there fails here with ClassCastException.
    return (HtmlBlock) this.getField(PlayerBioFields.bio);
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
   * Sets the {@code Boolean} value of {@code isHidden} at the store.
   *
   * @param hidden {@code Boolean} value for {@code isHidden}
   */
  public void setHidden(Boolean hidden) {
    this.setField(PlayerBioFields.isHidden, hidden);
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
    return this.store.observe(fieldKey);
  }

  /**
   * Cancels the model's underlying store.
   */
  @Override
  synchronized public void cancel() {
    this.store.cancel();
  }

  /**
   * A model equals another model with an equal store, even when they are different instances.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) { return true; }
    if (!(o instanceof PlayerBioModel)) { return false; }
    PlayerBioModel other = (PlayerBioModel) o;
    return this.store.equals(other.store);
  }

  /**
   * This writes straight to the store without a transaction and without checking the value against
   * the key's declared type.
   */
  public void setField(FieldKey fieldKey, Object object){
    this.store.set(fieldKey, object);
  }

  /**
   * A method to allow editing of the underlying data store.
   *
   * @return An open transaction on the store.
   */
  public synchronized Transaction2 edit() {
    // cancel and edit synchronize on this model, so a cancel cannot run while a transaction is
    // being opened. Changes made in the transaction appear only after apply.
    return this.store.beginTransaction();
  }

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
    NamedFieldKey isHidden = PlayerBioFields.isHidden;
    // Only a missing value gets the default. An explicit true or false passed to the builder is
    // kept, so calling build with no setHidden call gives isHidden false.
    if (transaction.get(isHidden) == null) {
      // The default is a one-entry map with "value" set to false, which BooleanValueReader turns
      // into a Boolean.
      Map isHiddenProxyMap = MapBuilder.create().put("value", false).build();
      transaction.put(isHidden,
          new BooleanValueReader().readBoolean(Boolean.class, isHiddenProxyMap));
    }
  }

  /**
   * Releases the model's underlying store.
   */
  @Override
  final public void release() {
    this.store.release();
  }

  /**
   * Gets the {@code TextModel} value of {@code title} from the store.
   *
   * @return the {@code title} field value
   */
  @Override
  public TextModel getNumberLabel() {
    // This getter reads the title key. There is no separate key behind it.
    return (TextModel) this.getField(PlayerBioFields.title);
  }

  /**
   * Gets the {@code TextModel} value of {@code quote} from the store.
   *
   * @return the {@code quote} field value
   */
  @Override
  public TextModel getQuoteLabel() {
    return (TextModel) this.getField(PlayerBioFields.quote);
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

  /**
   * Gets the {@code Boolean} value of {@code isHidden} from the store.
   *
   * @return the {@code isHidden} field value
   */
  @Override
  public Boolean getHidden() {
    // For models made by build this is never null at creation, because applyDefaults fills it.
    return (Boolean) this.getField(PlayerBioFields.isHidden);
  }
}

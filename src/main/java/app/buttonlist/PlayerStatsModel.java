package app.buttonlist;

import androidx.databinding.Observable;

import app.button.LoadingState;
import app.model.state.TextModel;
import app.stats.PlayerStatsSummary;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import tabs.TabsView;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

/**
 * <p>The actual model for the {@link PlayerStatsView} model. All the field
 * accessors are implemented here.</p>
 */
public abstract class PlayerStatsModel implements PlayerStatsView {
  /**
   * All field values live in this store. equals and hashCode delegate to it.
   */
  private final CallbackViewModel store = new CallbackViewModel();
  private ScratchObservableBridge callbacks;

  PlayerStatsModel() {
    // The store is initialised before this line runs, so its observable can be bridged to
    // data-binding callbacks.
    this.callbacks = new ScratchObservableBridge(this, this.getObservable());
  }

  /**
   * Constructs a {@code PlayerStatsBuilder} object to edit this model.
   *
   * @return the new {@code PlayerStatsBuilder} reference
   */
  public PlayerStatsBuilder builder() {
    // Unlike the other models, this builder edits the existing instance. Every call opens a new
    // transaction on this model's store, and nothing changes until apply.
    return new PlayerStatsBuilder(edit());
  }



  /**
   * <p>The {@code PlayerStats} model builder exposed from the containing model.</p>
   */
  public static class PlayerStatsBuilder {

    private final Transaction2 editor;

    PlayerStatsBuilder(Transaction2 editor) {
      this.editor = editor;
    }

    /**
     * <p>Applies any changes made to the builder to the underlying model.</p>
     */
    public void apply() {
      // Until this runs, no setter value is visible through the getters or to store observers.
      editor.apply();
    }

    /**
     * Sets the {@code buttonsPicker} field on the {@code PlayerStats} model.
     *
     * @param buttonsPicker the {@code TabsView} value for {@code buttonsPicker}
     *
     * @return this {@code PlayerStatsBuilder}
     */
    public PlayerStatsBuilder setButtonsPicker(TabsView buttonsPicker) {
      editor.put(PlayerStatsFields.buttonsPicker, buttonsPicker);
      return this;
    }

    /**
     * Sets the {@code loadingIndicator} field on the {@code PlayerStats} model.
     *
     * @param loadingIndicator the {@code LoadingState} value for {@code loadingIndicator}
     *
     * @return this {@code PlayerStatsBuilder}
     */
    public PlayerStatsBuilder setLoadingIndicator(LoadingState loadingIndicator) {
      editor.put(PlayerStatsFields.loadingIndicator, loadingIndicator);
      return this;
    }

    /**
     * Sets the {@code playoffTable} field on the {@code PlayerStats} model.
     *
     * @param playoffTable the {@code PlayerStatsSummary} value for {@code playoffTable}
     *
     * @return this {@code PlayerStatsBuilder}
     */
    public PlayerStatsBuilder setPlayoffTable(PlayerStatsSummary playoffTable) {
      editor.put(PlayerStatsFields.playoffTable, playoffTable);
      return this;
    }

    /**
     * Sets the {@code regularSeasonTable} field on the {@code PlayerStats} model.
     *
     * @param regularSeasonTable the {@code PlayerStatsSummary} value for {@code regularSeasonTable}
     *
     * @return this {@code PlayerStatsBuilder}
     */
    public PlayerStatsBuilder setRegularSeasonTable(PlayerStatsSummary regularSeasonTable) {
      editor.put(PlayerStatsFields.regularSeasonTable, regularSeasonTable);
      return this;
    }

    /**
     * Sets the {@code title} field on the {@code PlayerStats} model.
     *
     * @param title the {@code TextModel} value for {@code title}
     *
     * @return this {@code PlayerStatsBuilder}
     */
    public PlayerStatsBuilder setTitle(TextModel title) {
      editor.put(PlayerStatsFields.title, title);
      return this;
    }
  }

  /**
   * Gets the event queue of the underlying store.
   *
   * @return the event queue of the underlying store.
   */
  public com.dralanor.scratch.core.event.SubscriptionGroup getLifecycle() {
    // Handlers subscribed with this queue, such as the presenter's season picker handler, are tied
    // to this store's event queue.
    return store.getEventQueue();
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
   * Gets the {@code TabsView} value of {@code buttonsPicker} from the store.
   *
   * @return the {@code buttonsPicker} field value
   */
  @Override
  public TabsView getButtonsPicker() {
    return (TabsView) this.getField(PlayerStatsFields.buttonsPicker);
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
    // This writes directly through setField, so no builder apply is needed. PlayerStatsModel has
    // no default for isHidden.
    this.setField(PlayerStatsFields.isHidden, hidden);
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
    // cancel and edit synchronize on this model, so cancel cannot interleave with opening a
    // transaction.
    this.store.cancel();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) { return true; }
    if (!(o instanceof PlayerStatsModel)) { return false; }
    PlayerStatsModel other = (PlayerStatsModel) o;
    // Subclasses also pass the instanceof check, so a presenter can equal any PlayerStatsModel
    // with an equal store.
    return this.store.equals(other.store);
  }

  public void setField(FieldKey fieldKey, Object object){
    // This writes outside any transaction and does no type check against the key's declared class.
    this.store.set(fieldKey, object);
  }

  /**
   * A method to allow editing of the underlying data store.
   *
   * @return An open transaction on the store.
   */
  public synchronized Transaction2 edit() {
    // Each call opens a separate transaction, and its changes appear only after apply.
    return this.store.beginTransaction();
  }

  @Override
  public int hashCode() {
    return this.store.hashCode();
  }

  /**
   * Releases the model's underlying store.
   */
  @Override
  final public void release() {
    this.store.release();
  }

  /**
   * Gets the {@code LoadingState} value of {@code loadingIndicator} from the store.
   *
   * @return the {@code loadingIndicator} field value
   */
  @Override
  public LoadingState getLoadingIndicator() {
    return (LoadingState) this.getField(PlayerStatsFields.loadingIndicator);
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
    return (Boolean) this.getField(PlayerStatsFields.isHidden);
  }

  /**
   * Gets the {@code TextModel} value of {@code title} from the store.
   *
   * @return the {@code title} field value
   */
  @Override
  public TextModel getTitle() {
    return (TextModel) this.getField(PlayerStatsFields.title);
  }

  /**
   * Gets the {@code PlayerStatsSummary} value of {@code playoffTable} from the store.
   *
   * @return the {@code playoffTable} field value
   */
  @Override
  public PlayerStatsSummary getPlayoffTable() {
    // PlayerStatsPresenter also casts this value to TableViewModel and PlayerStatsAction, so
    // anything stored here must satisfy those casts as well.
    return (PlayerStatsSummary) this.getField(PlayerStatsFields.playoffTable);
  }

  /**
   * Gets the {@code PlayerStatsSummary} value of {@code regularSeasonTable} from the store.
   *
   * @return the {@code regularSeasonTable} field value
   */
  @Override
  public PlayerStatsSummary getRegularSeasonTable() {
    // The same casting rule as playoffTable applies: stored values must also be TableViewModel and
    // PlayerStatsAction.
    return (PlayerStatsSummary) this.getField(PlayerStatsFields.regularSeasonTable);
  }
}

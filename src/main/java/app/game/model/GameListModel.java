/*
 * Holds one game list row in a CallbackViewModel store keyed by GameDetailsProperties2 fields,
 * with typed getters that cast the stored value to each child item type. A row is first made
 * through GameListBuilder, which collects values in one transaction and commits them along with
 * the hidden flag's default. Later changes go through edit, whose GameListEditor holds puts until
 * apply, or through setValue and setIsHidden, which write to the store directly. Binding
 * callbacks, equality, hashing and lifecycle delegate to the store, and getEventSource exposes its
 * event queue.
 */
package app.game.model;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.CancellableQueue;

import java.util.Map;

import annotations.BooleanValueReader;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class GameListModel implements GameListItem {
  private final CallbackViewModel store;

  private ScratchObservableBridge callbackRegistry;

  GameListModel() {
    this.store = new CallbackViewModel();
    // The bridge reads the store's observable, so the store must be assigned first; swapping these
    // two lines would dereference a null store.
    this.callbackRegistry = new ScratchObservableBridge(this, getObservable());
  }

  public static GameListBuilder newBuilder() {
    return new GameListBuilder();
  }

  public Object getValue(final FieldKey key) {
    return store.getValue(key);
  }

  /**
   * Writes straight to the store without a transaction; setIsHidden below takes this path.
   */
  public void setValue(FieldKey key, Object value) {
    store.setValue(key, value);
  }

  public SCRATCHObservable getObservable() {
    return store.getObservable();
  }

  @Override
  public final void destroy() {
    store.destroy();
  }

  /**
   * Synchronized on this model, as is cancel; edit and the builder both obtain their transactions
   * here.
   */
  public synchronized Transaction2 beginEdit() {
    return store.beginEdit();
  }

  @Override
  public LiveGameItem getStartedGame() {
    // Casts the stored value, so a value of another type put under this key fails here with
    // ClassCastException rather than at the put; the other getters behave the same.
    return (LiveGameItem) getValue(GameDetailsProperties2.startedGame);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.callbackRegistry.addOnPropertyChangedCallback(callback);
  }

  @Override
  public GameDetailsItem getHeader() {
    return (GameDetailsItem) getValue(GameDetailsProperties2.header);
  }

  @Override
  public SCRATCHObservable observeProperty(FieldKey field) {
    return store.observeProperty(field);
  }

  @Override
  public synchronized void cancel() {
    store.cancel();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
}

    if (!(obj instanceof GameListModel)) {
      return false;
}

    GameListModel castedObj = (GameListModel) obj;
    // Equal exactly when the stores are equal, matching hashCode.
    return store.equals(castedObj.store);
  }

  /**
   * Opens a transaction through beginEdit and wraps it; nothing the editor puts takes effect until
   * its apply is called.
   */
  public GameListEditor edit() {
    return new GameListEditor(beginEdit());
  }

  /**
   * Hands out the store's event queue, typed as a SubscriptionGroup.
   */
  public com.dralanor.scratch.core.event.SubscriptionGroup getEventSource() {
    return store.getEventQueue();
  }

  @Override
  public TeamItem getAwayTeam() {
    return (TeamItem) getValue(GameDetailsProperties2.awayTeam);
  }

  @Override
  public ErrorState2 getError() {
    return (ErrorState2) getValue(GameDetailsProperties2.error);
  }

  @Override
  public TeamItem getHomeTeam() {
    return (TeamItem) getValue(GameDetailsProperties2.homeTeam);
  }

  @Override
  public int hashCode() {
    return store.hashCode();
  }

  @Override
  public UpcomingGameItem getUpcomingGame() {
    return (UpcomingGameItem) getValue(GameDetailsProperties2.upcomingGame);
  }

  /**
   * Fills isHidden only when the transaction holds no value for it, so a value already present is
   * kept. The default is the Boolean that BooleanValueReader reads from a one-entry map whose
   * value key holds FALSE. Only build calls this; the editor from edit applies no defaults.
   */
  public void applyDefaults(Transaction2 editor) {
    if (editor.get(GameDetailsProperties2.isHidden) == null) {
      Map map = MapBuilder.create()
          .put("value", Boolean.FALSE)
          .build();
      editor.put(GameDetailsProperties2.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
    }
  }

  @Override
  public final void initialize() {
    store.initialize();
  }

  @Override
  public LoadingState getLoadingIndicator() {
    return (LoadingState) getValue(GameDetailsProperties2.loadingIndicator);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    this.callbackRegistry.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public Boolean getIsHidden() {
    return (Boolean) getValue(GameDetailsProperties2.isHidden);
  }

  /**
   * Bypasses any open transaction and writes directly, so it is not held back by an editor's
   * pending apply.
   */
  public void setIsHidden(Boolean isHidden) {
    setValue(GameDetailsProperties2.isHidden, isHidden);
  }

  /**
   * Offers no isHidden setter; a new row gets the flag from applyDefaults at build, and it can be
   * changed later through setIsHidden.
   */
  public static class GameListBuilder {
    private final GameListModel target;

    private final Transaction2 editor;

    GameListBuilder() {
      this.target = new GameListModel();
      this.editor = target.beginEdit();
    }

    public GameListBuilder setAwayTeam(TeamItem awayTeam) {
      editor.put(GameDetailsProperties2.awayTeam, awayTeam);
      return this;
    }

    /**
     * Defaults go in before apply so the hidden flag is committed together with the other values.
     */
    public GameListModel build() {
      target.applyDefaults(editor);
      editor.apply();
      return target;
    }

    public GameListBuilder setError(ErrorState2 error) {
      editor.put(GameDetailsProperties2.error, error);
      return this;
    }

    public GameListBuilder setHeader(GameDetailsItem header) {
      editor.put(GameDetailsProperties2.header, header);
      return this;
    }

    public GameListBuilder setHomeTeam(TeamItem homeTeam) {
      editor.put(GameDetailsProperties2.homeTeam, homeTeam);
      return this;
    }

    public GameListBuilder setLoadingIndicator(LoadingState loadingIndicator) {
      editor.put(GameDetailsProperties2.loadingIndicator, loadingIndicator);
      return this;
    }

    public GameListBuilder setStartedGame(LiveGameItem startedGame) {
      editor.put(GameDetailsProperties2.startedGame, startedGame);
      return this;
    }

    public GameListBuilder setUpcomingGame(UpcomingGameItem upcomingGame) {
      editor.put(GameDetailsProperties2.upcomingGame, upcomingGame);
      return this;
    }
  }

  /**
   * Has the same setters as the builder but works on an existing row's transaction. It applies no
   * defaults, and its setters return the editor for chaining.
   */
  public static class GameListEditor {
    private final Transaction2 editor;

    GameListEditor(Transaction2 tx) {
      this.editor = tx;
    }

    /**
     * Commits every put made through this editor's setters in one step.
     */
    public void apply() {
      editor.apply();
    }

    public GameListEditor setAwayTeam(TeamItem awayTeam) {
      editor.put(GameDetailsProperties2.awayTeam, awayTeam);
      return this;
    }

    public GameListEditor setError(ErrorState2 error) {
      editor.put(GameDetailsProperties2.error, error);
      return this;
    }

    public GameListEditor setHeader(GameDetailsItem header) {
      editor.put(GameDetailsProperties2.header, header);
      return this;
    }

    public GameListEditor setHomeTeam(TeamItem homeTeam) {
      editor.put(GameDetailsProperties2.homeTeam, homeTeam);
      return this;
    }

    public GameListEditor setLoadingIndicator(LoadingState loadingIndicator) {
      editor.put(GameDetailsProperties2.loadingIndicator, loadingIndicator);
      return this;
    }

    public GameListEditor setStartedGame(LiveGameItem startedGame) {
      editor.put(GameDetailsProperties2.startedGame, startedGame);
      return this;
    }

    public GameListEditor setUpcomingGame(UpcomingGameItem upcomingGame) {
      editor.put(GameDetailsProperties2.upcomingGame, upcomingGame);
      return this;
    }
  }
}

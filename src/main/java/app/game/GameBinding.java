/*
 * Holds the display values of one game header card in a CallbackViewModel delegate, keyed by the
 * NamedFieldKeys in GameProperties. Instances come only from the Builder, which opens a single
 * transaction on a new binding, records the setter values, fills defaults and commits everything
 * in one apply from build. After construction, setValue and the setGameVenue and setHidden setters
 * write straight to the delegate without a transaction. Each getter looks up its key and casts the
 * result to the interface type. Observation, lifecycle, equality and hashing forward to the
 * delegate.
 */
package app.game;

public class GameBinding implements app.game.GameFields {

  private final app.viewmodel2.CallbackViewModel delegate = new app.viewmodel2.CallbackViewModel();

  /**
   * Must stay after the delegate field, because getObservable reads delegate while this
   * initializer runs.
   */
  private scratch.binding.ScratchObservableBridge callbacks = new scratch.binding.ScratchObservableBridge(
      this, getObservable());

  /**
   * Package-private, so outside code gets instances through builder(), which also applies the
   * isHidden default.
   */
  GameBinding() {}

  public static app.game.GameBinding.Builder builder() {
    return new app.game.GameBinding.Builder();
  }

  /**
   * Returns whatever the delegate holds for the key; a key never set yields whatever delegate.get
   * gives for a missing entry.
   */
  public Object getValue(app.viewmodel2.FieldKey prop) {
    return delegate.get(prop);
  }

  @Override
  public app.button.ImageSource getBackgroundImage() {
    return (app.button.ImageSource) getValue(GameProperties.backgroundImage);
  }

  @Override
  public app.indicator.ButtonViewModel getPrimaryActionButton() {
    return (app.indicator.ButtonViewModel) getValue(GameProperties.primaryActionButton);
  }

  public com.dralanor.scratch.core.event.SCRATCHObservable getObservable() {
    return delegate.observable();
  }

  @Override
  public final void retain() {
    delegate.retain();
  }

  /**
   * Writes immediately through setValue, unlike the Builder's setter of the same name, which only
   * records into a pending transaction.
   */
  public void setGameVenue(sports.game.TeamSide val) {
    setValue(GameProperties.gameVenue, val);
  }

  @Override
  public app.button.ImageSource getLeftTeamImage() {
    return (app.button.ImageSource) getValue(GameProperties.leftTeamImage);
  }

  @Override
  public app.model.state.TextModel getLeftTeamRecord() {
    return (app.model.state.TextModel) getValue(GameProperties.leftTeamRecord);
  }

  @Override
  public app.button.ImageSource getRightTeamImage() {
    return (app.button.ImageSource) getValue(GameProperties.rightTeamImage);
  }

  @Override
  public app.model.state.TextModel getTimeAndLocation() {
    return (app.model.state.TextModel) getValue(GameProperties.timeAndLocation);
  }

  @Override
  public void addOnPropertyChangedCallback(
      androidx.databinding.Observable.OnPropertyChangedCallback listener) {
    callbacks.addOnPropertyChangedCallback(listener);
  }

  @Override
  public com.dralanor.scratch.core.event.SCRATCHObservable observe(app.viewmodel2.FieldKey field) {
    return delegate.observe(field);
  }

  @Override
  public sports.game.TeamSide getGameVenue() {
    // The cast throws ClassCastException if something other than a TeamSide was stored under
    // gameVenue, which setValue's Object parameter allows.
    return (sports.game.TeamSide) getValue(GameProperties.gameVenue);
  }

  @Override
  public synchronized void cancel() {
    delegate.cancel();
  }

  @Override
  public app.model.state.TextModel getVersus() {
    return (app.model.state.TextModel) getValue(GameProperties.versus);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof app.game.GameBinding)) {
      return false;
    }
    app.game.GameBinding rhs = ((app.game.GameBinding) obj);
    // Equality and hashCode depend only on the delegate, so two bindings are equal when their
    // delegates are.
    return delegate.equals(rhs.delegate);
  }

  public void setHidden(java.lang.Boolean val) {
    setValue(GameProperties.isHidden, val);
  }

  /**
   * Bypasses transactions: the value reaches the delegate at once.
   */
  public void setValue(app.viewmodel2.FieldKey prop, Object value) {
    delegate.set(prop, value);
  }

  @Override
  public app.model.state.TextModel getDate() {
    return (app.model.state.TextModel) getValue(GameProperties.date);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  /**
   * Only fills isHidden when the pending transaction holds no value for it, so an explicit
   * setHidden on the Builder wins. The default is read as a Boolean from a one-entry map whose
   * "value" is FALSE. For example, a builder that never calls setHidden ends with isHidden false
   * after build.
   */
  public void initDefaults(app.viewmodel2.Transaction2 builder) {
    if (builder.get(GameProperties.isHidden) == null) {
      java.util.Map value = util.MapBuilder.create().put("value", java.lang.Boolean.FALSE).build();
      builder.put(GameProperties.isHidden, new annotations.BooleanValueReader().readBoolean(java.lang.Boolean.class, value));
    }
  }

  @Override
  public final void release() {
    delegate.release();
  }

  @Override
  public app.model.state.TextModel getRightTeamRecord() {
    return (app.model.state.TextModel) getValue(GameProperties.rightTeamRecord);
  }

  @Override
  public app.model.state.TextModel getSponsorTitle() {
    return (app.model.state.TextModel) getValue(GameProperties.sponsorTitle);
  }

  @Override
  public void removeOnPropertyChangedCallback(
      androidx.databinding.Observable.OnPropertyChangedCallback listener) {
    callbacks.removeOnPropertyChangedCallback(listener);
  }

  @Override
  public java.lang.Boolean isHidden() {
    return (java.lang.Boolean) getValue(GameProperties.isHidden);
  }

  /**
   * Opens a new transaction each call; the Builder takes exactly one in its constructor and reuses
   * it.
   */
  public synchronized app.viewmodel2.Transaction2 getValues() {
    return delegate.beginTransaction();
  }

  @Override
  public app.button.ImageSource getSponsorLogo() {
    return (app.button.ImageSource) getValue(GameProperties.sponsorLogo);
  }

  @Override
  public app.indicator.ButtonViewModel getSecondaryActionButton() {
    return (app.indicator.ButtonViewModel) getValue(GameProperties.secondaryActionButton);
  }

  public static class Builder {

    /**
     * The binding being assembled; it is returned as is by build.
     */
    private final app.game.GameBinding binding;

    private final app.viewmodel2.Transaction2 builder;

    /**
     * The transaction is opened once here, so every setter and the default from initDefaults go
     * into the same commit.
     */
    Builder() {
      binding = new app.game.GameBinding();
      builder = binding.getValues();
    }

    public app.game.GameBinding.Builder setBackgroundImage(app.button.ImageSource val) {
      builder.put(GameProperties.backgroundImage, val);
      return this;
    }

    /**
     * Defaults are added before apply so they land in the same commit. Values set after build do
     * not reach the binding unless apply runs again.
     */
    public app.game.GameBinding build() {
      binding.initDefaults(builder);
      builder.apply();
      return binding;
    }

    public app.game.GameBinding.Builder setDate(app.model.state.TextModel val) {
      builder.put(GameProperties.date, val);
      return this;
    }

    public app.game.GameBinding.Builder setGameVenue(sports.game.TeamSide val) {
      builder.put(GameProperties.gameVenue, val);
      return this;
    }

    public app.game.GameBinding.Builder setHidden(java.lang.Boolean val) {
      builder.put(GameProperties.isHidden, val);
      return this;
    }

    public app.game.GameBinding.Builder setLeftTeamImage(app.button.ImageSource val) {
      builder.put(GameProperties.leftTeamImage, val);
      return this;
    }

    public app.game.GameBinding.Builder setLeftTeamRecord(app.model.state.TextModel val) {
      builder.put(GameProperties.leftTeamRecord, val);
      return this;
    }

    public app.game.GameBinding.Builder setPrimaryActionButton(
        app.indicator.ButtonViewModel val) {
      builder.put(GameProperties.primaryActionButton, val);
      return this;
    }

    public app.game.GameBinding.Builder setRightTeamImage(app.button.ImageSource val) {
      builder.put(GameProperties.rightTeamImage, val);
      return this;
    }

    public app.game.GameBinding.Builder setRightTeamRecord(app.model.state.TextModel val) {
      builder.put(GameProperties.rightTeamRecord, val);
      return this;
    }

    public app.game.GameBinding.Builder setSecondaryActionButton(
        app.indicator.ButtonViewModel val) {
      builder.put(GameProperties.secondaryActionButton, val);
      return this;
    }

    public app.game.GameBinding.Builder setSponsorLogo(app.button.ImageSource val) {
      builder.put(GameProperties.sponsorLogo, val);
      return this;
    }

    public app.game.GameBinding.Builder setSponsorTitle(app.model.state.TextModel val) {
      builder.put(GameProperties.sponsorTitle, val);
      return this;
    }

    public app.game.GameBinding.Builder setTimeAndLocation(app.model.state.TextModel val) {
      builder.put(GameProperties.timeAndLocation, val);
      return this;
    }

    public app.game.GameBinding.Builder setVersus(app.model.state.TextModel val) {
      builder.put(GameProperties.versus, val);
      return this;
    }
  }
}

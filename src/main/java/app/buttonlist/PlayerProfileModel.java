/*
 * Stores a player's profile sections in one CallbackViewModel, keyed by the
 * PlayerDetailsProperties fields. Each getter reads its key through getProperty and casts the
 * result. Writes go through a PlayerProfileBuilder wrapped around the transaction from newEditor,
 * and the builder's commit applies that transaction. Data-binding callbacks pass through a
 * ScratchObservableBridge over the view model's observable. Lifecycle calls, observe, equals and
 * hashCode all delegate to that same view model.
 */
package app.buttonlist;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import ads.AdsHolder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class PlayerProfileModel
    implements
    PlayerProfile {
  /**
   * This field must stay declared above bridge, because bridge's initializer reads it through
   * getObservableSource. Java runs field initializers in declaration order, so swapping the two
   * would make that call hit a null field.
   */
  private final CallbackViewModel viewModel = new CallbackViewModel();
  private ScratchObservableBridge bridge = new ScratchObservableBridge(this, getObservableSource());

  /**
   * Package-private, so only subclasses inside app.buttonlist can create instances. Those
   * subclasses must also supply attachSection, which this abstract class does not implement.
   */
  PlayerProfileModel() {
  }

  @Override
  public PlayerBio getBio() {
    return (PlayerBio) this.getProperty(PlayerDetailsProperties.bio);
  }

  /**
   * Each call opens its own transaction. Keep the returned builder until commit, because its
   * setters fill only that one transaction.
   */
  public PlayerProfileBuilder newBuilder() {
    return new PlayerProfileBuilder(newEditor());
  }

  /**
   * Hands out the view model's event queue, not the observable that getObservableSource returns
   * and the bridge listens to.
   */
  public com.dralanor.scratch.core.event.SubscriptionGroup getObservable() {
    return viewModel.getEventQueue();
  }

  @Override
  public final void retain() {
    viewModel.retain();
  }

  /**
   * Synchronized on this model, as cancel is, so opening a transaction and cancelling never run at
   * once on the same instance.
   */
  public synchronized Transaction2 newEditor() {
    return viewModel.beginTransaction();
  }

  @Override
  public StatsSummary getStatsSummary() {
    return (StatsSummary) this.getProperty(PlayerDetailsProperties.statsSummary);
  }

  @Override
  public PlayerStatsView getCareerStats() {
    return (PlayerStatsView) this.getProperty(PlayerDetailsProperties.careerStats);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    bridge.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey key) {
    return viewModel.observe(key);
  }

  @Override
  public PlayerInfoTitlesView getInfos() {
    return (PlayerInfoTitlesView) this.getProperty(PlayerDetailsProperties.infos);
  }

  @Override
  public PlayerHeaderView getHeader() {
    return (PlayerHeaderView) this.getProperty(PlayerDetailsProperties.header);
  }

  @Override
  public synchronized void cancel() {
    viewModel.cancel();
  }

  /**
   * Equality rests only on the view model, and so does hashCode. Two profiles therefore match
   * exactly when their view models do, which keeps the two methods consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlayerProfileModel)) return false;
    PlayerProfileModel other = ((PlayerProfileModel) o);
    return viewModel.equals(other.viewModel);
  }

  @Override
  public AdsHolder getAd() {
    return (AdsHolder) this.getProperty(PlayerDetailsProperties.ad);
  }

  @Override
  public PlayerAttributes getAttributes() {
    return (PlayerAttributes) this.getProperty(PlayerDetailsProperties.attributes);
  }

  @Override
  public int hashCode() {
    return viewModel.hashCode();
  }

  /**
   * Every getter reads through this method and casts the result. A value of another type stored
   * under a key fails with ClassCastException when it is read.
   */
  public Object getProperty(FieldKey property) {
    return viewModel.get(property);
  }

  @Override
  public final void release() {
    viewModel.release();
  }

  public SCRATCHObservable getObservableSource() {
    return viewModel.observable();
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    bridge.removeOnPropertyChangedCallback(callback);
  }

  public static class PlayerProfileBuilder {
    private final Transaction2 values;

    PlayerProfileBuilder(Transaction2 values) {
      this.values = values;
    }

    public PlayerProfileBuilder setAd(AdsHolder ad) {
      values.put(PlayerDetailsProperties.ad, ad);
      return this;
    }

    public void commit() {
      values.apply();
    }

    public PlayerProfileBuilder setAttributes(PlayerAttributes attributes) {
      values.put(PlayerDetailsProperties.attributes, attributes);
      return this;
    }

    public PlayerProfileBuilder setBio(PlayerBio bio) {
      values.put(PlayerDetailsProperties.bio, bio);
      return this;
    }

    public PlayerProfileBuilder setCareerStats(PlayerStatsView careerStats) {
      values.put(PlayerDetailsProperties.careerStats, careerStats);
      return this;
    }

    public PlayerProfileBuilder setHeader(PlayerHeaderView header) {
      values.put(PlayerDetailsProperties.header, header);
      return this;
    }

    public PlayerProfileBuilder setInfos(PlayerInfoTitlesView infos) {
      values.put(PlayerDetailsProperties.infos, infos);
      return this;
    }

    public PlayerProfileBuilder setStatsSummary(StatsSummary statsSummary) {
      values.put(PlayerDetailsProperties.statsSummary, statsSummary);
      return this;
    }
  }

}

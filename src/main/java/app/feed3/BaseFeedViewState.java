/*
 * Holds the feed screen's state (cards, header, loading states, error, scroll flag and video
 * settings) as values stored under FeedViewProperties keys in a CallbackViewModel delegate, and
 * serves them through the FeedViewState getters. Reads go through getProperty, which casts the
 * stored value to each getter's type. Single writes go straight to the delegate through
 * setProperty. Batched writes go through edit(), whose builder puts values into a Transaction2 and
 * hands them to apply() on build(). Observers subscribe to the delegate's observable, per field
 * through observe, or as data-binding callbacks through the ScratchObservableBridge.
 */
package app.feed3;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.obrera.ObreRa;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.content.VideoSectionData;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseFeedViewState implements FeedViewState {
  /**
   * Single store behind every property; equality, hash code, retain, release, cancel and the event
   * queue all go to it.
   */
  private final CallbackViewModel delegate;
  /**
   * Adapts the delegate's observable to androidx data-binding callbacks; built once in the
   * constructor and not reassigned in this class.
   */
  private ScratchObservableBridge callbacks;

  /**
   * Package-private, so only classes in app.feed3 can subclass it.
   */
  BaseFeedViewState() {
    this.delegate = new CallbackViewModel();
    // Must follow the delegate assignment: getObservable() reads delegate, so swapping the two
    // lines would throw a NullPointerException.
    this.callbacks = new ScratchObservableBridge(this, getObservable());
  }

  /**
   * Each call opens a new transaction, and none of the builder's puts are passed on until its
   * build() calls apply().
   */
  public BaseFeedViewStateBuilder edit() {
    return new BaseFeedViewStateBuilder(getPropertyBuilder());
  }

  public Object getProperty(FieldKey field) {
    return delegate.get(field);
  }

  public SCRATCHObservable getObservable() {
    return delegate.observable();
  }

  @Override
  public FeedCards getFeed() {
    // Returns null when feed was never set; a value of another type stored under this key makes
    // the cast throw ClassCastException. The other getters cast the same way.
    return (FeedCards) getProperty(FeedViewProperties.feed);
  }

  @Override
  public final void retain() {
    delegate.retain();
  }

  @Override
  public VideoSectionData getVideoPlaybackConfig() {
    return (VideoSectionData) getProperty(FeedViewProperties.videoPlaybackConfig);
  }

  @Override
  public Boolean getScrollToTop() {
    return (Boolean) getProperty(FeedViewProperties.scrollToTop);
  }

  /**
   * Writes one key at once, outside any transaction opened by edit().
   */
  public void setProperty(FieldKey field, Object value) {
    delegate.set(field, value);
  }

  public void setScrollToTop(boolean scrollToTop) {
    // The primitive is boxed to Boolean, the type declared for the scrollToTop key.
    setProperty(FeedViewProperties.scrollToTop, scrollToTop);
  }

  @CallSuper
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    // Overrides must call super so the callback is still registered with the bridge.
    callbacks.addOnPropertyChangedCallback(callback);
  }

  @Override
  public SCRATCHObservable observe(FieldKey field) {
    return delegate.observe(field);
  }

  @Override
  public ObreRa getHeader() {
    return (ObreRa) getProperty(FeedViewProperties.header);
  }

  @Override
  public synchronized void cancel() {
    delegate.cancel();
  }

  @Override
  public LoadingState getLoading() {
    return (LoadingState) getProperty(FeedViewProperties.loading);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BaseFeedViewState)) {
      return false;
    } else {
      BaseFeedViewState customOther = (BaseFeedViewState) other;
      return delegate.equals(customOther.delegate);
    }
  }

  /**
   * Synchronized on this, the same lock as cancel(), so on one instance opening a transaction and
   * cancelling never run at the same time.
   */
  public synchronized Transaction2 getPropertyBuilder() {
    return delegate.beginTransaction();
  }

  @Override
  public ErrorState2 getError() {
    return (ErrorState2) getProperty(FeedViewProperties.error);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  public void setVideoPlaybackConfig(@Nullable VideoSectionData videoPlaybackConfig) {
    setProperty(FeedViewProperties.videoPlaybackConfig, videoPlaybackConfig);
  }

  @Override
  public final void release() {
    delegate.release();
  }

  @Override
  public LoadingState getPullToRefreshLoading() {
    return (LoadingState) getProperty(FeedViewProperties.pullToRefreshLoading);
  }

  @Override
  public LoadingState getMoreDataLoading() {
    return (LoadingState) getProperty(FeedViewProperties.moreDataLoading);
  }

  @CallSuper
  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    callbacks.removeOnPropertyChangedCallback(callback);
  }

  public SubscriptionGroup getEventBus() {
    // Hands out the delegate's event queue as a SubscriptionGroup.
    return delegate.getEventQueue();
  }

  /**
   * Fluent wrapper over one transaction: each setter returns this so calls chain, and build()
   * comes last to apply what was put.
   */
  public static class BaseFeedViewStateBuilder {
    private final Transaction2 properties;

    BaseFeedViewStateBuilder(Transaction2 transaction) {
      this.properties = transaction;
    }

    public void build() {
      properties.apply();
    }

    @NonNull
    public BaseFeedViewStateBuilder setError(ErrorState2 error) {
      properties.put(FeedViewProperties.error, error);
      return this;
    }

    @NonNull
    public BaseFeedViewStateBuilder setFeed(FeedCards feed) {
      properties.put(FeedViewProperties.feed, feed);
      return this;
    }

    @NonNull
    public BaseFeedViewStateBuilder setHeader(@Nullable ObreRa header) {
      properties.put(FeedViewProperties.header, header);
      return this;
    }

    @NonNull
    public BaseFeedViewStateBuilder setIsStatusBarDark(@Nullable Boolean isStatusBarDark) {
      // Written here but read back only through getProperty(FeedViewProperties.isStatusBarDark),
      // since this class declares no typed getter for it.
      properties.put(FeedViewProperties.isStatusBarDark, isStatusBarDark);
      return this;
    }

    @NonNull
    public BaseFeedViewStateBuilder setLoading(LoadingState loading) {
      properties.put(FeedViewProperties.loading, loading);
      return this;
    }

    @NonNull
    public BaseFeedViewStateBuilder setMoreDataLoading(LoadingState moreDataLoading) {
      properties.put(FeedViewProperties.moreDataLoading, moreDataLoading);
      return this;
    }

    @NonNull
    public BaseFeedViewStateBuilder setPullToRefreshLoading(
        LoadingState pullToRefreshLoading) {
      properties.put(FeedViewProperties.pullToRefreshLoading, pullToRefreshLoading);
      return this;
    }

    @NonNull
    public BaseFeedViewStateBuilder setScrollToTop(@Nullable Boolean scrollToTop) {
      properties.put(FeedViewProperties.scrollToTop, scrollToTop);
      return this;
    }

    @NonNull
    public BaseFeedViewStateBuilder setVideoPlaybackConfig(
        @Nullable VideoSectionData videoPlaybackConfig) {
      properties.put(FeedViewProperties.videoPlaybackConfig, videoPlaybackConfig);
      return this;
    }
  }
}

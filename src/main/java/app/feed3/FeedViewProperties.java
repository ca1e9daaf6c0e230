/*
 * Declares the nine field keys of the feed screen state and hands them to DirtyTrackedModel for a
 * BaseFeedViewState. BaseFeedViewState reads and writes its values under these same keys, so each
 * key's declared class must match the cast in the getter that reads it.
 */
package app.feed3;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.obrera.ObreRa;
import app.viewmodel2.NamedFieldKey;

import app.content.VideoSectionData;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedViewProperties extends DirtyTrackedModel {
  public static final NamedFieldKey feed =
      new NamedFieldKey("feed", "getFeed", "setFeed", FeedCards.class);
  public static final NamedFieldKey header =
      new NamedFieldKey("header", "getHeader", "setHeader", ObreRa.class);
  /**
   * One of three keys typed LoadingState; loading, moreDataLoading and pullToRefreshLoading hold
   * separate values.
   */
  public static final NamedFieldKey moreDataLoading =
      new NamedFieldKey(
          "moreDataLoading", "getMoreDataLoading", "setMoreDataLoading", LoadingState.class);
  public static final NamedFieldKey videoPlaybackConfig =
      new NamedFieldKey(
          "videoPlaybackConfig",
          "getVideoPlaybackConfig",
          "setVideoPlaybackConfig",
          VideoSectionData.class);
  public static final NamedFieldKey scrollToTop =
      new NamedFieldKey("scrollToTop", "getScrollToTop", "setScrollToTop", Boolean.class);
  /**
   * Its getter name has no get prefix, unlike the other keys in this class.
   */
  public static final NamedFieldKey isStatusBarDark =
      new NamedFieldKey("isStatusBarDark", "isStatusBarDark", "setIsStatusBarDark", Boolean.class);
  public static final NamedFieldKey loading =
      new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
  public static final NamedFieldKey error =
      new NamedFieldKey("error", "getError", "setError", ErrorState2.class);
  public static final NamedFieldKey pullToRefreshLoading =
      new NamedFieldKey(
          "pullToRefreshLoading",
          "getPullToRefreshLoading",
          "setPullToRefreshLoading",
          LoadingState.class);

  /**
   * All nine keys; a key left out of this list is not passed to DirtyTrackedModel, and the
   * unmodifiable wrapper rejects changes.
   */
  public static final List<? extends NamedFieldKey> propertyFields =
      Collections.unmodifiableList(
          Arrays.asList(
              feed,
              header,
              moreDataLoading,
              videoPlaybackConfig,
              scrollToTop,
              isStatusBarDark,
              loading,
              error,
              pullToRefreshLoading));

  /**
   * Typed to BaseFeedViewState, so only that class and its subclasses can be passed in.
   */
  public FeedViewProperties(BaseFeedViewState model, boolean changesTracked, boolean addReferences) {
    super(model, changesTracked, addReferences, propertyFields);
  }
}

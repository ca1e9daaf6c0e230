/*
 * Contract for the feed screen state: the feed, header, loading and scroll values, plus view-state
 * updates, refresh and article navigation.
 */
package app.feed3;

import app.button.ErrorState;
import app.button.LoadingController;
import app.button.LoadingState;
import app.challenges.ChallengesListener;
import app.home.TabScreen;
import app.obrera.ObreRa;
import app.route.Route;
import app.content.VideoSectionData;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface FeedViewState extends TabScreen, ErrorState, LoadingController, ChallengesListener {
  void updateViewState(FeedItem state);

  void setViewState(FeedItem state);

  FeedCards getFeed();

  SCRATCHObservable observeState();

  void refresh();

  LoadingState getMoreDataLoading();

  LoadingState getPullToRefreshLoading();

  void showArticle(Route route);

  VideoSectionData getVideoPlaybackConfig();

  /**
   * Returns a Boolean that may be null, while the setter below takes a primitive, so null cannot
   * be set through it.
   */
  Boolean getScrollToTop();

  void setScrollToTop(boolean shouldScrollToTop);

  ObreRa getHeader();
}

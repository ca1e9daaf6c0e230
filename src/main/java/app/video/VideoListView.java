/*
 * Contract for the video list screen model: page fields, a hook to request the next page, and
 * start, stop, onStart and onStop fixed to ObservableView's defaults.
 */
package app.video;

import java.util.List;

import app.button.ErrorState;
import app.button.LoadingState;
import app.button.ObservableView;
import screen.ScreenViewModel;
import app.ui.cell.NavigationBarItem;

public interface VideoListView
        extends ObservableView, ErrorState, ScreenViewModel {
    VideoListModel getVideoList();

    VideoItemModel getHeader();

    void subscribeHasNextPage();

    List getTags();
    NavigationBarItem getToolbar();
    LoadingState getMoreDataLoading();

    @Override
    default void start() { ObservableView.super.start(); }

    @Override
    default void onStart() { ObservableView.super.onStart(); }

    @Override
    default void stop() { ObservableView.super.stop(); }

    @Override
    default void onStop() { ObservableView.super.onStop(); }
}

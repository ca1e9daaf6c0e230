/*
 * Screen contract for the news view: toolbar, more-data loading state, news list and a trigger to
 * check for further pages.
 */
package app.list;

import app.ui.cell.NavigationBarItem;
import app.button.ErrorState;
import app.button.LoadingState;
import app.button.ObservableView;

public interface NewsScreen extends ObservableView, ErrorState {

    void checkHasNextPage();

    NavigationBarItem getToolbar();

    LoadingState getMoreDataLoading();

    NewsList getNewsList();
}

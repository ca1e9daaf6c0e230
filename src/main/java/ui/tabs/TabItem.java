/*
 * One pager tab: it supplies its view, title and page animator (which may be null) and can
 * refresh, and its show and hide hooks do nothing by default.
 */
package ui.tabs;

import android.view.View;

import androidx.lifecycle.LifecycleObserver;

public abstract class TabItem implements LifecycleObserver {
    public abstract View createView();

    public abstract PageAnimator getPageAnimator();

    public abstract String getTitle2();

    public abstract void refresh();

    public void onShow() {
    }

    public void onHide() {
    }
}

/*
 * Installs a HabsRefreshView as the pull-to-refresh indicator of a RecyclerRefreshLayout and
 * registers the listener that handles refreshes.
 */
package app.ui2;

import android.widget.FrameLayout;

import com.dordetro.app.feed.HabsRefreshView;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

import app.resources.AppResources;
import kotlin.jvm.internal.Intrinsics;
import ui.statusbar.ContextUtils;

public abstract class RefreshLayoutKt {
    public static final void setupRefreshLayout(RecyclerRefreshLayout layout, RecyclerRefreshLayout.OnRefreshListener listener) {
        Intrinsics.checkNotNullParameter(layout, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        HabsRefreshView habsRefreshView = new HabsRefreshView(layout.getContext());
        int refreshHeight = ContextUtils.getDimensionPixelSize(layout.getContext(), AppResources.ResourceIdGroupTwo.refreshHeight);
        // The indicator spans the layout's full width; its height is the pixel size of a dimension
        // resource, read through the layout's own context.
        layout.setRefreshView(habsRefreshView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, refreshHeight));
        layout.setOnRefreshListener(listener);
    }
}

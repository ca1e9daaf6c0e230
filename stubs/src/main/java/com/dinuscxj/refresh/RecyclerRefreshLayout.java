// Stand-in for the RecyclerRefreshLayout library view (com.dinuscxj.refresh), which no registry
// serves: pull-to-refresh handed on to androidx SwipeRefreshLayout. Only the members the app calls.
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RecyclerRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public RecyclerRefreshLayout(Context context) {
        super(context);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    /** The library draws this view while refreshing; here SwipeRefreshLayout's own spinner shows instead. */
    public void setRefreshView(View refreshView, ViewGroup.LayoutParams layoutParams) {
        this.refreshView = refreshView;
    }

    private View refreshView;
}

/*
 * Abstract holder for one screen layout's views: a frame container, an included header binding, a
 * toolbar, an ad recycler view and a list. It also carries a nullable page variable, which
 * concrete subclasses apply through setPage.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.video.VideoListView;
import com.dordetro.app.common.ad.AdRecyclerView;
import com.dordetro.app.common.view.ToolbarView;

public abstract class AdListBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageListBinding headerBar;
    @NonNull
    public final ToolbarView toolbar;
    @NonNull
    public final AdRecyclerView adView;
    @NonNull
    public final RecyclerView list;
    /**
     * The constructor does not assign this field, so it stays null until a subclass sets it.
     */
    @Nullable
    protected VideoListView mPage;

    /**
     * Only stores the view references passed in. The argument order differs from the field order,
     * and toolbar comes last, so callers must pass it in that position.
     */
    protected AdListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             FrameLayout container, ImageListBinding headerBar, AdRecyclerView adView,
                             RecyclerView list, ToolbarView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerBar = headerBar;
        this.adView = adView;
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setPage(@Nullable VideoListView page);
}

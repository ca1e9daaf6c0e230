/*
 * Abstract binding base for a paged list layout. It keeps the background image, spacer, divider,
 * page indicator, pager RecyclerView and title, plus a PagedListViewModel field that a subclass
 * binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import postgame2.PagedListViewModel;

public abstract class PagerIndicatorBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final View divider;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final RecyclerView pagerList;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView titleView;
    protected PagedListViewModel mViewModel;

    /**
     * Subclasses must pass views in this parameter order: background, spacer, divider, indicator,
     * list, title. The int is the local field count handed to ViewDataBinding.
     */
    protected PagerIndicatorBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView background, Space spacer, View divider, PageIndicatorView pageIndicator, RecyclerView pagerList, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.divider = divider;
        this.pageIndicator = pageIndicator;
        this.pagerList = pagerList;
        this.spacer = spacer;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable PagedListViewModel viewModel);
}

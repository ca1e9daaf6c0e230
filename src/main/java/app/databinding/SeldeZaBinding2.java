/*
 * Holds references to a list screen's fast scroller, recycler view and refresh layout, plus a
 * ListViewModel that a subclass receives through setModel. The two static inflate methods inflate
 * the play_by_play layout resource without a parent and cast the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.ad.AdRecyclerView;
import com.dordetro.app.gamedetails.seldeza.GameDetailsSeldeZaFastScroller;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

import app.cards.ListViewModel;
import app.resources.Layouts;

public abstract class SeldeZaBinding2 extends ViewDataBinding {
    @NonNull
    public final GameDetailsSeldeZaFastScroller fastScrollerView;
    @NonNull
    public final AdRecyclerView recyclerView;
    @NonNull
    public final RecyclerRefreshLayout refreshLayout;
    /**
     * Never assigned in this class.
     */
    protected ListViewModel mModel;

    public abstract void setModel(@Nullable ListViewModel listViewModel);

    @NonNull
    public static SeldeZaBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so callers don't need to supply one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeldeZaBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a root that is not attached to any view.
        // The cast throws if that layout's binding is not a SeldeZaBinding2.
        return (SeldeZaBinding2) ViewDataBinding.inflateInternal(inflater, Layouts.play_by_play, null, false, component);
    }

    protected SeldeZaBinding2(Object bindingComponent, View root, int localFieldCount, GameDetailsSeldeZaFastScroller fastScrollerView, AdRecyclerView recyclerView, RecyclerRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.fastScrollerView = fastScrollerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

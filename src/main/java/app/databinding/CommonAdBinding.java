/*
 * Abstract base binding for a layout with an ad banner view and a RecyclerView; subclasses
 * implement setData to bind the CalendarState kept in mData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar2.CalendarState;

import com.dordetro.app.common.view.CommonAdBannerView;

public abstract class CommonAdBinding extends ViewDataBinding {
    protected CalendarState mData;
    public final CommonAdBannerView adBannerView;
    public final RecyclerView recyclerView;

    protected CommonAdBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , CommonAdBannerView adBannerView
        , RecyclerView recyclerView
        ) {
        // The two views are passed in by the subclass constructor and kept in final fields for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.adBannerView = adBannerView;
        this.recyclerView = recyclerView;
    }

    public abstract void setData(CalendarState data);
}

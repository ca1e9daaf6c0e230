/*
 * Declares the abstract data-binding holder for the common_carousel_view layout: a RecyclerView
 * and an empty-state TextView, with a CarouselView variable kept in mCarousel. The static inflate
 * methods are the entry point and return the concrete binding that the data-binding runtime
 * creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dossier.feed.CarouselView;
import resources.ResourceLayouts;

public abstract class ListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  protected CarouselView mCarousel;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public static ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds its binding; because the layout is fixed
    // here, the result is cast to this type.
    return (ListBinding) ViewDataBinding.inflateInternal(inflater, ResourceLayouts.common_carousel_view, root, attachToRoot, bindingComponent);
  }

}

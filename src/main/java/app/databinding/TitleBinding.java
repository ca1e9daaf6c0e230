/*
 * Declares the abstract data-binding holder for the list_title_view layout: a single title
 * TextView, with an ArticleItem kept in mViewModel. The static inflate overloads inflate that
 * layout with either the default or a given DataBindingComponent and return its concrete binding.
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

import article.ArticleItem;
import resources.ResourceLayouts;

public abstract class TitleBinding extends ViewDataBinding {

  public final TextView titleText;

  protected ArticleItem mViewModel;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TitleBinding) ViewDataBinding.inflateInternal(inflater, ResourceLayouts.list_title_view, root, attachToRoot, bindingComponent);
  }

}

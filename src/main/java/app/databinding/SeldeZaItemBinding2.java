/*
 * Abstract binding base that exposes the five views of a list item and a ContentViewModel field,
 * and whose static inflate helpers build the play_by_play_item layout through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import content.ContentViewModel;
import app.resources.ResourceIdTable;

/**
 * Databinding for item in list.
 */
public abstract class SeldeZaItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Held for subclasses; nothing in this class reads it.
   */
  protected ContentViewModel model;

  protected SeldeZaItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView icon, TextView title, TextView subtitle,
      TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
  }

  @NonNull
  public static SeldeZaItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeldeZaItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal returns a ViewDataBinding, so this cast succeeds only when the layout's
    // binding is this type or one of its subclasses.
    return (SeldeZaItemBinding2)inflateInternal(inflater, ResourceIdTable.play_by_play_item, root, attachToRoot, bindingComponent);
  }
}

/*
 * Binds the favourite badge layout, a single ImageView, so callers can reach it both as the root
 * and as favIcon. inflate creates the view and bind wraps it.
 */
package com.dranotix.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotix.retail.R;

public final class MenuItemFavBadgeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Always the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final ImageView favIcon;

  private MenuItemFavBadgeBinding(@NonNull ImageView rootView, @NonNull ImageView favIcon) {
    this.rootView = rootView;
    this.favIcon = favIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemFavBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemFavBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so a true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.menu_item_fav_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemFavBadgeBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with the message rootView. No child lookup is needed because
    // the only named view is the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView favIcon = (ImageView) rootView;
    return new MenuItemFavBadgeBinding((ImageView) rootView, favIcon);
  }
}

/*
 * Binds the toolbar layout, whose root is a Toolbar, to typed fields for navigationView, a
 * horizontal scroll view, and subtitle, timer and title text views. inflate builds the tree and
 * passes its root to bind. The checkout and purchase bindings call bind directly on their included
 * toolbar view. An instance is made only when every child is found.
 */
package com.dranotix.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.retail.R;

public final class TmToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView navigationView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final Toolbar toolbar;

  private TmToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView navigationView,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView subtitle,
      @NonNull TextView timer, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.timer = timer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TmToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout parameters. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tm_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmToolbarBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Children are checked in the order navigationView, scrollView, subtitle, timer, title. The
    // first one absent leaves its id in id and jumps past the return. For example, if only timer
    // is missing, the message names the timer entry and title is never checked.
    missingId: {
      id = R.ViewIds.navigationView;
      TextView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.ViewIds.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is not looked up by id, and the cast throws ClassCastException if the given view
      // is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new TmToolbarBinding((Toolbar) rootView, navigationView, scrollView, subtitle, timer,
          title, toolbar);
    }
    // Converts the stored id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

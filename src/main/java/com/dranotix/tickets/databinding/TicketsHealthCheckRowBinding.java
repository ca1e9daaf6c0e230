/*
 * Binds the health check row: a cross image and two text views. bind looks them up in the order
 * red_cross, health_check_required, health_check_more_info, and stops at the first absent one with
 * a NullPointerException that names it. The inflate overloads only create the tree and feed its
 * root to bind; TicketsTicketsScreenBinding also calls bind directly on the row it finds in its
 * own layout.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranotix.tickets.R;

/**
 * Holds typed references to the views of tickets_health_check_row. Every field is non-null once bind returns.
 */
public final class TicketsHealthCheckRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView redCross;

  @NonNull
  public final TextView healthCheckRequired;

  @NonNull
  public final TextView healthCheckMoreInfo;

  private TicketsHealthCheckRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView redCross, @NonNull TextView healthCheckRequired, @NonNull TextView healthCheckMoreInfo) {
    this.rootView = rootView;
    this.redCross = redCross;
    this.healthCheckRequired = healthCheckRequired;
    this.healthCheckMoreInfo = healthCheckMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsHealthCheckRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsHealthCheckRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tickets_health_check_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsHealthCheckRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress; if health_check_more_info alone is missing, the first
      // two lookups succeed and the break leaves id set to it.
      id = R.id.red_cross;
      ImageView redCross = ViewBindings.findChildViewById(rootView, id);
      if (redCross == null) {
        break missingId;
      }

      id = R.id.health_check_required;
      TextView healthCheckRequired = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckRequired == null) {
        break missingId;
      }

      id = R.id.health_check_more_info;
      TextView healthCheckMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckMoreInfo == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new TicketsHealthCheckRowBinding((LinearLayout) rootView, redCross, healthCheckRequired, healthCheckMoreInfo);
    }
    // The int id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

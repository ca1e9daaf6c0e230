/*
 * Gives typed access to the countdown timer section's value text and name text. The inflate
 * overloads build the tree and give its root to bind, which finds the value first and the name
 * second. If either is absent, bind throws a NullPointerException with the missing view's resource
 * name rather than returning a binding.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranotix.tickets.R;

/**
 * Holds typed references to the views of tickets_view_countdown_timer_section. Every field is non-null once bind returns.
 */
public final class TicketsViewCountdownTimerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketsTimerSectionValue;

  @NonNull
  public final TextView ticketsTimerSectionName;

  private TicketsViewCountdownTimerSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView ticketsTimerSectionValue, @NonNull TextView ticketsTimerSectionName) {
    this.rootView = rootView;
    this.ticketsTimerSectionValue = ticketsTimerSectionValue;
    this.ticketsTimerSectionName = ticketsTimerSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewCountdownTimerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewCountdownTimerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does it on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.tickets_view_countdown_timer_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewCountdownTimerSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set ahead of each lookup so the failure path can name it; a section missing only
      // tickets_timer_section_name reports that id after the value was found.
      id = R.id.tickets_timer_section_value;
      TextView ticketsTimerSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTimerSectionValue == null) {
        break missingId;
      }

      id = R.id.tickets_timer_section_name;
      TextView ticketsTimerSectionName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTimerSectionName == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast.
      return new TicketsViewCountdownTimerSectionBinding((LinearLayout) rootView, ticketsTimerSectionValue, ticketsTimerSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

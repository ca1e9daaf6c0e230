/*
 * Resolves the events screen's tab layout, Compose banner host and pager for callers. The inflate
 * overloads create the tree and hand the root to bind, which looks the three views up in that
 * fixed order and stops at the first one that is absent. On success every field is set; otherwise
 * a NullPointerException carries the missing view's resource name.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dranotix.tickets.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds typed references to the views of tickets_fragment_events. Every field is non-null once bind returns.
 */
public final class TicketsFragmentEventsBinding implements ViewBinding {
  /**
   * Kept as the LinearLayout that bind cast it to, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout ticketsEventsTabLayout;

  @NonNull
  public final ComposeView ticketsPendingAssignsBanner;

  @NonNull
  public final ViewPager2 ticketsEventsPager;

  private TicketsFragmentEventsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout ticketsEventsTabLayout, @NonNull ComposeView ticketsPendingAssignsBanner, @NonNull ViewPager2 ticketsEventsPager) {
    this.rootView = rootView;
    this.ticketsEventsTabLayout = ticketsEventsTabLayout;
    this.ticketsPendingAssignsBanner = ticketsPendingAssignsBanner;
    this.ticketsEventsPager = ticketsEventsPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // addView below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so after a break id still names the failed
      // view; a layout lacking only tickets_events_pager reports that id, because the tab layout
      // and banner were found first.
      id = R.id.tickets_events_tab_layout;
      TabLayout ticketsEventsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEventsTabLayout == null) {
        break missingId;
      }

      id = R.id.tickets_pending_assigns_banner;
      ComposeView ticketsPendingAssignsBanner = ViewBindings.findChildViewById(rootView, id);
      if (ticketsPendingAssignsBanner == null) {
        break missingId;
      }

      id = R.id.tickets_events_pager;
      ViewPager2 ticketsEventsPager = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEventsPager == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new TicketsFragmentEventsBinding((LinearLayout) rootView, ticketsEventsTabLayout, ticketsPendingAssignsBanner, ticketsEventsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Looks up a swipe-refresh container and a RecyclerView inside the event list layout, whose root
 * is a FrameLayout. The inflate overloads build the tree and call bind, which finds the
 * swipe-refresh view first and the list second. If either is absent, bind throws a
 * NullPointerException with that view's resource name instead of returning.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranotix.tickets.R;

/**
 * Holds typed references to the views of tickets_fragment_events_list. Every field is non-null once bind returns.
 */
public final class TicketsFragmentEventsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout ticketsSwEventList;

  @NonNull
  public final RecyclerView ticketsRvEventList;

  private TicketsFragmentEventsListBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout ticketsSwEventList, @NonNull RecyclerView ticketsRvEventList) {
    this.rootView = rootView;
    this.ticketsSwEventList = ticketsSwEventList;
    this.ticketsRvEventList = ticketsRvEventList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentEventsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the addView below does that only when asked
    // and then relies on a non-null parent.
    View root = inflater.inflate(R.layout.tickets_fragment_events_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentEventsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is written before the lookup, a missing tickets_sw_event_list breaks out with
      // id still equal to it, and the list is not looked up at all.
      id = R.id.tickets_sw_event_list;
      SwipeRefreshLayout ticketsSwEventList = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSwEventList == null) {
        break missingId;
      }

      id = R.id.tickets_rv_event_list;
      RecyclerView ticketsRvEventList = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRvEventList == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new TicketsFragmentEventsListBinding((FrameLayout) rootView, ticketsSwEventList, ticketsRvEventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

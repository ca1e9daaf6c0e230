/*
 * Binds the event tickets activity layout: a toolbar, a ConstraintLayout and a content FrameLayout
 * inside a LinearLayout root. inflate creates the root and passes it to bind, which finds the
 * three ids in order. bind returns the binding only if all three are present, and otherwise throws
 * a NullPointerException naming the missing one.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranotix.tickets.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds typed references to the views of tickets_activity_event_tickets. Every field is non-null once bind returns.
 */
public final class TicketsActivityEventTicketsBinding implements ViewBinding {
  /**
   * getRoot returns this outer LinearLayout, not the ConstraintLayout field, despite that field's
   * name.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar ticketsTbEventTickets;

  @NonNull
  public final ConstraintLayout ticketsClActivityTicketsRoot;

  @NonNull
  public final FrameLayout ticketsFlTicketContent;

  private TicketsActivityEventTicketsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar ticketsTbEventTickets, @NonNull ConstraintLayout ticketsClActivityTicketsRoot, @NonNull FrameLayout ticketsFlTicketContent) {
    this.rootView = rootView;
    this.ticketsTbEventTickets = ticketsTbEventTickets;
    this.ticketsClActivityTicketsRoot = ticketsClActivityTicketsRoot;
    this.ticketsFlTicketContent = ticketsFlTicketContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityEventTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityEventTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; the parent, if any, only lends layout params
    // until addView runs.
    View root = inflater.inflate(R.layout.tickets_activity_event_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityEventTicketsBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id at the failed lookup and skips the return.
    missingId: {
      id = R.id.tickets_tb_event_tickets;
      MaterialToolbar ticketsTbEventTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTbEventTickets == null) {
        break missingId;
      }

      id = R.id.tickets_cl_activity_tickets_root;
      ConstraintLayout ticketsClActivityTicketsRoot = ViewBindings.findChildViewById(rootView, id);
      if (ticketsClActivityTicketsRoot == null) {
        break missingId;
      }

      id = R.id.tickets_fl_ticket_content;
      FrameLayout ticketsFlTicketContent = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlTicketContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TicketsActivityEventTicketsBinding((LinearLayout) rootView, ticketsTbEventTickets, ticketsClActivityTicketsRoot, ticketsFlTicketContent);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the experience action layout: four buttons and a LinearLayout root. The inflate overloads
 * create the root and hand it to bind. bind finds the buttons in a fixed order and builds the
 * object only if all four exist. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranotix.tickets.R;

/**
 * Holds typed references to the views of tickets_action_buttons_experience_events. Every field is non-null once bind returns.
 */
public final class TicketsActionButtonsExperienceEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ticketsExperienceActionUpgradeTickets;

  @NonNull
  public final Button ticketsExperienceActionSitwithfriendsTickets;

  @NonNull
  public final Button ticketsExperienceActionNotgoingTickets;

  @NonNull
  public final Button ticketsExperienceActionCancel;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private TicketsActionButtonsExperienceEventsBinding(@NonNull LinearLayout rootView, @NonNull Button ticketsExperienceActionUpgradeTickets, @NonNull Button ticketsExperienceActionSitwithfriendsTickets, @NonNull Button ticketsExperienceActionNotgoingTickets, @NonNull Button ticketsExperienceActionCancel) {
    this.rootView = rootView;
    this.ticketsExperienceActionUpgradeTickets = ticketsExperienceActionUpgradeTickets;
    this.ticketsExperienceActionSitwithfriendsTickets = ticketsExperienceActionSitwithfriendsTickets;
    this.ticketsExperienceActionNotgoingTickets = ticketsExperienceActionNotgoingTickets;
    this.ticketsExperienceActionCancel = ticketsExperienceActionCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActionButtonsExperienceEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActionButtonsExperienceEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value the new root, so bind sees the layout itself; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.tickets_action_buttons_experience_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActionButtonsExperienceEventsBinding bind(@NonNull View rootView) {
    // Holds the current id so the throw can name it after a break.
    int id;
    missingId: {
      // E.g. a layout lacking the not-going button passes the first two lookups, then breaks with
      // that id set.
      id = R.id.tickets_experience_action_upgrade_tickets;
      Button ticketsExperienceActionUpgradeTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsExperienceActionUpgradeTickets == null) {
        break missingId;
      }

      id = R.id.tickets_experience_action_sitwithfriends_tickets;
      Button ticketsExperienceActionSitwithfriendsTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsExperienceActionSitwithfriendsTickets == null) {
        break missingId;
      }

      id = R.id.tickets_experience_action_notgoing_tickets;
      Button ticketsExperienceActionNotgoingTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsExperienceActionNotgoingTickets == null) {
        break missingId;
      }

      id = R.id.tickets_experience_action_cancel;
      Button ticketsExperienceActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsExperienceActionCancel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new TicketsActionButtonsExperienceEventsBinding((LinearLayout) rootView, ticketsExperienceActionUpgradeTickets, ticketsExperienceActionSitwithfriendsTickets, ticketsExperienceActionNotgoingTickets, ticketsExperienceActionCancel);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

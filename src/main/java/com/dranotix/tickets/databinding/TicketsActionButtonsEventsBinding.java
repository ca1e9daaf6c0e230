/*
 * Inflates or binds the event action-button layout and exposes nine of its child views as final
 * fields, with the LinearLayout root behind getRoot. Both inflate overloads end in bind, which
 * looks the ids up one after another. The object is built only when every one is found; a missing
 * view ends in a NullPointerException that names its resource.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranotix.tickets.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of tickets_action_buttons_events. Every field is non-null once bind returns.
 */
public final class TicketsActionButtonsEventsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ticketsBtnSendTickets;

  @NonNull
  public final ProgressBar ticketsBtnSendProgress;

  @NonNull
  public final FrameLayout ticketsFlSellTicketsWrapper;

  @NonNull
  public final MaterialButton ticketsBtnSellTickets;

  @NonNull
  public final ProgressBar ticketsBtnSellProgress;

  @NonNull
  public final FrameLayout ticketsFlExperienceWrapper;

  @NonNull
  public final MaterialButton ticketsBtnExperience;

  @NonNull
  public final FrameLayout ticketsFlMoreOptionsWrapper;

  @NonNull
  public final MaterialButton ticketsBtnMoreOptions;

  /**
   * Private, so only bind creates instances and each one holds every view.
   */
  private TicketsActionButtonsEventsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton ticketsBtnSendTickets, @NonNull ProgressBar ticketsBtnSendProgress, @NonNull FrameLayout ticketsFlSellTicketsWrapper, @NonNull MaterialButton ticketsBtnSellTickets, @NonNull ProgressBar ticketsBtnSellProgress, @NonNull FrameLayout ticketsFlExperienceWrapper, @NonNull MaterialButton ticketsBtnExperience, @NonNull FrameLayout ticketsFlMoreOptionsWrapper, @NonNull MaterialButton ticketsBtnMoreOptions) {
    this.rootView = rootView;
    this.ticketsBtnSendTickets = ticketsBtnSendTickets;
    this.ticketsBtnSendProgress = ticketsBtnSendProgress;
    this.ticketsFlSellTicketsWrapper = ticketsFlSellTicketsWrapper;
    this.ticketsBtnSellTickets = ticketsBtnSellTickets;
    this.ticketsBtnSellProgress = ticketsBtnSellProgress;
    this.ticketsFlExperienceWrapper = ticketsFlExperienceWrapper;
    this.ticketsBtnExperience = ticketsBtnExperience;
    this.ticketsFlMoreOptionsWrapper = ticketsFlMoreOptionsWrapper;
    this.ticketsBtnMoreOptions = ticketsBtnMoreOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static TicketsActionButtonsEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActionButtonsEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the new root rather than the parent; the
    // parent still supplies layout params, and addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.tickets_action_buttons_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActionButtonsEventsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that failed.
    int id;
    // Any break skips the return and falls through to the throw below.
    missingId: {
      // Lookups run in this order and stop at the first missing view, e.g. a missing send progress
      // bar ends the search before the sell wrapper is tried.
      id = R.id.tickets_btn_send_tickets;
      MaterialButton ticketsBtnSendTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSendTickets == null) {
        break missingId;
      }

      id = R.id.tickets_btn_send_progress;
      ProgressBar ticketsBtnSendProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSendProgress == null) {
        break missingId;
      }

      id = R.id.tickets_fl_sell_tickets_wrapper;
      FrameLayout ticketsFlSellTicketsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlSellTicketsWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_btn_sell_tickets;
      MaterialButton ticketsBtnSellTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSellTickets == null) {
        break missingId;
      }

      id = R.id.tickets_btn_sell_progress;
      ProgressBar ticketsBtnSellProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSellProgress == null) {
        break missingId;
      }

      id = R.id.tickets_fl_experience_wrapper;
      FrameLayout ticketsFlExperienceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlExperienceWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_btn_experience;
      MaterialButton ticketsBtnExperience = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnExperience == null) {
        break missingId;
      }

      id = R.id.tickets_fl_more_options_wrapper;
      FrameLayout ticketsFlMoreOptionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlMoreOptionsWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_btn_more_options;
      MaterialButton ticketsBtnMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnMoreOptions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TicketsActionButtonsEventsBinding((LinearLayout) rootView, ticketsBtnSendTickets, ticketsBtnSendProgress, ticketsFlSellTicketsWrapper, ticketsBtnSellTickets, ticketsBtnSellProgress, ticketsFlExperienceWrapper, ticketsBtnExperience, ticketsFlMoreOptionsWrapper, ticketsBtnMoreOptions);
    }
    // getResourceName gives the "package:type/entry" form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the refund actions layout: a sell button with its progress bar, an inner LinearLayout and
 * a cancel button, under a LinearLayout root. Inflation always ends in bind. bind checks the four
 * ids in order and either returns a fully filled object or throws a NullPointerException naming
 * the first id it did not find.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranotix.tickets.R;

/**
 * Holds typed references to the views of tickets_action_buttons_refund_actions. Every field is non-null once bind returns.
 */
public final class TicketsActionButtonsRefundActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ticketsBtnSellAction;

  @NonNull
  public final ProgressBar ticketsBtnSellActionProgress;

  /**
   * Typed as a LinearLayout, so callers can add rows to it as children.
   */
  @NonNull
  public final LinearLayout ticketsLlDynamicActions;

  @NonNull
  public final Button ticketsRefundActionCancel;

  private TicketsActionButtonsRefundActionsBinding(@NonNull LinearLayout rootView, @NonNull Button ticketsBtnSellAction, @NonNull ProgressBar ticketsBtnSellActionProgress, @NonNull LinearLayout ticketsLlDynamicActions, @NonNull Button ticketsRefundActionCancel) {
    this.rootView = rootView;
    this.ticketsBtnSellAction = ticketsBtnSellAction;
    this.ticketsBtnSellActionProgress = ticketsBtnSellActionProgress;
    this.ticketsLlDynamicActions = ticketsLlDynamicActions;
    this.ticketsRefundActionCancel = ticketsRefundActionCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActionButtonsRefundActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActionButtonsRefundActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root; attachment, when asked, happens
    // with addView.
    View root = inflater.inflate(R.layout.tickets_action_buttons_refund_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActionButtonsRefundActionsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw, with id left at the failed resource.
    missingId: {
      id = R.id.tickets_btn_sell_action;
      Button ticketsBtnSellAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSellAction == null) {
        break missingId;
      }

      id = R.id.tickets_btn_sell_action_progress;
      ProgressBar ticketsBtnSellActionProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnSellActionProgress == null) {
        break missingId;
      }

      id = R.id.tickets_ll_dynamic_actions;
      LinearLayout ticketsLlDynamicActions = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLlDynamicActions == null) {
        break missingId;
      }

      id = R.id.tickets_refund_action_cancel;
      Button ticketsRefundActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRefundActionCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new TicketsActionButtonsRefundActionsBinding((LinearLayout) rootView, ticketsBtnSellAction, ticketsBtnSellActionProgress, ticketsLlDynamicActions, ticketsRefundActionCancel);
    }
    // Builds the message from the resource name of the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

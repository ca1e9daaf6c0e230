/*
 * Turns the cancel dialog layout into a binding. Both inflate overloads build the view tree and
 * pass its root to bind, which looks up the cancel button and then the okay button. A failed
 * lookup leaves the labelled block and ends in a NullPointerException naming the missing id, so a
 * partial binding is never returned.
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
 * Holds typed references to the views of tickets_fragment_cancel_dialog. Every field is non-null once bind returns.
 */
public final class TicketsFragmentCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ticketsBtnCancel;

  @NonNull
  public final Button ticketsBtnOkay;

  private TicketsFragmentCancelDialogBinding(@NonNull LinearLayout rootView, @NonNull Button ticketsBtnCancel, @NonNull Button ticketsBtnOkay) {
    this.rootView = rootView;
    this.ticketsBtnCancel = ticketsBtnCancel;
    this.ticketsBtnOkay = ticketsBtnOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching follows under the caller's flag,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.tickets_fragment_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the absent view; if only
      // tickets_btn_okay is missing, id holds its value at the break.
      id = R.id.tickets_btn_cancel;
      Button ticketsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnCancel == null) {
        break missingId;
      }

      id = R.id.tickets_btn_okay;
      Button ticketsBtnOkay = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnOkay == null) {
        break missingId;
      }

      return new TicketsFragmentCancelDialogBinding((LinearLayout) rootView, ticketsBtnCancel, ticketsBtnOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

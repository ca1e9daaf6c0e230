/*
 * Binds the base bottom sheet layout: three text views, a fragment container, a transfer button,
 * an overlay view and a progress frame, all under a FrameLayout root. Both inflate overloads
 * finish in bind. bind checks the seven ids one after another and builds the binding only when
 * every view is found. Otherwise it throws a NullPointerException with the resource name of the
 * first missing id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranotix.tickets.R;

/**
 * Holds typed references to the views of tickets_fragment_base_bottom_sheet. Every field is non-null once bind returns.
 */
public final class TicketsFragmentBaseBottomSheetBinding implements ViewBinding {
  /**
   * A FrameLayout here, unlike the LinearLayout roots of the other bindings; bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ticketsTvBack;

  @NonNull
  public final TextView ticketsTvForward;

  @NonNull
  public final TextView ticketsTvMessageSend;

  /**
   * Kept as a FrameLayout reference, so fragments can be placed in it by its view id.
   */
  @NonNull
  public final FrameLayout ticketsFragmentsContainer;

  @NonNull
  public final Button ticketsBtnInitiateTransfer;

  /**
   * Declared as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View ticketsResellOverlayMain;

  @NonNull
  public final FrameLayout ticketsFlProgress;

  /**
   * Private; reached only from bind after all seven views are found.
   */
  private TicketsFragmentBaseBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView ticketsTvBack, @NonNull TextView ticketsTvForward, @NonNull TextView ticketsTvMessageSend, @NonNull FrameLayout ticketsFragmentsContainer, @NonNull Button ticketsBtnInitiateTransfer, @NonNull View ticketsResellOverlayMain, @NonNull FrameLayout ticketsFlProgress) {
    this.rootView = rootView;
    this.ticketsTvBack = ticketsTvBack;
    this.ticketsTvForward = ticketsTvForward;
    this.ticketsTvMessageSend = ticketsTvMessageSend;
    this.ticketsFragmentsContainer = ticketsFragmentsContainer;
    this.ticketsBtnInitiateTransfer = ticketsBtnInitiateTransfer;
    this.ticketsResellOverlayMain = ticketsResellOverlayMain;
    this.ticketsFlProgress = ticketsFlProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root and not the parent; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can see which id failed.
    int id;
    missingId: {
      // Lookups stop at the first gap, e.g. a missing forward text view breaks before the message
      // view is tried.
      id = R.id.tickets_tv_back;
      TextView ticketsTvBack = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvBack == null) {
        break missingId;
      }

      id = R.id.tickets_tv_forward;
      TextView ticketsTvForward = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvForward == null) {
        break missingId;
      }

      id = R.id.tickets_tv_message_send;
      TextView ticketsTvMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvMessageSend == null) {
        break missingId;
      }

      id = R.id.tickets_fragments_container;
      FrameLayout ticketsFragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFragmentsContainer == null) {
        break missingId;
      }

      id = R.id.tickets_btn_initiate_transfer;
      Button ticketsBtnInitiateTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnInitiateTransfer == null) {
        break missingId;
      }

      id = R.id.tickets_resell_overlay_main;
      View ticketsResellOverlayMain = ViewBindings.findChildViewById(rootView, id);
      if (ticketsResellOverlayMain == null) {
        break missingId;
      }

      id = R.id.tickets_fl_progress;
      FrameLayout ticketsFlProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and must be one.
      return new TicketsFragmentBaseBottomSheetBinding((FrameLayout) rootView, ticketsTvBack, ticketsTvForward, ticketsTvMessageSend, ticketsFragmentsContainer, ticketsBtnInitiateTransfer, ticketsResellOverlayMain, ticketsFlProgress);
    }
    // Only reached by a break; the failed id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

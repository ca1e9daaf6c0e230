/*
 * Gives typed access to the popup window's title, description and close image. The inflate
 * overloads build the tree and pass the root to bind, which checks the three views in order and
 * builds the binding only after all of them are found. A missing view ends bind with a
 * NullPointerException naming its id.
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
 * Holds typed references to the views of tickets_popup_window. Every field is non-null once bind returns.
 */
public final class TicketsPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketsTvPopupTitle;

  @NonNull
  public final TextView ticketsTvPopupDescription;

  /**
   * The close control is an ImageView in this layout, not a Button.
   */
  @NonNull
  public final ImageView ticketsBtnClose;

  private TicketsPopupWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView ticketsTvPopupTitle, @NonNull TextView ticketsTvPopupDescription, @NonNull ImageView ticketsBtnClose) {
    this.rootView = rootView;
    this.ticketsTvPopupTitle = ticketsTvPopupTitle;
    this.ticketsTvPopupDescription = ticketsTvPopupDescription;
    this.ticketsBtnClose = ticketsBtnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout params; attaching happens below under the caller's flag and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.tickets_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the failure path names the right view: with
      // tickets_tv_popup_description missing, id holds that id when the break runs, and
      // tickets_btn_close is never searched.
      id = R.id.tickets_tv_popup_title;
      TextView ticketsTvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvPopupTitle == null) {
        break missingId;
      }

      id = R.id.tickets_tv_popup_description;
      TextView ticketsTvPopupDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvPopupDescription == null) {
        break missingId;
      }

      id = R.id.tickets_btn_close;
      ImageView ticketsBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnClose == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout.
      return new TicketsPopupWindowBinding((LinearLayout) rootView, ticketsTvPopupTitle, ticketsTvPopupDescription, ticketsBtnClose);
    }
    // Resolves the numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

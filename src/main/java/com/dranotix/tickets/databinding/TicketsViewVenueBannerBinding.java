/*
 * Binds the venue banner, a LinearLayout holding one text view. bind is the single check: it finds
 * tickets_view_venue_banner_text or throws a NullPointerException naming it, and the inflate
 * overloads just create the tree first. TicketsTicketsScreenBinding calls this bind on the banner
 * it finds in the tickets screen.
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
 * Holds typed references to the views of tickets_view_venue_banner. Every field is non-null once bind returns.
 */
public final class TicketsViewVenueBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketsViewVenueBannerText;

  private TicketsViewVenueBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView ticketsViewVenueBannerText) {
    this.rootView = rootView;
    this.ticketsViewVenueBannerText = ticketsViewVenueBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewVenueBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewVenueBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_view_venue_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewVenueBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break always leaves id set to this text view's id.
      id = R.id.tickets_view_venue_banner_text;
      TextView ticketsViewVenueBannerText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewVenueBannerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast.
      return new TicketsViewVenueBannerBinding((LinearLayout) rootView, ticketsViewVenueBannerText);
    }
    // The numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

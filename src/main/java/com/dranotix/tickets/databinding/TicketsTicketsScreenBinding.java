/*
 * Binds the tickets screen layout, including two included sub-layouts. The inflate overloads build
 * the tree and pass its root to bind, which resolves eight children in a fixed order; the venue
 * banner and the health check row are found as plain views and then handed to their own binding's
 * bind. Any absent view stops bind with a NullPointerException naming it, and a nested bind throws
 * the same way for a view missing inside its sub-layout. Callers reach, for example, the banner
 * text through ticketsViewVenueBanner.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dranotix.tickets.R;
import com.rd.PageIndicatorView;

/**
 * Holds typed references to the views of tickets_tickets_screen. Every field is non-null once bind returns.
 */
public final class TicketsTicketsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot gives the included banner view.
   */
  @NonNull
  public final TicketsViewVenueBannerBinding ticketsViewVenueBanner;

  @NonNull
  public final ScrollView ticketsScrollview;

  @NonNull
  public final ViewPager ticketsVpEventTickets;

  @NonNull
  public final PageIndicatorView ticketsCpiTickets;

  /**
   * Also a nested binding, built from the included row by TicketsHealthCheckRowBinding.bind.
   */
  @NonNull
  public final TicketsHealthCheckRowBinding ticketsHealthCheckRow;

  @NonNull
  public final TextView ticketsTransferResaleDisabled;

  @NonNull
  public final LinearLayout ticketsTicketsInternalModuleContainer;

  @NonNull
  public final LinearLayout ticketsTicketsExternalModuleContainer;

  private TicketsTicketsScreenBinding(@NonNull LinearLayout rootView, @NonNull TicketsViewVenueBannerBinding ticketsViewVenueBanner, @NonNull ScrollView ticketsScrollview, @NonNull ViewPager ticketsVpEventTickets, @NonNull PageIndicatorView ticketsCpiTickets, @NonNull TicketsHealthCheckRowBinding ticketsHealthCheckRow, @NonNull TextView ticketsTransferResaleDisabled, @NonNull LinearLayout ticketsTicketsInternalModuleContainer, @NonNull LinearLayout ticketsTicketsExternalModuleContainer) {
    this.rootView = rootView;
    this.ticketsViewVenueBanner = ticketsViewVenueBanner;
    this.ticketsScrollview = ticketsScrollview;
    this.ticketsVpEventTickets = ticketsVpEventTickets;
    this.ticketsCpiTickets = ticketsCpiTickets;
    this.ticketsHealthCheckRow = ticketsHealthCheckRow;
    this.ticketsTransferResaleDisabled = ticketsTransferResaleDisabled;
    this.ticketsTicketsInternalModuleContainer = ticketsTicketsInternalModuleContainer;
    this.ticketsTicketsExternalModuleContainer = ticketsTicketsExternalModuleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsTicketsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsTicketsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_tickets_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsTicketsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included banner is first found by its include id, so a missing include breaks here
      // with id set to tickets_view_venue_banner.
      id = R.id.tickets_view_venue_banner;
      View ticketsViewVenueBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewVenueBannerView == null) {
        break missingId;
      }
      // Runs before the remaining lookups; if the banner lacks its text view, this call throws and
      // the scroll view and later views are not searched.
      TicketsViewVenueBannerBinding ticketsViewVenueBanner = TicketsViewVenueBannerBinding.bind(ticketsViewVenueBannerView);

      id = R.id.tickets_scrollview;
      ScrollView ticketsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (ticketsScrollview == null) {
        break missingId;
      }

      id = R.id.tickets_vp_event_tickets;
      ViewPager ticketsVpEventTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVpEventTickets == null) {
        break missingId;
      }

      id = R.id.tickets_cpi_tickets;
      PageIndicatorView ticketsCpiTickets = ViewBindings.findChildViewById(rootView, id);
      if (ticketsCpiTickets == null) {
        break missingId;
      }

      id = R.id.tickets_health_check_row;
      // Looked up as a plain View; TicketsHealthCheckRowBinding.bind then casts it to LinearLayout
      // and finds its cross and two texts.
      View ticketsHealthCheckRowView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsHealthCheckRowView == null) {
        break missingId;
      }
      TicketsHealthCheckRowBinding ticketsHealthCheckRow = TicketsHealthCheckRowBinding.bind(ticketsHealthCheckRowView);

      id = R.id.tickets_transfer_resale_disabled;
      TextView ticketsTransferResaleDisabled = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferResaleDisabled == null) {
        break missingId;
      }

      // The two module containers are checked last, internal before external; if only the external
      // one is missing, all earlier views and both nested bindings have already been built by the
      // time id reaches it.
      id = R.id.tickets_tickets_internal_module_container;
      LinearLayout ticketsTicketsInternalModuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketsInternalModuleContainer == null) {
        break missingId;
      }

      id = R.id.tickets_tickets_external_module_container;
      LinearLayout ticketsTicketsExternalModuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketsExternalModuleContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the nested bindings are stored as built, not their root
      // views.
      return new TicketsTicketsScreenBinding((LinearLayout) rootView, ticketsViewVenueBanner, ticketsScrollview, ticketsVpEventTickets, ticketsCpiTickets, ticketsHealthCheckRow, ticketsTransferResaleDisabled, ticketsTicketsInternalModuleContainer, ticketsTicketsExternalModuleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

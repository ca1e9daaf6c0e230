/*
 * Turns purchase-flow callbacks into app analytics models and passes them to an optional listener
 * given at construction. Each callback first rejects null arguments. If a listener is set, the
 * callback converts the discovery event with toEvent, or with toOrder when an order is included,
 * and calls one listener method. toEvent and toOrder share toAttractions and replace a missing
 * name or discovery ID with an empty string. The menu, sub-page and manage-tickets callbacks never
 * notify the listener.
 */
package app.tickets2;

import app.analytics2.TicketmasterAnalyticsEvent;
import app.analytics2.Attraction;
import app.analytics2.TicketmasterAttraction;
import app.analytics2.TicketmasterPurchaseEventModel;
import app.auth3.AuthenticationListener;
import util.StringUtils;

import com.dranotix.discoveryapi.models.DiscoveryAttraction;
import com.dranotix.discoveryapi.models.DiscoveryEvent;
import com.dranotix.purchase.action.TMCheckoutEndReason;
import com.dranotix.purchase.action.TMPurchaseMenuItem;
import com.dranotix.purchase.action.TMPurchaseSubPage;
import com.dranotix.purchase.action.TMTicketSelectionEndReason;
import com.dranotix.purchase.entity.TMPurchaseOrder;
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseAnalyticsAdapter implements TMPurchaseUserAnalyticsListener {
    private final AuthenticationListener listener;

    public PurchaseAnalyticsAdapter(AuthenticationListener authenticationListener) {
        this.listener = authenticationListener;
    }

    /**
     * Maps each attraction to a TicketmasterAttraction in list order. It keeps the host ID and
     * name as given but replaces a null discovery ID with an empty string. A null list gives null
     * rather than an empty list.
     */
    private final List<Attraction> toAttractions(List<? extends DiscoveryAttraction> list) {
        ArrayList result;
        String discoveryId;
        if (list != null) {
            List<? extends DiscoveryAttraction> attractions = list;
            // collectionSizeOrDefault uses the list's size as the initial capacity; it falls back
            // to 10 only for iterables that are not collections.
            ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(attractions, 10));
            for (DiscoveryAttraction discoveryAttraction : attractions) {
                TicketmasterAttraction.Builder builder = TicketmasterAttraction.builder();
                String discoveryID = discoveryAttraction.getDiscoveryID();
                if (discoveryID == null) {
                    discoveryId = "";
                } else {
                    discoveryId = discoveryID;
                }
                converted.add(builder.discoveryId(discoveryId).hostId(discoveryAttraction.getHostID()).name(discoveryAttraction.getName()).build());
            }
            result = converted;
        } else {
            result = null;
        }
        return result;
    }

    private final TicketmasterAnalyticsEvent toEvent(DiscoveryEvent discoveryEvent) {
        TicketmasterAnalyticsEvent.Builder builder = TicketmasterAnalyticsEvent.builder();
        String name = discoveryEvent.getName();
        // One empty string serves as the fallback for both the name and the discovery ID. The name
        // is settled before text is overwritten with the discovery ID. Swapping these steps would
        // give a null name the discovery ID instead of an empty string.
        String text = "";
        if (name == null) {
            name = text;
        }
        TicketmasterAnalyticsEvent.Builder withHost = builder.name(name).hostId(discoveryEvent.getHostID());
        String discoveryID = discoveryEvent.getDiscoveryID();
        if (discoveryID != null) {
            text = discoveryID;
        }
        // The start date goes through StringUtils.toEventDate and the attractions through
        // toAttractions, which may hand null to the builder.
        TicketmasterAnalyticsEvent build = withHost.discoveryId(text).date(StringUtils.toEventDate(discoveryEvent.getStartDate())).attractions(toAttractions(discoveryEvent.getAttractions())).build();
        // Throws if the builder returns null, so callers never receive a null event.
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    private final TicketmasterPurchaseEventModel toOrder(DiscoveryEvent discoveryEvent, TMPurchaseOrder purchaseOrder) {
        TicketmasterPurchaseEventModel.Builder builder = TicketmasterPurchaseEventModel.builder();
        String name = discoveryEvent.getName();
        String text = "";
        if (name == null) {
            name = text;
        }
        TicketmasterPurchaseEventModel.Builder withHost = builder.name(name).hostId(discoveryEvent.getHostID());
        String discoveryID = discoveryEvent.getDiscoveryID();
        if (discoveryID != null) {
            text = discoveryID;
        }
        // Builds the same event fields as toEvent, then adds the order's identifier, base and
        // grand totals, currency code, resale flag and ticket quantity.
        TicketmasterPurchaseEventModel build = withHost.discoveryId(text).date(StringUtils.toEventDate(discoveryEvent.getStartDate())).attractions(toAttractions(discoveryEvent.getAttractions())).purchaseId(purchaseOrder.getIdentifier()).basePriceTotal(purchaseOrder.getBasePriceTotal()).currencyCode(purchaseOrder.getCurrencyCode()).grandTotal(purchaseOrder.getGrandTotal()).isResale(purchaseOrder.isResale()).ticketQuantity(purchaseOrder.getTicketQuantity()).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    @Override
    public void onCheckoutFinished(DiscoveryEvent discoveryEvent, TMCheckoutEndReason endReason) {
        // These Kotlin checks throw an exception naming the parameter if the purchase SDK passes
        // null.
        Intrinsics.checkNotNullParameter(discoveryEvent, "event");
        Intrinsics.checkNotNullParameter(endReason, "reason");
        AuthenticationListener authenticationListener = this.listener;
        // The listener may be null, so an event is converted only when something will receive it.
        if (authenticationListener != null) {
            authenticationListener.onRefreshFailed(toEvent(discoveryEvent));
        }
    }

    @Override
    public void onCheckoutStarted(DiscoveryEvent discoveryEvent) {
        Intrinsics.checkNotNullParameter(discoveryEvent, "event");
        AuthenticationListener authenticationListener = this.listener;
        if (authenticationListener != null) {
            authenticationListener.onAccountUnlinked(toEvent(discoveryEvent));
        }
    }

    @Override
    public void onManageMyTicketsOpened(DiscoveryEvent discoveryEvent) {
        // Only validates the argument; opening manage-tickets produces no analytics.
        Intrinsics.checkNotNullParameter(discoveryEvent, "event");
    }

    /**
     * Menu selections are validated and then dropped.
     */
    @Override
    public void onMenuItemSelected(DiscoveryEvent discoveryEvent, TMPurchaseMenuItem menuItem) {
        Intrinsics.checkNotNullParameter(discoveryEvent, "event");
        Intrinsics.checkNotNullParameter(menuItem, "menuItemSelected");
    }

    @Override
    public void onSubPageOpened(DiscoveryEvent discoveryEvent, TMPurchaseSubPage subPage) {
        Intrinsics.checkNotNullParameter(discoveryEvent, "event");
        Intrinsics.checkNotNullParameter(subPage, "subPage");
    }

    @Override
    public void onTicketPurchased(DiscoveryEvent discoveryEvent, TMPurchaseOrder purchaseOrder) {
        Intrinsics.checkNotNullParameter(discoveryEvent, "event");
        Intrinsics.checkNotNullParameter(purchaseOrder, "order");
        AuthenticationListener authenticationListener = this.listener;
        if (authenticationListener != null) {
            // Purchases use toOrder so the order's totals and quantity travel with the event.
            authenticationListener.onError(toOrder(discoveryEvent, purchaseOrder));
        }
    }

    @Override
    public void onTicketSelectionFinished(DiscoveryEvent discoveryEvent, TMTicketSelectionEndReason endReason) {
        Intrinsics.checkNotNullParameter(discoveryEvent, "event");
        Intrinsics.checkNotNullParameter(endReason, "reason");
        AuthenticationListener authenticationListener = this.listener;
        if (authenticationListener != null) {
            authenticationListener.onSessionExpired(toEvent(discoveryEvent));
        }
    }

    @Override
    public void onTicketSelectionStarted(DiscoveryEvent discoveryEvent) {
        Intrinsics.checkNotNullParameter(discoveryEvent, "event");
        AuthenticationListener authenticationListener = this.listener;
        if (authenticationListener != null) {
            authenticationListener.onAccountLinked(toEvent(discoveryEvent));
        }
    }
}

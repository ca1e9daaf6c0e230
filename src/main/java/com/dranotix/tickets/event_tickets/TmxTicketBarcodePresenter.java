/*
 * Drives a ticket barcode view from a model and a seat suppression manager. start shows progress,
 * then either a Super Bowl layout or the heading, ticket body, seat restrictions and customer
 * data, hides progress, and finally shows the entry gate and seat suppression views. displayTicket
 * picks one of four displays: an assign preview, a deliverable notice, a delayed notice, or
 * secured entry with wallet buttons. updateTickets swaps the model's ticket and repeats only that
 * choice as a soft refresh. Every view call goes through getView() with no null check, so a view
 * must be attached before start or updateTickets.
 */
package com.dranotix.tickets.event_tickets;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dranotix.presencesdk.event_tickets.TMXCustomerData;
import com.dranotix.presencesdk.event_tickets.TMXSeatData;
import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser;
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignEntityKt;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUI;
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUIKt;

class TmxTicketBarcodePresenter extends BasePresenter<TmxTicketBarcodeContract.View> implements TmxTicketBarcodeContract.Presenter {
    private TmxTicketBarcodeModel model;
    private ConfigManager configManager;
    private SeatSupressionManager mSeatSupressionManager;

    TmxTicketBarcodePresenter(@NonNull TmxTicketBarcodeModel model, ConfigManager configManager, SeatSupressionLabels seatSupressionLabels) {
        this.model = model;
        this.configManager = configManager;
        // Built once from the ticket the model holds at construction; updateTickets does not
        // recreate it.
        mSeatSupressionManager = new SeatSupressionManager(configManager, model.getEventTicket(), seatSupressionLabels);
    }

    /**
     * Builds the assign ticket preview, or an empty preview when the assign data is incomplete.
     *
     * @param ticket      the secure assign ticket
     * @param eventTicket the event ticket it belongs to
     */
    private TicketPreviewUI createTicketPreview(AssignSecureTicket ticket, EventTicket eventTicket) {
        // The ticket must be non-null and the event ticket must carry both a ticket id and an
        // event id. displayTicket also lands here for identity entry with no assign data, which
        // yields the empty preview below.
        if (hasValidAssign(ticket, eventTicket)) {
            CurrentUser currentUser = AssignInjector.INSTANCE.getPsdkBridge().getCurrentUser();
            return TicketPreviewUIKt.mapToUI(AssignEntityKt.mapToData(ticket, eventTicket.mTicketId, eventTicket.mEventId, currentUser), currentUser, null);
        } else {
            // This empty preview has a blank string in the second slot and nulls everywhere else.
            return new TicketPreviewUI(null, "", null, null, null, null);
        }
    }

    /**
     * If there is a CustomerReferenceNumber add it to the view
     * If there is a TMXCustomerDisplayName add it to the view
     *
     * @param customerData customer data of the ticket
     */
    private void displayCustomerData(TMXCustomerData customerData) {
        if (customerData != null) {
            if (customerData.getCustomerReferenceNumber() != null) {
                getView().displayCustomerReferenceNumber(customerData.getCustomerReferenceNumber());
            }

            if (customerData.getCustomerDisplayName() != null) {
                // Only the display-name holder is null-checked, so its name value is passed on as
                // returned, even if null.
                getView().displayCustomerName(customerData.getCustomerDisplayName().getDisplayName());
            }
        }
    }

    /**
     * If there are Seat Restrictions add them to the view
     *
     * @param seatData seat data of the ticket
     */
    private void displaySeatData(TMXSeatData seatData) {
        if (seatData != null && seatData.getSeatRestrictions() != null) {
            getView().displaySeatRestrictions(seatData.getSeatRestrictions());
        }
    }

    /**
     * Shows the assign preview for identity entry or assigned tickets; otherwise a deliverable,
     * delayed or regular ticket depending on delivery type and render status.
     *
     * @param isSoftRefresh whether this is a refresh of an already shown ticket
     */
    private void displayTicket(boolean isSoftRefresh) {

        EventTicket eventTicket = model.getEventTicket();
        AssignSecureTicket assign = model.getAssign();

        // Identity entry takes this branch even without assign data and returns before any
        // delivery or barcode logic runs.
        if (isIdentityEntry(eventTicket) || hasValidAssign(assign, eventTicket)) {
            TicketPreviewUI ui = createTicketPreview(assign, eventTicket);
            getView().displayAssignTicket(ui);
            return;
        }

        // Any delivery type other than null, "NONE" or "UNKNOWN" (case-insensitive) wins over the
        // delayed and render-status checks.
        if (model.getDeliveryServiceType() != null && !"NONE".equalsIgnoreCase(model.getDeliveryServiceType())
                && !"UNKNOWN".equalsIgnoreCase(model.getDeliveryServiceType())) {
            getView().displayDeliverableTicket(model.getDeliveryServiceType(), false);
        } else if (model.isTicketDelayed()) {
            getView().displayDelayedTicket();
        } else if (model.getRenderStatus() != null && model.getRenderStatus().equalsIgnoreCase("AVAILABLE")
                || model.getRenderStatus() != null && model.getRenderStatus().equalsIgnoreCase("NOT AVAILABLE")
                && !isSoftRefresh && (!TextUtils.isEmpty(model.getAppropiateBarcodeNumber()) || !TextUtils.isEmpty(model.getBarcodeUrl()))) {
            // && binds tighter than ||, so "AVAILABLE" alone reaches here. "NOT AVAILABLE" reaches
            // here only on a full start that also has a barcode number or a barcode URL. A soft
            // refresh of a "NOT AVAILABLE" ticket redraws nothing.
            handleTicketDisplay();
        }
    }

    /**
     * Shows the secured entry view and the wallet buttons for the current segment type.
     */
    private void handleTicketDisplay() {
        // The barcode number is shown when a barcode exists, when there is no wallet JWT, or when
        // the segment type is none of the four listed. For example, segment "NFC" with a JWT and
        // an empty barcode passes null, false. getSegmentType is only dereferenced when the
        // barcode is empty and a JWT is present.
        if (model.getBarcode() != null && !model.getBarcode().isEmpty()
                || model.getAndroidWalletJwt() == null
                || (!model.getSegmentType().equals(TmxTicketBarcodeModel.SegmentType.NFC_ROTATING_SYMBOLOGY.name())
                && !model.getSegmentType().equals(TmxTicketBarcodeModel.SegmentType.NFC.name())
                && !model.getSegmentType().equals(TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name())
                && !model.getSegmentType().equals(TmxTicketBarcodeModel.SegmentType.BARCODE.name()))) {
            // The second argument is true only for third-party sources.
            getView().displaySecuredEntryView(model.getAppropiateBarcodeNumber(), (model.getTicketSource() == EventSource.THIRD_PARTY));
        } else {
            getView().displaySecuredEntryView(null, false);
        }

        // At most one wallet button is enabled. With a JWT, no binding shows save-to-phone and
        // binding shows Google Wallet; without a JWT, both stay off. Both setters are always
        // called, so a previously shown button is turned off.
        boolean showGoogleWallet = false;
        boolean showAndroidPay = false;
        if (null != model.getAndroidWalletJwt()) {
            if (!model.getBindingRequired()) {
                showAndroidPay = true;
            } else {
                showGoogleWallet = true;
            }
        }
        getView().displaySaveToPhoneButton(showAndroidPay);
        getView().displayGoogleWalletButton(showGoogleWallet);
        // equalsIgnoreCase returns false for null, so capture is disabled for every segment type
        // other than BARCODE, including a missing one.
        if (!TmxTicketBarcodeModel.SegmentType.BARCODE.name().equalsIgnoreCase(model.getSegmentType())) {
            getView().disableScreenCapture();
        }
    }


    private boolean hasValidAssign(AssignSecureTicket ticket, EventTicket eventTicket) {
        return ticket != null && eventTicket.mTicketId != null && eventTicket.mEventId != null;
    }

    private boolean isIdentityEntry(EventTicket eventTicket) {
        return eventTicket.isIdentityEntry();
    }

    @Override
    public String getEventId() {
        return model.getEventTicket().getEventId();
    }

    @Override
    public String getTicketId() {
        return model.getEventTicket().mTicketId;
    }

    @Override
    public void handleLiveNationColorization() {
        // Colorization needs view support plus branding with wayFinding and colors. It then passes
        // the active background, label and foreground values.
        if (getView().isAppSupportingColorization() && model.getHostV3Branding() != null && model.getHostV3Branding().wayFinding != null) {
            EventTicket.HostV3Branding.WayFinding.Colors colors = model.getHostV3Branding().wayFinding.colors;
            if (colors != null) {
                String background = colors.background.active;
                String label = colors.label.active;
                String foreground = colors.foreground.active;
                getView().applyLiveNationColorization(background, label, foreground);
            }
        }
    }

    @Override
    public void saveToAndroidPayClicked() {

        // The save URL is paired with the event id only.
        getView().displayAndroidPay(model.getSaveToAndroidPayUrl(), model.getEventTicket().mEventId);

    }

    @Override
    public void saveToGoogleWalletClicked() {
        // This uses the same save URL as the Android Pay path but passes the whole event ticket.
        getView().displayGoogleWallet(model.getSaveToAndroidPayUrl(), model.getEventTicket());
    }

    @Override
    public void start(boolean isSoftRefresh, Resources resources) {

        // Display runs synchronously between these progress calls. The entry gate and seat
        // suppression views come afterwards in both the Super Bowl and regular paths.
        getView().showProgress(true);

        if (model.isForTheSuperbowl()) {
            getView().displaySuperBowlTicket(
                    model.getSectionInfo(),
                    model.getRowInfo(),
                    model.getSeatInfo(),
                    model.getDelivery()
            );
        } else {
            getView().displayTicketHeading(model.getTicketHeading());
            // The soft-refresh flag is passed through so that "NOT AVAILABLE" tickets are only
            // drawn on a full start.
            displayTicket(isSoftRefresh);
            displaySeatData(model.getSeatData(resources));
            displayCustomerData(model.getCustomerData());
        }

        getView().showProgress(false);

        if (!TextUtils.isEmpty(model.getEntryGate())) {
            getView().displayEntryGate(model.getEntryGate());
        }

        getView().displaySeatSupressionViews(mSeatSupressionManager.invoke());
    }

    @Override
    public void updateTickets(EventTicket eventTicket) {
        // Only the ticket display is redone, as a soft refresh. The heading, seat restrictions,
        // customer data and entry gate keep what start showed.
        model.updateEventTicket(eventTicket);
        displayTicket(true);
    }
}

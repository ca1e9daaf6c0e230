/*
 * Builds the ordered list of title/value rows shown on a ticket details screen from one
 * EventTicket. getTicketData creates a mutable list and passes it through a fixed sequence of
 * private add helpers, each appending zero or more rows, so the call order there is the display
 * order. Most titles are localized strings from Context resources. Values vary in type (text, a
 * TicketDetailsHostUSCAWithGA wrapper, or a list of BreakdownPrice), so whatever renders the list
 * must check each value's type. Seat text is decided by SeatSupressionManager, and the account
 * number comes from UserInfoManager.
 */
package com.dranotix.tickets.event_tickets.details

import android.content.Context

import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.SeatSupressionLabels
import com.dranotix.tickets.event_tickets.SeatSupressionManager
import com.dranotix.tickets.event_tickets.TicketDetailsHostUSCAWithGA
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.BreakdownPrice
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.event_tickets.getDisplayTextForLabel
import com.dranotix.presencesdk.event_tickets.getFormattedSeatInfoLabel
import com.dranotix.tickets.event_tickets.getSeatInfo
import com.dranotix.tickets.event_tickets.isTicketHostUSCA
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.presencesdk.util.getCurrencyFromPriceBreakdown
import com.dranotix.presencesdk.util.getFormattedPriceWithCurrencyByLocale

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal object TmxTicketDetailsHelper {

    /**
     * Returns a read-only copy of the working list, so later changes to that list cannot reach the
     * caller; even a sparse ticket yields at least two rows, because the seat-location and
     * event-name helpers add a row in every case.
     */
    fun getTicketData(configManager: ConfigManager, context: Context, ticketDetails: EventTicket): List<Pair<CharSequence, Any?>> {
        val ticketData = mutableListOf<Pair<CharSequence, Any?>>()
        addSeatLocation(ticketData, ticketDetails.mSectionLabel, context, configManager, ticketDetails)
        addEventNameAndDateTime(ticketData, context, ticketDetails)
        addEntryInfo(ticketData, context, ticketDetails)
        addTicketInfo(ticketData, context, ticketDetails)
        addBarcodeNumber(ticketData, context, ticketDetails)
        addVenueNameAndDetails(ticketData, context, ticketDetails)
        addTicketType(ticketData, context, ticketDetails)
        addTicketAttributes(ticketData, context, ticketDetails)
        addPurchaseDate(ticketData, context, ticketDetails)
        addTicketPrice(ticketData, context, ticketDetails)
        addTermsAndConditions(ticketData, context, ticketDetails)
        return ticketData.toList()
    }

    /**
     * Builds one seat location row from SeatSupressionManager's result, which chooses the title
     * and value for section, row and seat from the config and these labels; the anonymous
     * SeatSupressionLabels supplies the ticket's own label text plus localized fallbacks, and
     * missing seat info becomes an empty string.
     */
    private fun addDefaultSeatLocation(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context, configManager: ConfigManager, ticketDetails: EventTicket) {
        val labels = object : SeatSupressionLabels {
            override val displaySeatLabel: String = getSeatInfo(ticketDetails) ?: ""
            override val displayRowLabel: String = getDisplayTextForLabel(ticketDetails.mRowLabel)
            override val displaySectionLabel: String = getDisplayTextForLabel(ticketDetails.mSectionLabel)
            override val defaultSeatLabel: String = context.getString(R.string.tickets_seat_label)
            override val defaultRowLabel: String = context.getString(R.string.tickets_row_label)
            override val generalAdmission: String = context.getString(R.string.tickets_general_admission_label)
            override val defaultSectionLabel: String = context.getString(R.string.tickets_section_label)
        }
        val seatSuppression = SeatSupressionManager(configManager, ticketDetails, labels).invoke()
        val builder = StringBuilder()
        // When the suppression result asks for a general admission banner, the GA label and a
        // space are put before the joined seat items.
        if (seatSuppression.specialCase.showGASideBanner) {
            builder.append(context.getString(R.string.tickets_general_admission_label))
            builder.append(" ")
        }
        // Slot order is section, row, seat, and the three items are spread into
        // getFormattedSeatInfoLabel in that order.
        val seatLocationOptions = arrayOf("", "", "")
        seatLocationOptions[0] = getFormattedSeatItem(seatSuppression.section.title, seatSuppression.section.value)
        seatLocationOptions[1] = getFormattedSeatItem(seatSuppression.row.title, seatSuppression.row.value)
        seatLocationOptions[2] = getFormattedSeatItem(seatSuppression.seat.title, seatSuppression.seat.value)
        builder.append(getFormattedSeatInfoLabel(*seatLocationOptions))
        ticketData.add(
                context.getString(R.string.tickets_ticket_details_page_seat_location) to
                builder.toString())
    }

    /**
     * Adds a row with an empty title whose value is a TicketDetailsHostUSCAWithGA wrapper instead
     * of text, leaving its rendering to the list's consumer.
     */
    private fun addGAHostUSCASeatLocation(ticketData: MutableList<Pair<CharSequence, Any?>>, sectionLabel: String): Boolean =
            ticketData.add("" to TicketDetailsHostUSCAWithGA(sectionLabel))

    /**
     * Joins with one space, e.g. title "Row" and value "F" give "Row F"; an empty title still
     * leaves a leading space.
     */
    private fun getFormattedSeatItem(title: String, value: String) = listOf(title, value).joinToString(" ")

    private fun addSeatLocation(ticketData: MutableList<Pair<CharSequence, Any?>>, sectionLabel: String?, context: Context,
                                configManager: ConfigManager, ticketDetails: EventTicket) {
        // The wrapper row is used only when the ticket is general admission, isTicketHostUSCA is
        // true for the ConfigManager obtained from context, and the section label is non-null;
        // otherwise the default seat row is built.
        if (ticketDetails.mGeneralAdmission && isTicketHostUSCA(ticketDetails, ConfigManager.getInstance(context)) && sectionLabel != null) {
            addGAHostUSCASeatLocation(ticketData, sectionLabel)
        } else {
            addDefaultSeatLocation(ticketData, context, configManager, ticketDetails)
        }
    }

    private fun addEventNameAndDateTime(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context,
                                        ticketDetails: EventTicket) {
        // A null or empty name falls back to the default event title; the event description is the
        // value even when null, so this row is always added.
        val name = ticketDetails.mEventName.takeIf { it.isNullOrEmpty().not() }
                ?: context.getString(R.string.title_event_default)
        ticketData.add(name to ticketDetails.mEventDescription)
    }

    private fun addEntryInfo(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context,
                             ticketDetails: EventTicket) {
        val entryGate = ticketDetails.entryGate
        if (entryGate.isNotEmpty()) {
            ticketData.add(
                    context.getString(R.string.tickets_entry_info) to
                    entryGate)
        }
    }

    private fun addTicketInfo(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context,
                              ticketDetails: EventTicket) {

        //Go through each of these options one by one to make sure VIP text goes first.
        var description: CharSequence? = ticketDetails.vipText
        val ticketLines = ticketDetails.ticketLines
        val ticketDesc = ticketDetails.ticketDescription
        val eventDesc = ticketDetails.mEventDescription
        // Priority is VIP text, then for HOST tickets with non-null ticket lines those lines
        // joined by CRLF, then the ticket description, then the event description. A HOST ticket
        // with an empty, non-null line list joins to an empty string, which does not fall through
        // to the descriptions, so no row is added.
        if (description.isNullOrEmpty()) {
            description = if (ticketDetails.source === EventSource.HOST && ticketLines != null) {
                ticketLines.joinToString(separator = "\r\n")
            } else {
                if (!ticketDesc.isNullOrEmpty()) {
                    ticketDesc
                } else if (!eventDesc.isNullOrEmpty()) {
                    eventDesc
                } else {
                    null
                }
            }
        }
        if (!description.isNullOrEmpty()) {
            ticketData.add(
                    context.getString(R.string.tickets_ticket_info) to
                            description)
        }
    }

    private fun addBarcodeNumber(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context,
                                 ticketDetails: EventTicket) {
        var barcode: CharSequence? = null
        // The barcode is shown only when there is no delivery date or the time until delivery is
        // zero or less, and the delivery service type is not CREDITCARD in any letter case.
        if ((ticketDetails.delivery?.deliveryDate.isNullOrEmpty()
                        || ticketDetails.durationToDeliveryDate <= 0) &&
                !ticketDetails.mDeliveryServiceType.equals("CREDITCARD", ignoreCase = true)) {
            barcode = ticketDetails.displayBarcode
        }
        // An empty displayBarcode adds nothing either.
        if (barcode != null && barcode.isNotEmpty()) {
            ticketData.add(context.getString(R.string.tickets_ticket_details_page_barcode_number) to barcode)
        }
    }

    private fun addVenueNameAndDetails(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context,
                                       ticketDetails: EventTicket) {
        val venueName = ticketDetails.mVenue
        val venueDetails = ticketDetails.mVenueDetails
        // With both name and details, the venue name is the title and the details the value; with
        // only a name, a generic venue title is used; without a name nothing is added, even if
        // details exist.
        if (!venueName.isNullOrEmpty() && !venueDetails.isNullOrEmpty()) {
            ticketData.add(venueName to venueDetails)
        } else if (!venueName.isNullOrEmpty()) {
            ticketData.add(
                    context.getString(R.string.tickets_ticket_details_page_venue_name) to
                            venueName)
        }

        // Sources other than HOST, MICROFLEX and ARCHTICS add no order or account row.
        when(ticketDetails.source) {
            EventSource.HOST, EventSource.MICROFLEX -> {
                // Removes each case-sensitive occurrence of "cop-order-", e.g. "cop-order-123"
                // gives "123"; an id that is only the prefix becomes empty and adds no row.
                val orderNumber = ticketDetails.mOrderId?.replace("cop-order-", "",ignoreCase = false)
                if (!orderNumber.isNullOrEmpty()) {
                    ticketData.add(context.getString(R.string.tickets_ticket_details_page_order_number) to orderNumber)
                }
            }
            EventSource.ARCHTICS -> {
                val userInfoManager = UserInfoManager.getInstance(context)
                // The account number is derived from the stored member id; a null or empty result
                // adds nothing.
                val masterAccountId: CharSequence? = UserInfoManager.getArchticsAccountId(userInfoManager.getMemberId())

                if (masterAccountId != null && masterAccountId.isNotEmpty()) {
                    ticketData.add(
                            context.getString(R.string.tickets_ticket_details_page_account_number) to
                            masterAccountId)
                }
            }
        }
    }

    private fun addTicketType(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context, ticketDetails: EventTicket) {
        var ticketType = ticketDetails.mTicketTypeDescription
        // The type description wins whenever it is non-null, and mTicketType is used only when the
        // description is null, so an empty description hides the row even if a ticket type exists.
        if (ticketType == null) {
            ticketType = ticketDetails.mTicketType
        }

        ticketType = if (ticketType != null && ticketType.isEmpty()) null else ticketType
        if (ticketType != null) {
            ticketData.add(
                    context.getString(R.string.tickets_ticket_details_page_ticket_type) to
                    ticketType)
        }
    }

    private fun addTicketAttributes(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context, ticketDetails: EventTicket) {
        val seatAttributes = ticketDetails.mSeatAttributes
        if (seatAttributes != null) {
            for (attribute in seatAttributes) {
                // Null attributes and those missing a label or value are skipped; the resolved
                // label is inserted into the additional-information string to form the title.
                val label = attribute?.label?.toText(context.resources)
                val value = attribute?.value
                if (label != null && value != null) {
                    ticketData.add(
                            context.resources.getString(R.string.tickets_ticket_details_page_additional_information, label) to
                            value)
                }
            }
        }
    }

    private fun addPurchaseDate(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context, ticketDetails: EventTicket) {
        try {
            ticketDetails.mPurchaseDate?.let {
                // The pattern stops at minutes and parse reads only from the start of the text, so
                // trailing seconds or a zone suffix are ignored; text whose start does not match
                // throws ParseException, caught below. The parsed Date is then a format argument
                // of the date resource string.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
                val date = simpleDateFormat.parse(it)
                ticketData.add(
                        context.getString(R.string.tickets_purchase_date_label) to
                        context.getString(R.string.tickets_date_format, date))
            }
        } catch (e: ParseException) {
            // A purchase date that can't be parsed is simply left out.
        }
    }

    private fun addTicketPrice(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context, ticketDetails: EventTicket) {
        val prices = ticketDetails.ticketPriceBreakdown
        if (!prices.isNullOrEmpty()) {
            // Sums every breakdown amount into an extra BreakdownPrice labelled with the localized
            // total text and the breakdown's currency, e.g. amounts 40 and 5 add an entry of 45;
            // the row's value is the original list with that total last.
            val total = prices
                    .map { it.amount }
                    .sum()
                    .let { BreakdownPrice(getCurrencyFromPriceBreakdown(prices), it,
                            context.getString(R.string.tickets_ticket_details_page_ticket_price_total), null) }
            ticketData.add(
                    context.getString(R.string.tickets_ticket_details_page_ticket_price) to
                    prices + total)
        } else if (ticketDetails.ticketPrice > 0) {
            // Without a breakdown, a positive flat price is formatted with the ticket's currency;
            // zero or negative prices add no price row.
            val ticketPrice = ticketDetails.ticketPrice.toString()
            val formattedTicketPrice = getFormattedPriceWithCurrencyByLocale(ticketDetails.mCurrency, ticketPrice, ticketPrice)
            ticketData.add(
                    context.getString(R.string.tickets_ticket_details_page_ticket_price) to
                    formattedTicketPrice)
        }
        // Each price code becomes its own row, with the code as title and an empty value, whether
        // or not a price row was added.
        ticketDetails.priceCodes?.forEach {
            ticketData.add(it to "")
        }
    }

    private fun addTermsAndConditions(ticketData: MutableList<Pair<CharSequence, Any?>>, context: Context, ticketDetails: EventTicket) {
        // The row is added only when mTerms is non-empty, while its value is taken from
        // termsAndConditions.
        if (!ticketDetails.mTerms.isNullOrEmpty()) {
            ticketData.add(
                    context.getString(R.string.tickets_ticket_details_page_terms_and_conditions) to
                            ticketDetails.termsAndConditions)
        }
    }
}

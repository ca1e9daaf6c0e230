/*
 * Works out how each section, row or seat field of a ticket should display, and renders it as
 * text. getSeatLocationStatusWithGA picks a state from the ticket's label overrides and general
 * admission flags. getLabel turns a state into label text, and getFormattedSeatInfoLabel joins the
 * raw values into one string.
 */
package com.dranotix.presencesdk.event_tickets
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal fun getFormattedSeatInfoLabel(
    section: String,
    row: String,
    seat: String
): String {
    // A blank part is dropped along with its slash, so section "A", row "" and seat "5" give
    // "A/5".
    val fsection = if (section.isBlank()) "" else section
    val frow = if (row.isBlank()) "" else "/$row"
    val fseat = if (seat.isBlank()) "" else "/$seat"
    return "$fsection$frow$fseat"
}

internal fun SecRowSeatTypes.getLabel(
    hideDate: Boolean,
    seatLocationState: SeatLocationStateType,
    defaultTitle: String,
    value: String?
): String {
    // A blank or null value shows as "-", so Default with title "Row" and a null value gives "Row
    // -".
    val labelValue = if (value.isNullOrBlank()) "-" else value
    val text = when (seatLocationState) {
        SeatLocationStateType.Default -> "$defaultTitle $labelValue"
        is SeatLocationStateType.Overriden ->
            "${if (seatLocationState.value.isBlank()) defaultTitle else seatLocationState.value} $labelValue"
        SeatLocationStateType.Suppressed -> ""
        is SeatLocationStateType.GeneralAdmission -> ""
    }
    // When hideDate is true, SECTION and ROW text is cleared, while SEAT text is always kept.
    return when (this) {
        SecRowSeatTypes.SEAT -> text
        SecRowSeatTypes.SECTION,
        SecRowSeatTypes.ROW -> {
            if (hideDate)
                ""
            else
                text
        }
    }
}

internal fun getSeatLocationStatusNoGA(suppressedLabel: TmxEventTicketsResponseBody.EventTicket.SuppressedLabel?): SeatLocationStateType {
    // A null override means Default. Suppression wins over the value, and any other value, even a
    // blank one, becomes Overriden.
    return suppressedLabel?.run {
        if (mSuppressed)
            SeatLocationStateType.Suppressed
        else
            SeatLocationStateType.Overriden(mValue)
    }
        ?: SeatLocationStateType.Default
}

internal fun TmxEventTicketsResponseBody.EventTicket.getSeatLocationStatusWithGA(
    isGeneralAdmission: Boolean,
    srsType: SecRowSeatTypes
): SeatLocationStateType {
    return when (srsType) {
        SecRowSeatTypes.SECTION -> {
            val status = getSeatLocationStatusNoGA(mSectionLabelOverride)
            // A section becomes GONE general admission only when its override is suppressed and
            // the caller flags general admission.
            if (status == SeatLocationStateType.Suppressed && isGeneralAdmission) {
                SeatLocationStateType.GeneralAdmission(SeatLocationStateType.GeneralAdmission.GAViewState.GONE)
            } else {
                status
            }
        }
        SecRowSeatTypes.ROW -> {
            // Rows and seats need both the ticket's flag and the caller's flag to become general
            // admission, and their overrides are then ignored.
            if (mGeneralAdmission && isGeneralAdmission) {
                SeatLocationStateType.GeneralAdmission(SeatLocationStateType.GeneralAdmission.GAViewState.INVISIBLE)
            } else {
                getSeatLocationStatusNoGA(mRowLabelOverride)
            }
        }
        SecRowSeatTypes.SEAT -> {
            if (mGeneralAdmission && isGeneralAdmission) {
                SeatLocationStateType.GeneralAdmission(SeatLocationStateType.GeneralAdmission.GAViewState.INVISIBLE)
            } else {
                getSeatLocationStatusNoGA(mSeatLabelOverride)
            }
        }
    }
}

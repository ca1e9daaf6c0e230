package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.login.ConfigManager

/**
 * The texts that seat suppression picks from: default titles from the resources and the ticket's
 * own section, row and seat values as they are to be shown.
 */
interface SeatSupressionLabels {
    val generalAdmission: String
    val defaultSectionLabel: String
    val defaultRowLabel: String
    val defaultSeatLabel: String
    val displaySectionLabel: String?
    val displayRowLabel: String?
    val displaySeatLabel: String?
}

/**
 * A ticket's label as shown: blank labels become empty.
 */
@JvmName("getDisplayTextForLabelOf")
fun String?.getDisplayTextForLabel(): String = this?.trim().orEmpty()

fun getDisplayTextForLabel(label: String?): String = label.getDisplayTextForLabel()

/**
 * Works out the section, row and seat lines of a ticket. A label override of the ticket replaces
 * the default title; a suppressed one hides both title and value. A general admission ticket shows
 * the general admission banner, and its section reads the general admission text.
 */
class SeatSupressionManager(
    private val configManager: ConfigManager,
    private val eventTickets: TmxEventTicketsResponseBody.EventTicket,
    private val labels: SeatSupressionLabels
) {

    data class SeatItem(val title: String, val value: String)

    data class SpecialCase(val showGASideBanner: Boolean)

    data class Result(val section: SeatItem, val row: SeatItem, val seat: SeatItem, val specialCase: SpecialCase)

    operator fun invoke(): Result {
        val generalAdmission = eventTickets.mGeneralAdmission
        val section = if (generalAdmission) {
            item(eventTickets.mSectionLabelOverride, labels.defaultSectionLabel, labels.generalAdmission)
        } else {
            item(eventTickets.mSectionLabelOverride, labels.defaultSectionLabel, labels.displaySectionLabel)
        }
        return Result(
            section = section,
            row = item(eventTickets.mRowLabelOverride, labels.defaultRowLabel, labels.displayRowLabel),
            seat = item(eventTickets.mSeatLabelOverride, labels.defaultSeatLabel, labels.displaySeatLabel),
            specialCase = SpecialCase(showGASideBanner = generalAdmission)
        )
    }

    private fun item(
        override: TmxEventTicketsResponseBody.EventTicket.SuppressedLabel?,
        defaultTitle: String,
        value: String?
    ): SeatItem = when {
        override?.mSuppressed == true -> SeatItem("", "")
        else -> SeatItem(override?.mValue?.takeIf { it.isNotBlank() } ?: defaultTitle, value.orEmpty())
    }
}

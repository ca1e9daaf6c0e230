package com.dranotix.purchase.internal.ui.ticket.entity

import androidx.annotation.StringRes
import com.dranotix.retail.R

/**
 * The subtitle of the ticket page: a text, or the date pattern of the event's date.
 */
internal enum class SubtitleText(@StringRes val id: Int) {
    TBA(R.string.tm_purchase_tba),
    MULTIPLE_DATES(R.string.tm_purchase_multiple_dates),
    TIMED_ENTRY(R.string.tm_timed_entry_format),
    DEFAULT_DATE(R.string.tm_purchase_default_date)
}

/*
 * This contract turns a DiscoveryEvent into a subtitle, published on two separate LiveData
 * streams: a bare text id or a full SubtitleDate.
 */
package com.dranotix.purchase.internal.ui.ticket

import androidx.lifecycle.LiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleDate

internal interface SubtitleDateFormatter {
    fun setSubtitle(discoveryEvent: DiscoveryEvent)
    fun getSubtitleTextLiveDate(): LiveData<Int>
    fun getSubtitleDateLiveData(): LiveData<SubtitleDate>
}

package com.dranotix.tickets.event_tickets

import android.os.Bundle

/**
 * Added-value tab of the ticket access screen: one page per voucher ticket of the file it is given.
 */
class TmxVoucherPagerView : TmxTicketBarcodePagerView() {

    override val isTicketsTab = false

    companion object {
        @JvmStatic
        fun newInstance(fileName: String): TmxVoucherPagerView =
            TmxVoucherPagerView().apply { arguments = Bundle().apply { putString(TmxTicketBarcodePagerView.ARG_FILE, fileName) } }
    }
}

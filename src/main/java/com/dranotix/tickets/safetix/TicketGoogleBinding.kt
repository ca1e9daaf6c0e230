package com.dranotix.tickets.safetix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The ticket whose save to the wallet waits for the Google binding; the tickets screen picks it up
 * when the sign-in page sends the member back.
 */
class TicketGoogleBinding private constructor() {

    private val ticketId = MutableLiveData<String>()

    fun getTicketId(): LiveData<String> = ticketId

    fun setTicketId(id: String) {
        ticketId.postValue(id)
    }

    companion object {
        @JvmStatic
        val handler = TicketGoogleBinding()
    }
}

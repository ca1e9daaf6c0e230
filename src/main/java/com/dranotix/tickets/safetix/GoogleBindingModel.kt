package com.dranotix.tickets.safetix

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.util.PresenceSdkFileUtils
import kotlinx.coroutines.launch

/**
 * The Google-wallet binding of the tickets screen: the binding's answer ("OK" or an error) and the
 * wallet's save link of a ticket.
 */
class GoogleBindingModel(private val repository: GoogleBindingRepository) : ViewModel() {

    private val response = MutableLiveData<String>()

    fun getResponse(): LiveData<String> = response

    fun completeGoogleBinding(token: String) {
        viewModelScope.launch { response.value = repository.completeGoogleBinding(token) }
    }

    /**
     * The save link of the ticket [ticketId] among the tickets the screen shows; null when the
     * ticket or its wallet pass is not there.
     */
    fun getAndroidWalletUrl(context: Context, ticketId: String): String? =
        PresenceSdkFileUtils.retrieveTicketList(context, "presence_sdk_tickets_for_barcode_view.ser")
            .firstOrNull { it.mTicketId == ticketId }
            ?.mDelivery?.androidWalletJwt
            ?.takeIf { it.isNotEmpty() }
            ?.let { saveUrl(it) }

    class Factory(private val model: GoogleBindingModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
    }

    companion object {
        private const val GOOGLE_WALLET_SAVE_URL = "https://pay.google.com/gp/v/save/"

        /** The wallet's link that saves the pass signed as [jwt]. */
        fun saveUrl(jwt: String): String = GOOGLE_WALLET_SAVE_URL + jwt
    }
}

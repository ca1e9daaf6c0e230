/*
 * Pairs an invite id with its accept state: loading, done or failed.
 */
package com.dranotix.presencesdk.transfer.inapp.common

data class AcceptTicketHelperModel(val inviteId: String, val loadingType: LoadingType) {
    enum class LoadingType {
        LOADING,
        DONE,
        FAILED
    }
}

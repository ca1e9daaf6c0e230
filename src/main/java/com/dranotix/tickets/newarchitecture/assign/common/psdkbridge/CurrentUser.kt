package com.dranotix.tickets.newarchitecture.assign.common.psdkbridge

/**
 * The signed-in member as the assign screens show and match it.
 */
data class CurrentUser(
    val firstName: String,
    val lastName: String?,
    val phoneNumber: String?,
    val emailAddress: String?
) {
    val email: String?
        get() = emailAddress

    val phone: String?
        get() = phoneNumber

    /**
     * The e-mail address, or the phone number when there is none.
     */
    val mailOrPhone: String?
        get() = emailAddress?.takeIf { it.isNotBlank() } ?: phoneNumber
}

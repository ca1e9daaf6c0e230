/*
 * Reads the BID and SID strings stored in the user details repository under their fixed keys,
 * returning whatever the repository gives, null included.
 */
package com.dranotix.authenticationsdk.internal.userDetails.domain

import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository

/**
 * The session ids that the details request saved.
 */
internal class LocalUserDetailsWrapper(private val localRepository: UserDetailsLocalRepository) {
    fun getBID(): String? = localRepository.getString(UserDetailsLocalRepository.USER_DETAILS_BID)

    fun getSID(): String? = localRepository.getString(UserDetailsLocalRepository.USER_DETAILS_SID)
}

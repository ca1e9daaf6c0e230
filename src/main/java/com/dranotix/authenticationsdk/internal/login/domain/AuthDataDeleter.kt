/*
 * Wipes every stored auth entry through the repository; the SportXR logout calls it.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository

internal class AuthDataDeleter(private val authRepository: AuthRepository) {
    fun deleteAll() {
        authRepository.clearAll()
    }
}

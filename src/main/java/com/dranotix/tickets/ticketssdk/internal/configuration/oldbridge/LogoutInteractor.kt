package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context
import com.dranotix.tickets.login.TMLoginApi

/**
 * Clears the SDK's own login state on logout.
 */
interface LogoutInteractor {
    fun logout(context: Context)
}

/**
 * Logs every backend out through [TMLoginApi] and drops its cached data.
 */
class LogoutInteractorWithTmLoginApi(private val context: Context) : LogoutInteractor {
    override fun logout(context: Context) {
        TMLoginApi.getInstance(this.context).logOutAll()
    }
}

/*
 * Hands out the UserInfoManager instance for the stored Context as the UserInfoUpdater this
 * provider is asked for.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context
import com.dranotix.tickets.login.UserInfoManager

class UserInfoUpdaterWithSingleton(
    private val context: Context
) : UserInfoUpdaterProvider {
    override fun getUserInfoUpdater(): UserInfoUpdater = UserInfoManager.getInstance(context)
}

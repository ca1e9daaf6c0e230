package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMMemberInfo

/**
 * Takes the member details fetched by the authentication SDK.
 */
interface UserInfoUpdater {
    fun updateMemberInfo(memberInfo: TMMemberInfo)

    fun setDirty()
}

interface UserInfoUpdaterProvider {
    fun getUserInfoUpdater(): UserInfoUpdater
}

package com.dranotix.tickets.newarchitecture.assign.common.psdkbridge

import retrofit2.Retrofit

/**
 * What the assign screens need from the rest of the SDK: the signed-in member, texts, the API
 * client and the way back to the tickets screen.
 */
interface PSDKBridge {
    val assignFlowEnabled: Boolean

    fun getCurrentUser(): CurrentUser

    fun openTicketsScreenByEvent(eventId: String)

    fun getStringResource(resId: Int, vararg formatArgs: Any?): String

    fun getEventDetailsDescription(date: Any?): String

    fun getRetrofit(): Retrofit
}

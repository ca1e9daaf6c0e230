package com.dranotix.tickets.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Collects the errors of the tickets API calls for the screen that shows them.
 */
class HandlerErrorResponse private constructor() {

    private val errorResponse = MutableLiveData<ErrorResponse?>()

    fun sendErrorResponse(error: ErrorResponse) {
        errorResponse.postValue(error)
    }

    fun getErrorResponse(): LiveData<ErrorResponse?> = errorResponse

    companion object {
        @get:JvmName("handlerError")
        val handlerError = HandlerErrorResponse()

        @JvmStatic
        fun getHandlerError(): HandlerErrorResponse = handlerError
    }
}

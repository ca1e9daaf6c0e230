package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.util.Log

/**
 * How a jump to an order or event ended.
 */
enum class JumpToOrderOrEventResultType {
    SUCCESS,
    EMPTY_ID,
    NETWORK_ERROR,
    NOT_FOUND
}

data class JumpToOrderOrEventResult(
    val type: JumpToOrderOrEventResultType,
    val message: String
)

/**
 * Where the tickets screen reports the outcome of a jump to an order or event; the host app may
 * set its own handler.
 */
object JumpToOrderEventDelegate {

    fun interface Handler {
        fun sendResponseMessage(result: JumpToOrderOrEventResult)
    }

    @JvmField
    var handler: Handler = Handler { result ->
        Log.d("JumpToOrderEventDelegate", "${result.type}: ${result.message}")
    }
}

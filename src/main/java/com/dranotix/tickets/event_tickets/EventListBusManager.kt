/*
 * Shares the current events-screen state between producers and collectors through one shared flow.
 * Each new collector first gets the latest state.
 */
package com.dranotix.tickets.event_tickets

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries the [EventListState]s between the events view models and screens.
 */
interface EventListBusManager {
    val state: SharedFlow<EventListState>

    suspend fun setState(state: EventListState)
}

class EventListBusManagerImpl : EventListBusManager {
    /**
     * replay = 1 keeps the last state for late collectors. Ten extra slots let emit return without
     * waiting while slow collectors catch up.
     */
    private val _state = MutableSharedFlow<EventListState>(replay = 1, extraBufferCapacity = 10)
    override val state: SharedFlow<EventListState> = _state.asSharedFlow()

    override suspend fun setState(state: EventListState) {
        _state.emit(state)
    }
}

/*
 * Runs an intent-driven state machine: invoke queues each intent in a channel, one coroutine
 * started at construction drains it in order, and the subclass's onIntent turns the current state
 * plus intent into the next state published through uiState.
 */
package com.dranotix.tickets.newarchitecture.core.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseViewModel<I : BaseIntent, S : BaseState>(
    initialState: S,
) : ViewModel() {

    /**
     * Unlimited capacity means trySend never fails for lack of space, so queued intents are not
     * dropped while onIntent suspends.
     */
    private val intentChannel: Channel<I> = Channel(capacity = Channel.UNLIMITED)

    private val _uiState: MutableStateFlow<S> = MutableStateFlow(initialState)
    val uiState: StateFlow<S> = _uiState

    init {
        viewModelScope.launch {
            handleIntents()
        }
    }

    private suspend fun handleIntents() {
        // Intents are handled one at a time, so each onIntent call sees the state left by the
        // previous one.
        intentChannel.receiveAsFlow().collect { intent ->
            val newState = onIntent(uiState.value, intent)
            _uiState.update { newState }
        }
    }

    fun invoke(intent: I) {
        viewModelScope.launch {
            intentChannel.trySend(intent)
        }
    }

    protected abstract suspend fun onIntent(currentState: S, intent: I): S
}

package com.dranotix.tickets.newarchitecture.core.presentation

/**
 * What a screen asks its view model to do.
 */
interface BaseIntent

/**
 * What a view model shows on its screen.
 */
interface BaseState

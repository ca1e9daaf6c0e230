package com.dranotix.tickets.ticketssdk

import androidx.compose.material.Colors

/**
 * The Compose color sets of the SDK screens, one for the light and one for the dark theme.
 */
data class TicketsColors(
    val light: Colors,
    val dark: Colors
)

package com.dranotix.mobile.discovery.data

/**
 * Data the discovery web page exchanges with the app.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)

/*
 * Holds the mutable API key that is added to each request as the apikey query parameter.
 */
package com.dranotix.discoveryapi

internal data class ApiKeyProvider(var apiKey: String)

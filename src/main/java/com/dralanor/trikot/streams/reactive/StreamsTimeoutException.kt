/*
 * Exception for stream timeouts, exposing the given message through both properties.
 */
package com.dralanor.trikot.streams.reactive

class StreamsTimeoutException(override val message: String) : Exception(message)

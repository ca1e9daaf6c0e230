package com.dranotix.purchase.exception

/**
 * Exception with a default message; passing null explicitly leaves the message null.
 */
class TMEventNotFoundException(message: String? = "Event not found") : Exception(message)

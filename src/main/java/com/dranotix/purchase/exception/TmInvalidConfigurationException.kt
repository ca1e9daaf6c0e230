/*
 * Exception whose message stays null unless the caller passes one.
 */
package com.dranotix.purchase.exception

class TmInvalidConfigurationException(message: String? = null) : Exception(message)

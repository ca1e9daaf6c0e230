/*
 * Exception whose message is exactly the string passed to its constructor.
 */
package com.dranotix.purchase.exception

class TMFragmentFactoryNotFound(private val errorMessage: String) : Exception(errorMessage)

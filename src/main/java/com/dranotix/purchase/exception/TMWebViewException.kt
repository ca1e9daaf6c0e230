/*
 * Exception carrying an integer code and description; its inherited message stays null.
 */
package com.dranotix.purchase.exception

class TMWebViewException(val errorCode: Int, val errorDescription: String) : Exception()

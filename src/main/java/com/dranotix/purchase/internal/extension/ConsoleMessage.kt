package com.dranotix.purchase.internal.extension

import android.webkit.ConsoleMessage

/**
 * True for a console message of the error level.
 */
internal fun ConsoleMessage?.isError(): Boolean = this?.messageLevel() == ConsoleMessage.MessageLevel.ERROR

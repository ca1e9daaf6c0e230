package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.MFAErrorType

/**
 * Turns an error of the verification widget into the error shown to the caller.
 */
internal class WebViewClientErrorHandler {
    fun onHandleError(errorData: String?): MFAErrorType =
        if (errorData?.contains("cancel", ignoreCase = true) == true) MFAErrorType.UserCancelled else MFAErrorType.Generic
}

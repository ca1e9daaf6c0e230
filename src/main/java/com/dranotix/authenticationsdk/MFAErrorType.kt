/*
 * Names the two kinds of device verification failure: a general one and a user cancel.
 */
package com.dranotix.authenticationsdk

enum class MFAErrorType {
    Generic,
    UserCancelled
}

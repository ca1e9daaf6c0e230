package com.dranotix.authenticationsdk

/**
 * The backend a token or a login belongs to.
 */
enum class AuthSource {
    HOST,
    ARCHTICS,
    SPORTXR,
    MFX
}

package com.dranotix.authenticationsdk

/**
 * The login flow that the client configuration selects.
 */
enum class LoginFlow {
    ModernAccounts,
    SportXR,
    Federated;

    companion object {
        fun fromValue(value: String?): LoginFlow =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ModernAccounts
    }
}

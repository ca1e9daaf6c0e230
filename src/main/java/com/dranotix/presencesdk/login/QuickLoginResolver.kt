package com.dranotix.presencesdk.login

import android.content.Context

/**
 *  This class helps check whether Quick Login is required or not
 */
internal class QuickLoginResolver(private val context: Context) {
    /**
     * @return True if any backend and quick-login are enabled, False otherwise
     */
    fun isQuickLoginAndModernAccounts(): Boolean {
        val config = ConfigManager.getInstance(context)
        val quickLoginEnabled = config.quickLogin
        val quickLoginDisabled = config.disableQuickLogin
        val hostLoginModernAccountsEnabled = config.mHostLoginModernAccountsEnabled
        val archticsLoginModernAccountsEnabled = config.mArchticsLoginModernAccountsEnabled
        // Needs at least one modern-accounts backend enabled and quickLogin on. disableQuickLogin
        // overrides quickLogin when both are set.
        return (hostLoginModernAccountsEnabled || archticsLoginModernAccountsEnabled)
            && quickLoginEnabled
            && !quickLoginDisabled
    }
}

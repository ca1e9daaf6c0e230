package com.dranotix.mobile.discovery.login

/**
 * Login requests of a web page.
 */
interface UnifiedFanCookiesListener {
    fun onShowSignIn(json: String)

    fun onShowSignIn()

    fun onLoginStatusRequested()

    fun onInitMFA(json: String)

    fun onUpdateLogin()
}

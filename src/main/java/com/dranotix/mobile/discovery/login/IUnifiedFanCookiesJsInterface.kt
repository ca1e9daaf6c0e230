package com.dranotix.mobile.discovery.login

/**
 * The login calls a web page makes to the app.
 */
interface IUnifiedFanCookiesJsInterface {
    fun appviewShowSignIn(json: String)

    fun appviewShowSignIn()

    fun appviewGetLoginStatus()

    fun appviewInitMFA(json: String)

    fun appviewUpdateLogin()
}

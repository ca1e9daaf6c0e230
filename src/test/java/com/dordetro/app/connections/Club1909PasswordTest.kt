package com.dordetro.app.connections

import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The forgotten password: the login form's "Forgot password?" opens the reset request with the email typed so
 * far, and sending it has the server e-mail a reset link to the seeded account; the form then says so.
 */
@RunWith(RobolectricTestRunner::class)
class Club1909PasswordTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun forgotPasswordSendsTheResetEmail() {
        Screens.serveSeed()
        val login = Screens.signIn("fan@club1909.example", "").first.get() // no password: the form stays open
        Screens.clickable(Screens.find(login.window.decorView, "Forgot password?")!!).performClick()
        Screens.waitForTexts(login) { "SEND" in it }
        Screens.clickable(Screens.find(login.window.decorView, "SEND")!!).performClick()
        val texts = Screens.waitForTexts(login) { "Email sent" in it }
        assertTrue(texts.toString(), "Email sent" in texts && "Check your inbox for the reset link." in texts)
    }
}

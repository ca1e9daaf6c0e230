package com.dordetro.app.connections

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import app.constants.LocalizedStringKey
import app.remote.RemoteService
import app.resources.AppScope
import com.dordetro.app.testing.Screens
import localization.LocalizedStringSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Log in to Club 1909 (started as the More tab starts it) and log out, against the stand-in's seeded account. */
@RunWith(RobolectricTestRunner::class)
class Club1909LoginTest {

    @Before
    fun serve() = Screens.serveSeed()

    /** Robolectric makes a new Application for each test, and each one starts Koin's global context again. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun seededAccountLogsInAndClosesTheForm() {
        val (controller, form) = Screens.signIn("fan@club1909.example", "Bleu-Blanc-Rouge1909")
        assertTrue(controller.get().isFinishing)
        assertFalse(form.titleText.isShown)
    }

    @Test
    fun wrongPasswordShowsTheFormsError() {
        val (controller, form) = Screens.signIn("fan@club1909.example", "wrong-password")
        assertFalse(controller.get().isFinishing)
        assertTrue(form.passwordField!!.value.transformationMethod is PasswordTransformationMethod) // the typed password shows as dots
        // the form's own error line, in the text that the app's translations give its key
        val strings = AppScope.getInstance().get(LocalizedStringSource::class.java) as LocalizedStringSource
        assertTrue(form.titleText.isShown)
        assertEquals(strings.get(LocalizedStringKey.CONNECTIONS_CLUB_1909_AUTHENTICATION_ERROR_MESSAGE), form.titleText.text.toString())
    }

    /** The app's logout link (habs://account/logout) ends the session at the server and in the app. */
    @Test
    fun logoutLinkEndsTheSession() {
        Screens.signIn()
        val token = Screens.clubState().authenticationToken
        assertEquals(200, verifyToken(token))
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("habs://account/logout")).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        link.setClassName(app, target)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(target) as Class<Activity>, link).setup()
        for (i in 0 until 100) {
            idle()
            if (Screens.clubState().isNotLoggedIn) break
            Thread.sleep(50)
        }
        assertTrue(Screens.clubState().isNotLoggedIn)
        assertEquals(401, verifyToken(token))
    }

    /** The club account's state as the app's session (RemoteService) holds it now. */
    private fun verifyToken(token: String?): Int {
        val http = URL("http://127.0.0.1:8089/sso/verify/token").openConnection() as HttpURLConnection
        http.setRequestProperty("Authorization", "Bearer $token")
        return http.responseCode.also { http.disconnect() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

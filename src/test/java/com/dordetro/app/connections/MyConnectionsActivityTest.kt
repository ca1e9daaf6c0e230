package com.dordetro.app.connections

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.time.Duration

/** The connected accounts screen, and the ticketing-account login it starts. */
@RunWith(RobolectricTestRunner::class)
class MyConnectionsActivityTest {

    @Before
    fun serve() = Screens.serveSeed()

    companion object {
        const val LOGIN_SCREEN = "com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen"
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /** With the club account signed in, its row shows the member and Disconnect, which unlinks it. */
    @Test
    fun signedInClubAccountShowsAndDisconnects() {
        Screens.signIn()
        val connections = open()
        val texts = Screens.waitForTexts(connections) { it.contains("fan@club1909.example") }
        val club = texts.subList(texts.indexOf("CLUB 1909"), texts.indexOf("TICKETMASTER"))
        assertTrue(texts.toString(), club.containsAll(listOf("Alex Tremblay", "fan@club1909.example", "Connected", "DISCONNECT")))
        val state = Screens.find(connections.window.decorView, "Connected") as TextView
        assertTrue("the state label is ${state.width}px wide", state.width >= state.paint.measureText("Connected"))
        var button = Screens.find(connections.window.decorView, "DISCONNECT")!!
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        val after = Screens.waitForTexts(connections) { !it.contains("DISCONNECT") }
        val row = after.subList(after.indexOf("CLUB 1909"), after.indexOf("TICKETMASTER"))
        assertTrue(after.toString(), row.containsAll(listOf("CONNECT", "SIGN UP")) && !row.contains("fan@club1909.example"))
    }

    /**
     * The ticketing row's Connect button runs launchTicketmasterFlow, which opens the sign-in SDK's login
     * screen on the login page; the seeded account signs in there (the test plays the browser at the stand-in's
     * page), the page's redirect comes back to the screen, which exchanges the code for tokens and closes; the row
     * then shows the member as connected.
     */
    @Test
    fun ticketingLoginConnectsTheSeededMember() {
        val connections = open()
        // the second Connect button is the ticketing account's (the first is Club 1909's)
        Screens.waitForTexts(connections) { connectButtons(connections.window.decorView).size == 2 }
        var button = connectButtons(connections.window.decorView)[1]
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        var login: ShadowActivity.IntentForResult? = null
        for (i in 0 until 60) {
            idle()
            login = shadowOf(connections).nextStartedActivityForResult ?: continue
            break
        }
        // the SDK's login screen (an internal class of the SDK)
        assertEquals(LOGIN_SCREEN, login!!.intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(LOGIN_SCREEN) as Class<Activity>, login.intent).setup().visible()
        val page = Uri.parse(shadowOf(Screens.webView(screen.get().window.decorView)!!).lastLoadedUrl)
        assertEquals("club1909.app", page.getQueryParameter("client_id"))
        val redirect = Screens.signInAt(page, "fan@club1909.example", "Bleu-Blanc-Rouge1909")
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        for (i in 0 until 60) {
            if (screen.get().isFinishing) break
            idle()
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)

        shadowOf(connections).receiveResult(login.intent, Activity.RESULT_OK, shadowOf(screen.get()).resultIntent)
        val texts = Screens.waitForTexts(connections) { it.contains("Alex Tremblay") }
        val row = texts.subList(texts.indexOf("TICKETMASTER"), texts.size)
        assertTrue(texts.toString(), row.containsAll(listOf("Alex Tremblay", "fan@club1909.example", "Connected")))
    }

    private fun open(): MyConnectionsActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MyConnectionsActivity::class.java, Intent(app, MyConnectionsActivity::class.java))
            .setup().visible().get()
    }

    /** The Connect buttons' labels, in screen order. */
    private fun connectButtons(v: View): List<View> = when {
        v is TextView && v.text.toString().trim() == "CONNECT" -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { connectButtons(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper while the SDK's requests come back on their own threads. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }
}

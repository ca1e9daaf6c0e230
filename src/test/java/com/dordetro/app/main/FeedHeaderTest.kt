package com.dordetro.app.main

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's feed in the arena mode, and the Club 1909 login prompt of the feed's header. */
@RunWith(RobolectricTestRunner::class)
class FeedHeaderTest {

    @Before
    fun serve() = Screens.serveSeed()

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /** habs://centrebell switches home to the arena's feed (stubs/club-data.json's BELL_CENTRE card), without the club's. */
    @Test
    fun centrebellLinkShowsTheArenaFeed() = showsTheArenaFeed("habs://centrebell")

    /** habs://home/centrebell opens the home tab with the mode switch that the link names. */
    @Test
    fun homeCentrebellLinkShowsTheArenaFeed() = showsTheArenaFeed("habs://home/centrebell")

    private fun showsTheArenaFeed(link: String) {
        val opened = Screens.route(link)
        assertTrue(opened.getBooleanExtra("appModeSwitch", false))
        val home = Robolectric.buildActivity(MainActivity::class.java, opened).setup().visible().get()
        val texts = Screens.waitForTexts(home) { "Order from your seat" in it }
        assertTrue(texts.toString(), "Order from your seat" in texts)
        assertFalse(texts.toString(), "PRE-GAME" in texts) // the club feed's next-game card
    }

    /** A signed-out fan taps the header's LOG IN: the prompt shows, and its LOG IN opens the login screen. */
    @Test
    fun headerLoginPromptOpensTheLoginScreen() {
        val home = Robolectric.buildActivity(MainActivity::class.java, Screens.route("habs://home")).setup().visible().get()
        Screens.waitForTexts(home) { "LOG IN" in it }
        val login = Screens.find(home.window.decorView, "LOG IN")!!
        assertTrue("LOG IN is ${login.width}x${login.height}", login.width > 0 && login.height > 0) // laid out in the header, not squeezed
        tap(home.window.decorView, "LOG IN")
        val prompt = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        assertEquals(listOf("Club 1909", "Log in to your Club 1909 account.", "SIGN UP", "Cancel", "LOG IN"), Screens.texts(prompt))
        val title = box(Screens.find(prompt, "Club 1909")!!)
        val logIn = box(Screens.find(prompt, "LOG IN")!!)
        assertTrue("title $title, LOG IN $logIn", !title.isEmpty && !logIn.isEmpty && !Rect.intersects(title, logIn)) // not drawn over one another
        while (shadowOf(home).nextStartedActivity != null) { } // the first start's onboarding
        tap(prompt, "LOG IN")
        assertEquals(Club1909LoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    private fun box(v: View): Rect = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun tap(root: View, text: String) {
        var v: View? = Screens.find(root, text)
        while (v != null && !v.isClickable) v = v.parent as? View // the clickable row holds the tap
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

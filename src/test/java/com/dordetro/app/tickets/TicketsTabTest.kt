package com.dordetro.app.tickets

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.main.MainActivity
import com.dordetro.app.testing.Screens
import com.dordetro.app.ticketmaster.MyTicketsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The Tickets tab shows the next home game of the seed (g-8 against Boston, ticketing event ev-1008), the
 * ticket products that are not hidden, in their order, and its "My tickets" entry opens the tickets screen; a product
 * opens its page (its name as title, its description), and so does the game's promotional night.
 */
@RunWith(RobolectricTestRunner::class)
class TicketsTabTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    @Config(qualifiers = "h1600dp") // tall enough for the next game, its promotional night and both products
    fun ticketsTabShowsTheNextHomeGameAndTheProducts() {
        val main = openTicketsTab()
        val expected = listOf("Boston", "Tickets available", "OTHER OPTIONS", "Single game tickets", "From $59", "Mini plans")
        val texts = Screens.waitForTexts(main) { it.containsAll(expected) }
        assertTrue(texts.toString(), texts.containsAll(expected))
        assertTrue(texts.indexOf("Single game tickets") < texts.indexOf("Mini plans"))

        tap(main.window.decorView, "My tickets")
        assertEquals(MyTicketsActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        tap(main.window.decorView, "Single game tickets")
        val page = Robolectric.buildActivity(CustomContentDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        Screens.waitForTexts(page) { "SINGLE GAME TICKETS" in it } // the header shows the name in capitals
        val description = page.findViewById<WebView>(page.resources.getIdentifier("web_view", "id", page.packageName))
        assertEquals("Every home game of the season.", shadowOf(description).lastLoadDataWithBaseURL?.data)

        tap(main.window.decorView, "LEARN MORE") // the next game's promotional night opens its page
        val promotion = Robolectric.buildActivity(CustomContentDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        Screens.waitForTexts(promotion) { "TEDDY BEAR TOSS" in it }
        val text = promotion.findViewById<WebView>(promotion.resources.getIdentifier("web_view", "id", promotion.packageName))
        assertTrue(shadowOf(text).lastLoadDataWithBaseURL?.data.orEmpty().contains("Bring a plush toy"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the rows take their real heights
    fun ticketsTabOpensAtTheNextHomeGameOnTheDefaultScreen() { // 320x470dp: the list is not left anchored below its first row
        val main = openTicketsTab()
        val list = main.findViewById<View>(main.resources.getIdentifier("tickets_tab_item5", "id", main.packageName))!!
        Screens.waitForTexts(main) { "BUY" in Screens.texts(list) }
        val buy = Screens.find(list, "BUY")!!
        val at = IntArray(2).also { buy.getLocationInWindow(it) }
        val top = IntArray(2).also { list.getLocationInWindow(it) }[1]
        assertTrue("BUY at ${at[1]}, list ${top}..${top + list.height}", at[1] >= top && at[1] + buy.height <= top + list.height) // in the list's shown part
    }

    private fun openTicketsTab(): MainActivity {
        Screens.serveSeed()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        while (shadowOf(main).nextStartedActivity != null) { } // the first start's onboarding
        tap(main.window.decorView, "Tickets")
        return main
    }

    private fun tap(root: View, text: String) {
        var v: View? = Screens.find(root, text)
        while (v != null && !v.isClickable) v = v.parent as? View // the row holds the tap
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

package com.dordetro.app.main

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.testing.Screens
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The feed's next-game card (stubs/club-data.json's c-next-game, home game g-8) opens ticket buying from its
 * TICKETS button; a LINK card to a ticket product opens the product's page.
 */
@RunWith(RobolectricTestRunner::class)
class FeedTicketsTest {

    /** The seed, with its custom card cc-1 made a LINK card to the ticket product single-game. */
    @Before
    fun serve() {
        val seed = JsonParser.parseString(File("stubs/club-data.json").readText()).asJsonObject
        // first throws if no custom content has the id cc-1. The object is edited in place, so the
        // edits land in the seed itself.
        val card = seed.getAsJsonArray("customContents").map { it.asJsonObject }.first { it["id"].asString == "cc-1" }
        card.addProperty("contentType", "LINK")
        // cc-1 must already carry a button object for its action to be set.
        card.getAsJsonObject("button").addProperty("action", "habs://buytickets/product/single-game")
        // The edited seed is served from a temp file that is deleted when the JVM exits.
        Screens.serveSeed(File.createTempFile("club-data", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.toPath())
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun nextGameTicketsOpensTicketBuying() {
        val home = Robolectric.buildActivity(MainActivity::class.java, Screens.route("habs://home")).setup().visible().get()
        Screens.waitForTexts(home) { "PRE-GAME" in it }
        while (shadowOf(home).nextStartedActivity != null) { } // the first start's onboarding
        var card = Screens.find(home.window.decorView, "PRE-GAME")!! // the card's own TICKETS, not the Tickets tab's title
        // Climbs from PRE-GAME until an ancestor also holds a TICKETS text.
        while (Screens.find(card, "TICKETS") == null) card = card.parent as View
        Screens.clickable(Screens.find(card, "TICKETS")!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PurchaseTicketsTabEventsActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun linkCardToAProductOpensItsPage() {
        val home = Robolectric.buildActivity(MainActivity::class.java, Screens.route("habs://home")).setup().visible().get()
        Screens.waitForTexts(home) { "PRE-GAME" in it }
        val feed = home.findViewById<RecyclerView>(home.resources.getIdentifier("feed_tab_item4", "id", home.packageName))!!
        // Scrolls half the list's height at a time until Join shows or the list cannot scroll
        // further down. If Join never shows, the find below returns null and the test fails there.
        while (Screens.find(feed, "Join") == null && feed.canScrollVertically(1)) { feed.scrollBy(0, feed.height / 2); Screens.waitForTexts(home, 1) { "Join" in it } }
        while (shadowOf(home).nextStartedActivity != null) { } // the first start's onboarding
        Screens.clickable(Screens.find(feed, "Join")!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The product page is built from the intent the Join click recorded, since Robolectric
        // does not launch it itself.
        val page = Robolectric.buildActivity(CustomContentDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        assertTrue(Screens.waitForTexts(page) { "SINGLE GAME TICKETS" in it }.toString(), "SINGLE GAME TICKETS" in Screens.texts(page.window.decorView))
    }
}

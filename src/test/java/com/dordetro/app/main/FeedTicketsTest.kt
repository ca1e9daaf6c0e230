package com.dordetro.app.main

import android.os.Looper
import android.view.View
import com.dordetro.app.testing.Screens
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 4 and 12: the feed's next-game card (stubs/club-data.json's c-next-game, home game g-8) opens ticket buying from its TICKETS button. */
@RunWith(RobolectricTestRunner::class)
class FeedTicketsTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun nextGameTicketsOpensTicketBuying() {
        Screens.serveSeed()
        val home = Robolectric.buildActivity(MainActivity::class.java, Screens.route("habs://home")).setup().visible().get()
        Screens.waitForTexts(home) { "PRE-GAME" in it }
        while (shadowOf(home).nextStartedActivity != null) { } // the first start's onboarding
        var card = Screens.find(home.window.decorView, "PRE-GAME")!! // the card's own TICKETS, not the Tickets tab's title
        while (Screens.find(card, "TICKETS") == null) card = card.parent as View
        Screens.clickable(Screens.find(card, "TICKETS")!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PurchaseTicketsTabEventsActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}

package com.dordetro.app.tickets

import android.app.Activity
import app.debug.DebugSessionManager
import android.widget.TextView
import app.resources.AppScope
import com.dordetro.app.main.MainActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's link habs://buytickets lists the upcoming events that have tickets, each with its Buy button; a
 * promotional night's category keeps its game alone, and habs://tickets/<category> opens the list on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // tall enough for every upcoming event
class PurchaseTicketsTabEventsActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun buyTicketsLinkListsTheUpcomingEventsWithTickets() {
        Screens.serveSeed()
        // the seed's season: the app's own debug date puts "now" on 2026-12-15
        (AppScope.getInstance().get(DebugSessionManager::class.java) as DebugSessionManager)
            .setCurrentDate(java.util.Date(1797336000000L))
        val intent = Screens.route("habs://buytickets")
        assertEquals(PurchaseTicketsTabEventsActivity::class.java.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val events = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().visible().get()
        // the home game against Boston (g-8, ev-1008) with its promotional night, the seed's open practice (se-1,
        // ev-2001) and the game at Toronto (g-9, ev-1009, named by its away team); the season's played games are not listed
        val texts = Screens.waitForTexts(events) { it.containsAll(listOf("LEARN MORE", "Open practice", "Montréal")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Boston", "LEARN MORE", "Open practice", "Montréal", "Tickets available", "BUY")))
        assertTrue(texts.toString(), texts.indexOf("Open practice") < texts.indexOf("Montréal"))
        assertTrue(texts.toString(), texts.none { it.contains("OCTOBRE") || it.contains("NOVEMBRE") })
        // the list (its filter first) starts below its header, not under it
        fun windowY(text: String) = IntArray(2).also { Screens.find(events.window.decorView, text)!!.getLocationInWindow(it) }[1]
        assertTrue(windowY("ALL") > windowY("UPCOMING GAMES"))
        Screens.find(events.window.decorView, "TEDDY BEAR TOSS")!!.performClick() // the promotional night's category
        val night = Screens.waitForTexts(events) { "Montréal" !in it }
        assertTrue(night.toString(), "Boston" in night && "Open practice" !in night)
        fun colour(screen: Activity, text: String) = (Screens.find(screen.window.decorView, text) as TextView).currentTextColor
        val selected = colour(events, "TEDDY BEAR TOSS")

        // the Tickets tab's link with that category: MainActivity hands the tab's route on to this list, on the category
        val main = Robolectric.buildActivity(MainActivity::class.java, Screens.route("habs://tickets/promo-g-8")).setup().get()
        val list = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == intent.component!!.className }
        val onNight = Robolectric.buildActivity(PurchaseTicketsTabEventsActivity::class.java, list).setup().visible().get()
        val shown = Screens.waitForTexts(onNight) { "Boston" in it && "Montréal" !in it }
        assertTrue(shown.toString(), "Boston" in shown && "Montréal" !in shown && colour(onNight, "TEDDY BEAR TOSS") == selected)
    }
}

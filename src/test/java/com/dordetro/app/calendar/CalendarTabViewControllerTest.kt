package com.dordetro.app.calendar

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import app.debug.DebugSessionManager
import app.resources.AppScope
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dordetro.app.main.MainActivity
import com.dordetro.app.testing.Screens
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The calendar tab shows the season's games from the server (stubs/club-data.json) with their results:
 * g-1, a 3-1 win over Toronto, and g-5, a 2-1 win over Pittsburgh; its header shows the English sponsor logo, and its
 * TICKETS opens ticket buying.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTabViewControllerTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun calendarTabShowsTheSeasonsResults() {
        Screens.serveSeed()
        val app = RuntimeEnvironment.getApplication()
        // the season of the seed data: the app's own debug date opens the calendar on December 2026
        (AppScope.getInstance().get(DebugSessionManager::class.java) as DebugSessionManager)
            .setCurrentDate(java.util.Date(1797336000000L)) // 2026-12-15T12:00:00Z
        val intent = Intent(app, MainActivity::class.java).putExtra("navigateToCalendarTab", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        val calendar = main.findViewById<View>(app.resources.getIdentifier("calendar_recycler", "id", app.packageName))!!
        val expected = listOf("W", "3-1", "2-1")
        Screens.waitForTexts(main) { Screens.texts(calendar).containsAll(expected) }
        val texts = Screens.texts(calendar)
        assertTrue(texts.toString(), texts.containsAll(expected))
        // the header's next home game (g-8, which has a ticketing id): its TICKETS lists the events with tickets, each with BUY
        val tickets = main.findViewById<TextView>(app.resources.getIdentifier("calendar_tab_header_item8", "id", app.packageName))!!
        Screens.waitForTexts(main) { tickets.isShown && tickets.text.isNotEmpty() }
        // its sponsor logo is the one of the app's language, English here
        val sponsor = main.findViewById<ImageView>(app.resources.getIdentifier("calendar_tab_header_item10", "id", app.packageName))!!
        val english = app.getDrawable(app.resources.getIdentifier("partner_logo_en", "drawable", app.packageName)) as BitmapDrawable
        assertTrue((sponsor.drawable.current as BitmapDrawable).bitmap.sameAs(english.bitmap))
        while (shadowOf(main).nextStartedActivity != null) { } // the first start's onboarding
        tickets.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PurchaseTicketsTabEventsActivity::class.java.name, opened?.component?.className)
        val events = Robolectric.buildActivity(PurchaseTicketsTabEventsActivity::class.java, opened).setup().visible().get()
        assertTrue(Screens.waitForTexts(events) { "BUY" in it }.toString(), "BUY" in Screens.texts(events.window.decorView))
    }
}

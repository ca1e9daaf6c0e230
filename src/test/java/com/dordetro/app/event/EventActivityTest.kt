/*
 * Drives the calendar flow under Robolectric. With the seed served and the debug date fixed,
 * MainActivity opens on its calendar tab, and the test clicks se-1's row by its formatted start
 * time. It then builds EventActivity from the intent that click started, checks the description,
 * and checks the purchase intent behind Buy tickets. The click helper finds the first TextView
 * whose whole trimmed text matches a regex, depth-first, and climbs to the nearest ancestor with a
 * click listener. It clicks that view and drains the main looper, so the start is recorded before
 * it is read.
 */
package com.dordetro.app.event

import android.content.Intent
import android.view.View
import app.debug.DebugSessionManager
import app.resources.AppScope
import com.dordetro.app.main.MainActivity
import com.dordetro.app.testing.Screens
import com.dordetro.app.ticketmaster.PurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The calendar's special event se-1 (stubs/club-data.json) opens the event screen with its description, and its Buy tickets starts the purchase of its ticketing event. */
@RunWith(RobolectricTestRunner::class)
class EventActivityTest {

    /**
     * Koin's context is global to the JVM, so it is stopped after each test for the next app start
     * to set it up again.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun calendarEventOpensTheEventScreen() {
        Screens.serveSeed()
        val app = RuntimeEnvironment.getApplication()
        (AppScope.getInstance().get(DebugSessionManager::class.java) as DebugSessionManager)
            .setCurrentDate(java.util.Date(1797336000000L)) // 2026-12-15T12:00:00Z, the seed's December
        val intent = Intent(app, MainActivity::class.java).putExtra("navigateToCalendarTab", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        val calendar = main.findViewById<View>(app.resources.getIdentifier("calendar_recycler", "id", app.packageName))!!
        // se-1 starts 2026-12-22T15:00:00Z: the calendar shows its time of day, in the app's English time format
        val startsAt = java.time.Instant.parse("2026-12-22T15:00:00Z").atZone(java.time.ZoneId.systemDefault())
        // Each space-separated piece is escaped and the pieces are joined by \W, so for a 3:00 PM
        // start any one non-word character between 3:00 and PM matches.
        val time = java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.ENGLISH).format(startsAt)
            .split(' ').joinToString("\\W") { Regex.escape(it) }.toRegex() // the formatter may put a narrow space
        Screens.waitForTexts(main) { Screens.texts(calendar).any { time.matches(it) } }
        click(calendar, time)
        var opened = shadowOf(main).nextStartedActivity
        // Robolectric hands back started intents one at a time. Other starts are skipped until
        // EventActivity's, and a null ends the loop so that the assertion below fails.
        while (opened != null && opened.component?.className != EventActivity::class.java.name) opened = shadowOf(main).nextStartedActivity
        assertEquals(EventActivity::class.java.name, opened?.component?.className)

        // Robolectric records the start but does not launch it, so the event screen is built here
        // from the recorded intent.
        val event = Robolectric.buildActivity(EventActivity::class.java, opened).setup().visible().get()
        val expected = "Watch the team practice, free for fan-club members."
        val texts = Screens.waitForTexts(event) { expected in it }
        assertTrue("event texts: $texts", expected in texts)

        // se-1's ticketing event ev-2001: Buy tickets starts its purchase
        Screens.waitForTexts(event) { "Buy tickets" in it }
        click(event.window.decorView, Regex("Buy tickets"))
        val purchase = shadowOf(event).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchase?.component?.className)
        assertEquals("ev-2001", purchase.getStringExtra("eventId"))
    }

    private fun click(root: View, text: Regex) {
        var v: View = findText(root, text) ?: error("no \"$text\" shown")
        // Some ancestor must have a click listener, since the climb does not stop at the root.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun findText(v: View, text: Regex): View? = when {
        // The whole trimmed text must match, not just a part of it.
        v is android.widget.TextView && text.matches(v.text.toString().trim()) -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }
}

package com.dordetro.app.team

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.R
import com.dordetro.app.main.MainActivity
import com.dordetro.app.playerdetails.PlayerDetailsListActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The link habs://team opens home on the Team tab, which shows the club's statistics, standings and roster
 * from the seeded games and players (stubs/club-data.json): 3 wins, 1 loss, 1 overtime loss, 7 points.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTabTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun teamLinkOpensTheTeamTab() {
        Screens.serveSeed()
        val opened = Screens.route("habs://team")
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().visible().get()
        val expected = listOf("Statistics", "Standings", "Roster", "ATLANTIC", "N. Lavoie", "Cole Bergeron")
        val texts = Screens.waitForTexts(main) { it.containsAll(expected) }
        assertTrue(texts.toString(), texts.containsAll(expected))
        assertEquals("7", texts[texts.indexOf("PTS") + 1])
        // only the shown page's header shows: the roster's (its season) stays hidden behind the statistics'
        val season = Screens.find(main.window.decorView, "2026-2027")!!
        assertEquals(0f, generateSequence(season) { it.parent as? View }.first { it is TeamTabHeaderView }.alpha)
        // the second skater's row and its first number (the grid's third cell, after GP and the first skater's) stand level
        val row = Screens.find(main.window.decorView, "C. Bergeron")!!.parent as View
        val number = (row.parent.parent as View).findViewById<RecyclerView>(R.id.gridView)!!.layoutManager!!.findViewByPosition(2)!!
        assertEquals(IntArray(2).also(row::getLocationInWindow)[1], IntArray(2).also(number::getLocationInWindow)[1])
        // a skater after the first two opens his own page, in the window, not one of its neighbours beside it
        (Screens.find(main.window.decorView, "J. Slaný")!!.parent as View).performClick()
        val player = Robolectric.buildActivity(PlayerDetailsListActivity::class.java,
            generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == PlayerDetailsListActivity::class.java.name }).setup().visible().get()
        Screens.waitForTexts(player) { it.contains("Juraj\nSlaný") }
        assertEquals(0, IntArray(2).also(Screens.find(player.window.decorView, "Juraj\nSlaný")!!::getLocationInWindow)[0])
    }
}

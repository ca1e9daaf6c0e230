package com.dordetro.app.gamedetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dordetro.app.common.view.ButtonsPickerView
import com.dordetro.app.R
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The link habs://games/g-1 opens that game's details, which show the seeded game (stubs/club-data.json):
 * Toronto at Montréal, Nick Lavoie's goal in the summary, Montréal's 24 hits against Toronto's 19 in the stats, and
 * the play-by-play's goal card with each score beside its team's code; on the stats of g-2 (Montréal at Boston) the
 * players picker and the skaters under it name the same team, also when the game comes again.
 */
@RunWith(RobolectricTestRunner::class)
class GameDetailsActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun gameLinkOpensTheDetailsOfThatGame() {
        Screens.serveSeed()
        val opened = Screens.route("habs://games/g-1")
        assertEquals(GameDetailsActivity::class.java.name, opened.component?.className)

        val details = Robolectric.buildActivity(GameDetailsActivity::class.java, opened).setup().visible().get()
        val expected = listOf("MONTRÉAL", "TORONTO", "Nick Lavoie (1)", "Hits")
        val texts = Screens.waitForTexts(details) { it.containsAll(expected) }
        assertTrue(texts.toString(), texts.containsAll(expected))
        val hits = Screens.texts((Screens.find(details.window.decorView, "Hits") ?: error("no hits row in $texts")).parent as View)
        assertTrue(hits.toString(), hits.containsAll(listOf("24", "19")))

        // the play-by-play's first goal card (TOR 0, MTL 1): the away score stands in one row just right of the away code
        Screens.waitForTexts(details) { "5:12 EVEN STRENGTH" in it }
        val code = details.findViewById<View>(R.id.game_details_play_by_play_goal_item_item4)!!
        val score = (code.parent as View).findViewById<TextView>(R.id.game_details_play_by_play_goal_item_item7)!!
        assertEquals("0", score.text.toString())
        assertTrue("${code.top}..${code.bottom} ${score.top}..${score.bottom} ${code.right} ${score.left}",
            score.top < code.bottom && code.top < score.bottom && score.left in code.right..code.right + 48)
    }

    @Test
    fun playersPickerAndSkatersNameTheSameTeamWhenTheGameComesAgain() {
        Screens.serveSeed()
        val controller = Robolectric.buildActivity(GameDetailsActivity::class.java, Screens.route("habs://games/g-2")).setup().visible()
        val details = controller.get()
        Screens.waitForTexts(details) { "A. Newman" in it } // the away team's (Montréal's) skaters first
        views(details.window.decorView).filterIsInstance<ViewPager>().first().currentItem = 3 // the Stats tab
        Screens.clickable(Screens.find(picker(details.window.decorView), "BOSTON")!!).performClick()
        Screens.waitForTexts(details) { "D. Pastor" in it }

        Thread.sleep(10_500) // the game is kept 10 s; then the user leaves the app and comes back to the stats
        controller.pause().stop().restart().start().resume()
        val deadline = System.currentTimeMillis() + 20_000
        while (!Screens.find(picker(details.window.decorView), "MONTRÉAL")!!.isSelected && System.currentTimeMillis() < deadline) {
            Screens.waitForTexts(details, 1) { false } // the game comes again: the picker's buttons are built anew
        }
        val texts = Screens.waitForTexts(details, 2) { false }
        val picker = picker(details.window.decorView)
        assertTrue(texts.toString(), Screens.find(picker, "MONTRÉAL")!!.isSelected != Screens.find(picker, "BOSTON")!!.isSelected)
        assertEquals(texts.toString(), Screens.find(picker, "BOSTON")!!.isSelected, "D. Pastor" in texts)
        assertEquals(texts.toString(), Screens.find(picker, "MONTRÉAL")!!.isSelected, "A. Newman" in texts)
    }

    private fun picker(root: View): View = views(root).filterIsInstance<ButtonsPickerView>().first { Screens.texts(it) == listOf("MONTRÉAL", "BOSTON") }

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
}

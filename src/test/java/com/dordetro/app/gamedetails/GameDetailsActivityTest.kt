package com.dordetro.app.gamedetails

import android.view.View
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 17: the link habs://games/g-1 opens that game's details, which show the seeded game (stubs/club-data.json):
 * Toronto at Montréal, Nick Lavoie's goal in the summary, Montréal's 24 hits against Toronto's 19 in the stats.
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
    }
}

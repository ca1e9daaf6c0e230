package com.dordetro.app.gamedetails

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordetro.app.notifications.DeepLinkRouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
        try {
            stub.server.ClubServer.start(8089)
        } catch (e: java.net.BindException) {
            // another test class already serves the seed data on this port
        }
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("habs://games/g-1")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, link).setup()
        idle()
        val opened = shadowOf(router.get()).nextStartedActivity
        assertEquals(GameDetailsActivity::class.java.name, opened.component?.className)

        val details = Robolectric.buildActivity(GameDetailsActivity::class.java, opened).setup().visible()
        val root = details.get().window.decorView
        val expected = listOf("MONTRÉAL", "TORONTO", "Nick Lavoie (1)", "Hits")
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000 // the app's HTTP calls run on its own threads
        while (!texts.containsAll(expected) && System.currentTimeMillis() < deadline) {
            idle()
            texts = texts(root)
        }
        assertTrue(texts.toString(), texts.containsAll(expected))
        val hits = texts((find(root, "Hits") ?: error("no hits row in $texts")).parent as View)
        assertTrue(hits.toString(), hits.containsAll(listOf("24", "19")))
    }

    private fun idle() {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(v: View): List<String> =
        if (!v.isShown) emptyList()
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
}

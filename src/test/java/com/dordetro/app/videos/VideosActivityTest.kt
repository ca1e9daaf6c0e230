package com.dordetro.app.videos

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.media3.ui.PlayerView
import app.databinding.AdListBinding2
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The link habs://videos opens the video list, which shows the seeded videos (stubs/club-data.json) with their
 * durations and no error; a video's tag chip opens the videos with that tag; a link to one video opens that video first
 * and plays it in the Media3 player.
 */
@RunWith(RobolectricTestRunner::class)
class VideosActivityTest {

    /**
     * Koin's context is global to the process, so it is stopped after each test to keep one test's
     * objects out of the next.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun videosLinkOpensTheVideoList() {
        Screens.serveSeed()
        val opened = Screens.route("habs://videos")
        assertEquals(VideosActivity::class.java.name, opened.component?.className)

        val videos = Robolectric.buildActivity(VideosActivity::class.java, opened).setup().visible().get()
        val expected = "Lavoie after the win"
        // Each assertion repeats the wait's condition and puts every text on screen in its
        // message, so a failure shows what was there.
        val texts = Screens.waitForTexts(videos) { expected in it }
        assertTrue("videos texts: $texts", expected in texts)
        // At least one row must end with a bullet and a minutes:seconds duration, here two
        // minutes.
        assertTrue("videos texts: $texts", texts.any { it.endsWith(" \u2022 2:00") })
        assertFalse("videos texts: $texts", "SOMETHING WENT WRONG" in texts)
        // the first video row lies in the window, below the header, where the fan sees it without scrolling
        val screen = DataBindingUtil.findBinding<AdListBinding2>(videos.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val header = screen.headerBar.root
        // The header's bottom edge in window coordinates: for a header at y 24 that is 56 px high,
        // this gives 80.
        val headerBottom = IntArray(2).also { header.getLocationInWindow(it) }[1] + header.height
        val row = screen.adView.getChildAt(0)
        val top = IntArray(2).also { row.getLocationInWindow(it) }[1]
        // The row must start at or below the header and must have been laid out with some height.
        // Its midpoint must also lie above the window's bottom, so at least half of it shows.
        assertTrue("first row at $top, ${row.height} high, header ends at $headerBottom",
            top >= headerBottom && row.height > 0 && top + row.height / 2 < videos.window.decorView.height)
    }

    @Test
    fun tagChipOpensTheVideosWithThatTag() {
        Screens.serveSeed()
        val videos = Robolectric.buildActivity(VideosActivity::class.java, Screens.route("habs://videos")).setup().visible().get()
        val screen = DataBindingUtil.findBinding<AdListBinding2>(videos.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val tagRow = listOf("Highlight", "Interviews", "Nick Lavoie")
        // The tag row must hold exactly these three labels in this order, not just contain them.
        val texts = Screens.waitForTexts(videos) { "#HIGHLIGHT" in it && Screens.texts(screen.list) == tagRow }
        assertEquals("videos texts: $texts", tagRow, Screens.texts(screen.list))
        Screens.find(screen.adView, "#HIGHLIGHT")!!.performClick()
        // Robolectric only records the Intent that the chip started, so the tagged list is built
        // from it below.
        val opened = shadowOf(videos).nextStartedActivity
        assertEquals(VideosActivity::class.java.name, opened?.component?.className)

        val tagged = Robolectric.buildActivity(VideosActivity::class.java, opened).setup().visible().get()
        val list = Screens.waitForTexts(tagged) { "Highlights: Pittsburgh at Montréal" in it }
        assertTrue("tagged texts: $list", "Highlights: Pittsburgh at Montréal" in list)
        // The interview has no Highlight tag, so it must drop out of the filtered list.
        assertFalse("tagged texts: $list", "Lavoie after the win" in list)
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone tall enough for the whole first row (tags and player), which autoplay waits for
    fun videoLinkOpensThatVideoAndPlaysIt() {
        Screens.serveSeed()
        val opened = Screens.route("habs://videos/v-3")
        assertEquals(VideosActivity::class.java.name, opened.component?.className)

        val videos = Robolectric.buildActivity(VideosActivity::class.java, opened).setup().visible().get()
        val title = "Lavoie after the win"
        // The wait ends only once a PlayerView in the tree has a player attached, not just when
        // the title shows.
        val texts = Screens.waitForTexts(videos) { title in it && player(videos.window.decorView)?.player != null }
        assertTrue("videos texts: $texts", title in texts)
        assertFalse("videos texts: $texts", "SOMETHING WENT WRONG" in texts)
        // Any null along this chain makes the string "null", so the equality check below fails
        // rather than throwing.
        val playing = player(videos.window.decorView)?.player?.currentMediaItem?.localConfiguration?.uri
        assertEquals("https://hockeyclub.example/media/v-3.m3u8", playing.toString())
    }

    /**
     * A depth-first search in child order that returns the first PlayerView found, or null when
     * the tree has none.
     */
    private fun player(v: View): PlayerView? = when (v) {
        is PlayerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { player(v.getChildAt(it)) }
        else -> null
    }
}

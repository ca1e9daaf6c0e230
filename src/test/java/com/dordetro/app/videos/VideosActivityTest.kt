package com.dordetro.app.videos

import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 31: the link habs://videos opens the video list, which shows the seeded videos (stubs/club-data.json) and no error. */
@RunWith(RobolectricTestRunner::class)
class VideosActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun videosLinkOpensTheVideoList() {
        Screens.serveSeed()
        val opened = Screens.route("habs://videos")
        assertEquals(VideosActivity::class.java.name, opened.component?.className)

        val videos = Robolectric.buildActivity(VideosActivity::class.java, opened).setup().visible().get()
        val expected = "Lavoie after the win"
        val texts = Screens.waitForTexts(videos) { expected in it }
        assertTrue("videos texts: $texts", expected in texts)
        assertFalse("videos texts: $texts", "SOMETHING WENT WRONG" in texts)
    }
}

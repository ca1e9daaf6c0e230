/*
 * Builds MainActivity on the More route, clicks menu rows found by their text, and checks which
 * activity each click starts. openMore drains intents started before the test acts, tap returns
 * the next started intent, and loadedUrl opens the web page from it and reads its URL.
 */
package com.dordetro.app.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dordetro.app.common.WebViewActivity
import com.dordetro.app.news.NewsActivity
import com.dordetro.app.testing.Screens
import com.dordetro.app.videos.VideosActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The More tab (habs://more), a row of its menu and the Club 1909 sign-up page. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    @Before
    fun serve() = Screens.serveSeed()

    /**
     * Stopping the global Koin context after each test lets the next test start its own.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun moreTabRowOpensItsScreen() {
        val more = openMore()
        // The wait ends once four labels show; the assertion then also requires Terms and
        // conditions and prints every text found if it fails.
        val texts = Screens.waitForTexts(more) { it.containsAll(listOf("My accounts", "News", "Videos", "Privacy policy")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("My accounts", "News", "Videos", "Terms and conditions", "Privacy policy")))
        assertEquals(NewsActivity::class.java.name, tap(more, "News")?.component?.className)
        assertEquals(VideosActivity::class.java.name, tap(more, "Videos")?.component?.className) // the video player's audio focus is reset first
    }

    @Test
    fun signUpOpensTheRegisterPage() {
        val more = openMore()
        Screens.waitForTexts(more) { "SIGN UP" in it }
        assertEquals("https://staging.fanclub.example/register?origin=app", loadedUrl(tap(more, "SIGN UP")))
    }

    private fun openMore(): Activity {
        val opened = Screens.route("habs://more")
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // nextStartedActivity pops Robolectric's queue of started intents, so draining it here
        // leaves only the intent of a later tap to be read.
        while (shadowOf(main).nextStartedActivity != null) { } // the first start's onboarding
        return main
    }

    /** Clicks the row showing [text] and returns the intent of the screen it starts. */
    private fun tap(activity: Activity, text: String): Intent? {
        var row: View? = Screens.find(activity.window.decorView, text)
        // If no ancestor is clickable, row ends null and the !! below fails the test.
        while (row != null && !row.isClickable) row = row.parent as? View // the row holds the tap
        row!!.performClick()
        // Runs click work posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    private fun loadedUrl(intent: Intent?): String {
        assertEquals(WebViewActivity::class.java.name, intent?.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        return shadowOf(Screens.webView(page.window.decorView)!!).lastLoadedUrl
    }
}

package com.dordetro.app.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dordetro.app.common.ad.AdRecyclerView
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Signed in, the home feed's daily-viewing streak card shows the server's challenge (stubs/club-data.json
 * "viewingChallenge": 7 days of 5 points and a streak bonus of 20); its button plays a rewarded video (the ad
 * service's stand-in), after which the participation reaches the server and the card shows the points it earned.
 */
@RunWith(RobolectricTestRunner::class)
class DailyViewingCardTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun streakCardShowsTheServersChallengeAndThePointsAWatchedVideoEarns() {
        Screens.serveSeed()
        assertTrue("signed in", Screens.signIn().first.get().isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        Screens.waitForTexts(main) { "PRE-GAME" in it }
        // the card comes eighth in the feed: scroll down to it as a finger would
        val feed = feed(main.window.decorView)!!
        var texts = Screens.texts(main.window.decorView)
        for (i in 0 until 20) {
            if ("WATCH" in texts) break
            feed.scrollBy(0, 200)
            texts = Screens.waitForTexts(main, 1) { "WATCH" in it }
        }
        assertTrue(texts.toString(), "Watch videos to earn up to 55 points today." in texts && "WATCH" in texts)

        generateSequence(Screens.find(main.window.decorView, "WATCH")) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val after = Screens.waitForTexts(main, 10) { "5 of 55 points earned today" in it }
        assertTrue(after.toString(), "5 of 55 points earned today" in after)
    }

    private fun feed(v: View): AdRecyclerView? = (v as? AdRecyclerView)?.takeIf { it.isShown }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { feed(g.getChildAt(it)) } }
}

package com.dordetro.app.gamedetails

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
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
 * Signed in, the link habs://games/g-8/interactive opens the game's play-by-play, whose prediction question
 * (stubs/club-data.json "predictions" pr-8) lists the players; picking one and accepting it sends the answer
 * (answerPredictionChallenge), and the card shows it as the member's choice.
 */
@RunWith(RobolectricTestRunner::class)
class PlayByPlayPredictionTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun pickedPlayerIsSentAndShownAsTheChoice() {
        Screens.serveSeed()
        assertTrue(Screens.signIn().first.get().isFinishing)
        val details = Robolectric.buildActivity(GameDetailsActivity::class.java, Screens.route("habs://games/g-8/interactive"))
            .setup().visible().get()
        val open = Screens.waitForTexts(details) { "LAVOIE" in it }
        assertTrue(open.toString(), "Who will score the first goal?" in open && "YOUR CHOICE" !in open)

        // a tap on the player, then on the confirmation's accept button
        clickable(Screens.find(details.window.decorView, "LAVOIE")!!).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        accept(details.window.decorView)!!.performClick()

        val answered = Screens.waitForTexts(details) { "YOUR CHOICE" in it }
        assertTrue(answered.toString(), answered.containsAll(listOf("YOUR CHOICE", "14", "LAVOIE")))
    }

    private fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)

    private fun accept(v: View): View? {
        if (!v.isShown) return null
        if (v is LottieAnimationView && v.hasOnClickListeners()) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) accept(v.getChildAt(i))?.let { return it }
        return null
    }
}

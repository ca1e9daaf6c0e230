package com.dordetro.app.challenges

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The link habs://challenges opens the challenges hub, which lists its cards: the daily quiz, the predictor of
 * the seeded open game and the post-game quiz (stubs/club-data.json); the cards' labels read on their fill, and a card's
 * info label shows its info dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun challengesLinkOpensTheHubWithTheServersChallenges() {
        Screens.serveSeed()
        val opened = Screens.route("habs://challenges")
        assertEquals(ChallengesActivity::class.java.name, opened.component?.className)

        val hub = Robolectric.buildActivity(ChallengesActivity::class.java, opened).setup().visible().get()
        val expected = listOf("CHALLENGES", "Daily quiz", "PLAY", "PREDICTOR", "PREDICT")
        val texts = Screens.waitForTexts(hub) { it.containsAll(expected) }
        assertTrue(texts.toString(), texts.containsAll(expected))
        for (label in listOf("PLAY", "PREDICT", "Answer today's question to earn points.")) {
            val text = Screens.find(hub.window.decorView, label) as TextView
            val contrast = contrast(text.currentTextColor, fill(text))
            assertTrue("$label: contrast $contrast", contrast >= 4.5)
        }
        // the list scrolls below the header to the next card
        val list = generateSequence(Screens.find(hub.window.decorView, "PREDICT")) { it.parent as? View }.first { it is RecyclerView }
        var below = texts
        for (i in 0 until 20) {
            if ("POST-GAME CHALLENGE" in below) break
            list.scrollBy(0, 100)
            below = Screens.waitForTexts(hub, 1) { "POST-GAME CHALLENGE" in it }
        }
        assertTrue(below.toString(), "POST-GAME CHALLENGE" in below)
    }

    /** The daily-quiz card's info label (its second "Daily quiz") shows the card's info dialog over the hub. */
    @Test
    fun infoLabelShowsTheInfoDialog() {
        Screens.serveSeed()
        val hub = Robolectric.buildActivity(ChallengesActivity::class.java, Screens.route("habs://challenges")).setup().visible().get()
        Screens.waitForTexts(hub) { "PLAY" in it }
        infoLabel(hub.window.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = hub.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        val content = "Answer one question a day. Each correct answer brings you closer to the monthly pool."
        assertTrue(Screens.texts(dialog).toString(), Screens.texts(dialog).containsAll(listOf("DAILY QUIZ", content)))
    }

    private fun infoLabel(v: View): View? = if (v is TextView && v.isClickable && v.text.toString() == "Daily quiz") v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { infoLabel(g.getChildAt(it)) } }

    /** The colour drawn behind [v]: the nearest background among it and its parents (a tint replaces its colour). */
    private fun fill(v: View): Int {
        var p: View? = v
        while (p != null) {
            val colour = if (p.background == null) null else p.backgroundTintList?.defaultColor ?: (p.background as? ColorDrawable)?.color
            if (colour != null && Color.alpha(colour) == 255) return colour
            p = p.parent as? View
        }
        return Color.WHITE
    }

    private fun contrast(a: Int, b: Int): Double {
        val (light, dark) = listOf(Color.luminance(a), Color.luminance(b)).sortedDescending()
        return (light + 0.05) / (dark + 0.05)
    }
}

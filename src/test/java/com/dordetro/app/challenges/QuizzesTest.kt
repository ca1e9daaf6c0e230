package com.dordetro.app.challenges

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import com.dordetro.app.challenges.predictor.PredictorActivity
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
 * Signed in, the challenges hub's cards open the predictor and the post-game quiz with the questions of
 * the server (stubs/club-data.json "predictor", "postGameQuiz"). The rewarded ad (the ad service's stand-in) unlocks the
 * bonus question, which then shows its choices; the answers sent come back from the server as taken (reopened: "SEE").
 */
@RunWith(RobolectricTestRunner::class)
class QuizzesTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun predictionsAreSentWithTheBonusQuestionAVideoUnlocks() {
        val started = openFromTheHub("habs://challenges/predictor", "PREDICT")
        assertEquals(PredictorActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(PredictorActivity::class.java, started).setup().visible().get()
        val root = screen.window.decorView
        assertTrue(Screens.waitForTexts(screen) { "START" in it }.contains("Predict the game, win prizes"))
        tap(root, "START")
        val (away, home) = spinners(root) // the final score: the away picker, then the home one, which moves on
        away.setSelection(1)
        home.setSelection(3)
        idle()
        for (choice in listOf("OVERTIME", "25-29", "LAVOIE", "YES", "NO", "YES", "2", "MORE")) tap(root, choice)
        tap(root, "UNLOCK") // the video plays and uncovers the question
        assertTrue(Screens.texts(root).toString(), "UNLOCK" !in Screens.texts(root))
        tap(root, "OVER 35")
        tap(root, "SUBMIT")
        assertTrue(Screens.waitForTexts(screen) { "SUBMITTED" in it }.contains("SUBMITTED"))

        val reopened = Robolectric.buildActivity(PredictorActivity::class.java, started).setup().visible().get()
        assertTrue(Screens.waitForTexts(reopened) { "SEE" in it }.contains("SEE"))
    }

    @Test
    fun postGameAnswersAreScoredByTheServer() {
        val started = openFromTheHub("habs://challenges/postgame", "Participate")
        assertEquals(PostGameQuizActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(PostGameQuizActivity::class.java, started).setup().visible().get()
        val root = screen.window.decorView
        assertTrue(Screens.waitForTexts(screen) { "START" in it }.contains("Answer all six to enter the draw"))
        tap(root, "START")
        // one wrong answer (the first scorer was Pittsburgh), four right, and the sixth, unlocked by a video, right
        for (choice in listOf("MONTRÉAL", "2", "NEWMAN", "MONTPETIT", "1", "UNLOCK", "3RD")) tap(root, choice)
        tap(root, "SUBMIT")
        val scored = Screens.waitForTexts(screen) { "CLOSE" in it }
        assertTrue(scored.toString(), "5/6" in scored)

        val reopened = Robolectric.buildActivity(PostGameQuizActivity::class.java, started).setup().visible().get()
        assertTrue(Screens.waitForTexts(reopened) { "SEE" in it }.contains("SEE"))
    }

    /** Signs in, opens the hub from [link] and taps the card's [action]; returns the intent the hub starts. */
    private fun openFromTheHub(link: String, action: String): Intent {
        Screens.serveSeed()
        assertTrue("signed in", Screens.signIn().first.get().isFinishing)
        val hub = Robolectric.buildActivity(ChallengesActivity::class.java, Screens.route(link)).setup().visible().get()
        Screens.waitForTexts(hub) { action in it }
        tap(hub.window.decorView, action)
        return shadowOf(hub).nextStartedActivity
    }

    private fun tap(root: View, label: String) {
        val shown = Screens.find(root, label) ?: error("no $label in ${Screens.texts(root)}")
        generateSequence(shown) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun spinners(v: View): List<Spinner> = when {
        !v.isShown -> emptyList()
        v is Spinner -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { spinners(v.getChildAt(it)) }
        else -> emptyList()
    }
}

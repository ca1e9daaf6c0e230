package com.dordetro.app.challenges

import android.app.Activity
import android.os.Looper
import android.view.View
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Signed in, the challenges hub's daily-quiz card claims the day's free quiz and opens it; the server's first
 * trivia question (stubs/club-data.json "dailyQuiz") answered right shows as right, with the month's right answers
 * towards the pool as the server counted them.
 */
@RunWith(RobolectricTestRunner::class)
class DailyQuizActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun rightAnswerIsShownAndCountsTowardsTheMonthlyPool() {
        Screens.serveSeed()
        assertTrue("signed in", Screens.signIn().first.get().isFinishing)
        val root = startQuizFromTheHub().window.decorView
        Screens.waitForComposeTexts(root) { "TRIVIA" in it }
        assertTrue(Screens.clickComposeText(root, "TRIVIA"))
        val question = Screens.waitForComposeTexts(root) { "1909" in it }
        assertTrue(question.toString(), "In what year was the club founded?" in question)
        assertTrue(Screens.clickComposeText(root, "1909"))
        assertTrue(Screens.clickComposeText(root, "CONFIRM"))
        val shown = Screens.waitForComposeTexts(root) { "CORRECT ANSWER!" in it }
        // the footer's ring: right answers this month / the least that enters the pool
        assertTrue(shown.toString(), "CORRECT ANSWER!" in shown && "1/5" in shown)
    }
}

/** The hub's daily-quiz card: the first tap claims the free quiz, the next starts the quiz with the user's summary. */
internal fun startQuizFromTheHub(): Activity {
    val hub = Robolectric.buildActivity(ChallengesActivity::class.java, Screens.route("habs://challenges")).setup().visible().get()
    for (label in listOf("PLAY FOR FREE", "PLAY")) {
        Screens.waitForTexts(hub) { label in it }
        tap(Screens.find(hub.window.decorView, label)!!)
    }
    val started = shadowOf(hub).nextStartedActivity
    assertEquals(DailyQuizActivity::class.java.name, started?.component?.className)
    ShadowChoreographer.setPaused(true) // frames only as the clock moves: the quiz's animated background loops forever
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    return Robolectric.buildActivity(DailyQuizActivity::class.java, started).setup().visible().get()
}

private fun tap(label: View) {
    generateSequence(label) { it.parent as? View }.first { it.isClickable }.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

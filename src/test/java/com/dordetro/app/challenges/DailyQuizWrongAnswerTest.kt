package com.dordetro.app.challenges

import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The daily quiz's other branch: a wrong answer to the daily question shows the wrong-answer screen (try again tomorrow, or
 * replay), and the month's right answers stay at none.
 */
@RunWith(RobolectricTestRunner::class)
class DailyQuizWrongAnswerTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun wrongAnswerIsShownAndCountsNothing() {
        Screens.serveSeed()
        assertTrue("signed in", Screens.signIn().first.get().isFinishing)
        val root = startQuizFromTheHub().window.decorView
        Screens.waitForComposeTexts(root) { "TRIVIA" in it }
        assertTrue(Screens.clickComposeText(root, "TRIVIA"))
        Screens.waitForComposeTexts(root) { "1917" in it }
        assertTrue(Screens.clickComposeText(root, "1917"))
        assertTrue(Screens.clickComposeText(root, "CONFIRM"))
        val shown = Screens.waitForComposeTexts(root) { "WRONG ANSWER" in it }
        assertTrue(shown.toString(), "WRONG ANSWER" in shown && "Try again tomorrow." in shown && "REPLAY" in shown && "0/5" in shown)
    }
}

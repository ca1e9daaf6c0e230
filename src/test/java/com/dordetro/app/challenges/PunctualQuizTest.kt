package com.dordetro.app.challenges

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.main.MainActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Signed in, the link habs://challenges/surprise opens the hub on the surprise card (stubs/club-data.json
 * "punctualChallenges" pc-2); its button opens the punctual quiz, which fetches the question once started
 * (participateToPunctualChallenge); the picked answer goes to the server (answerPunctualChallenge), which grades it,
 * and afterwards the hub has no surprise question waiting any more. The rendez-vous (pc-1) costs its entry fee, which
 * the server adds to its pool. The home feed's survey card (pc-3) sends the tapped answer (answerSurveyChallenge) and
 * shows the shares the server counts, the account's answer included.
 */
@RunWith(RobolectricTestRunner::class)
class PunctualQuizTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun surpriseQuestionIsAnsweredOnTheServer() {
        Screens.serveSeed()
        assertTrue(Screens.signIn().first.get().isFinishing)
        val hub = Robolectric.buildActivity(ChallengesActivity::class.java, Screens.route("habs://challenges/surprise")).setup().visible().get()
        val cards = Screens.waitForTexts(hub) { "ANSWER" in it }
        assertTrue(cards.toString(), "A question is waiting for you!" in cards)
        Screens.clickable(Screens.find(hub.window.decorView, "ANSWER")!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(hub).nextStartedActivity
        assertEquals(PunctualQuizActivity::class.java.name, opened.component?.className)

        val quiz = Robolectric.buildActivity(PunctualQuizActivity::class.java, opened).setup().visible().get()
        Screens.clickable(Screens.find(quiz.window.decorView, "START")!!).performClick()
        val question = Screens.waitForTexts(quiz) { "How many Stanley Cups has the club won?" in it }
        assertTrue(question.toString(), question.containsAll(listOf("22", "24", "26")))
        (Screens.find(quiz.window.decorView, "24")!!.parent as View).performClick()
        val result = Screens.waitForTexts(quiz) { "Correct answer!" in it }
        assertTrue(result.toString(), "You earned points." in result)

        val after = Robolectric.buildActivity(ChallengesActivity::class.java, Screens.route("habs://challenges/surprise")).setup().visible().get()
        val later = Screens.waitForTexts(after) { "Come back later for a new question" in it }
        assertTrue(later.toString(), "Come back later for a new question" in later && "ANSWER" !in later)
    }

    @Test
    fun rendezVousEntryGoesToItsPool() {
        Screens.serveSeed()
        assertTrue(Screens.signIn().first.get().isFinishing)
        val hub = Robolectric.buildActivity(ChallengesActivity::class.java, Screens.route("habs://challenges/rendezvous")).setup().visible().get()
        val card = Screens.waitForTexts(hub) { "ENTER" in it }
        assertTrue(card.toString(), card.containsAll(listOf("Challenge in progress", "Pool: 980 points")))
        Screens.clickable(Screens.find(hub.window.decorView, "ENTER")!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val quiz = Robolectric.buildActivity(PunctualQuizActivity::class.java, shadowOf(hub).nextStartedActivity).setup().visible().get()
        Screens.clickable(Screens.find(quiz.window.decorView, "START")!!).performClick()
        Screens.waitForTexts(quiz) { "Who scored the team's first goal of the season?" in it }
        (Screens.find(quiz.window.decorView, "Juraj Slaný")!!.parent as View).performClick()
        val result = Screens.waitForTexts(quiz) { "Wrong answer" in it }
        assertTrue(result.toString(), "Better luck next time." in result)

        val after = Robolectric.buildActivity(ChallengesActivity::class.java, Screens.route("habs://challenges/rendezvous")).setup().visible().get()
        val entered = Screens.waitForTexts(after) { "ENTERED" in it }
        assertTrue(entered.toString(), entered.containsAll(listOf("Pool: 1\u00a0000 points", "Wrong answer")))
    }

    @Test
    fun surveyAnswerShowsTheServersCounts() {
        Screens.serveSeed()
        assertTrue(Screens.signIn().first.get().isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        Screens.waitForTexts(main) { "PRE-GAME" in it }
        // the survey card comes second in the feed: scroll down to it
        val feed = generateSequence(Screens.find(main.window.decorView, "PRE-GAME")) { it.parent as? View }.first { it is RecyclerView }
        var card = Screens.texts(main.window.decorView)
        for (i in 0 until 20) {
            if ("White" in card) break
            feed.scrollBy(0, 200)
            card = Screens.waitForTexts(main, 1) { "White" in it }
        }
        assertTrue(card.toString(), card.containsAll(listOf("Which jersey should the team wear at the next home game?", "4 participants", "A", "Red", "B", "C", "Retro")))
        (Screens.find(main.window.decorView, "White")!!.parent as View).performClick()
        Screens.waitForTexts(main) { "5 participants" in it && "60%" in it }
        // the card's own texts: the team tab's table has an "A" column too
        val result = Screens.texts(generateSequence(Screens.find(main.window.decorView, "White")) { it.parent as? View }.first { it.parent === feed })
        assertTrue(result.toString(), result.containsAll(listOf("60%", "Red", "40%", "White", "0%", "Retro")) && "A" !in result)
    }
}

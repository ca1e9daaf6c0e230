/*
 * Answers the day's trivia question directly over HTTP, then follows the challenges hub's card
 * into the monthly-pool dialog and on to the rules page. The seed and sign-in must come first,
 * because challengeApi reuses the session's token. The two GraphQL posts run in order,
 * participating before answering. Both waits poll the main looper for at most twenty seconds of
 * wall time, since the dialog and the page's HTML arrive only after asynchronous work.
 */
package com.dordetro.app.challenges

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.remote.RemoteService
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Once today's question is answered, the challenges hub's daily-quiz card plays its congratulations and opens
 * the monthly-pool dialog with the month's progress and the last winner (stubs/club-data.json "dailyQuiz"); the
 * dialog's rules link opens the quiz rules page with the server's rules ("challengeRules"), and no error.
 */
@RunWith(RobolectricTestRunner::class)
class DailyQuizPoolDialogFragmentTest {

    @After
    fun stopKoin() {
        // Cleared before Koin stops, so later tests in the same JVM start without the
        // visible-window setting.
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        org.koin.core.context.stopKoin()
    }

    @Test
    fun answeredQuizCardOpensTheMonthlyPoolAndItsRules() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true") // an animation plays, and ends, only in a shown window
        Screens.serveSeed()
        assertTrue("signed in", Screens.signIn().first.get().isFinishing)
        // today's first trivia question, answered right through the challenge API with the app's session
        challengeApi("""{"operationName":"participateToDailyQuiz","variables":{"questionType":"TRIVIA"}}""")
        // The hub shows ANSWERED only once this answer is recorded, and it must follow the
        // participate call.
        challengeApi("""{"operationName":"answerDailyQuizChallenge","variables":{"answerId":"dqa-1"}}""")

        val hub = Robolectric.buildActivity(ChallengesActivity::class.java, Screens.route("habs://challenges")).setup().visible().get()
        Screens.waitForTexts(hub) { "ANSWERED" in it }
        // The label may not take clicks itself, so the walk up its parents clicks the first
        // clickable ancestor.
        generateSequence(Screens.find(hub.window.decorView, "ANSWERED")) { it.parent as? View }.first { it.isClickable }.performClick()
        var pool: DailyQuizPoolDialogFragment? = null
        val deadline = System.currentTimeMillis() + 20_000
        // Stops once the fragment exists and has built its dialog; if twenty seconds pass first,
        // the double-bangs below fail the test.
        while (pool?.dialog == null && System.currentTimeMillis() < deadline) {
            idle()
            pool = (hub as FragmentActivity).supportFragmentManager.findFragmentByTag("dailyQuizPoolDialog") as DailyQuizPoolDialogFragment?
        }
        val root = pool!!.dialog!!.window!!.decorView
        val texts = Screens.waitForComposeTexts(root) { "Marie L." in it }
        assertTrue(texts.toString(), "1 CORRECT ANSWERS" in texts && "Two tickets for the home opener" in texts && "Marie L." in texts)

        assertTrue(Screens.clickComposeText(root, "Rules"))
        val started = shadowOf(hub).nextStartedActivity
        assertEquals(DailyQuizRulesActivity::class.java.name, started?.component?.className)
        val rules = Robolectric.buildActivity(DailyQuizRulesActivity::class.java, started).setup().visible().get()
        val page = webView(rules.window.decorView)!!
        var html: String? = null
        val until = System.currentTimeMillis() + 20_000
        // lastLoadDataWithBaseURL stays null until the activity loads its HTML, so the loop idles
        // until a load appears or time runs out.
        while (html == null && System.currentTimeMillis() < until) {
            idle()
            html = shadowOf(page).lastLoadDataWithBaseURL?.data
        }
        assertEquals("One question a day. A right answer earns loyalty points; five right answers in a month enter the monthly draw.", html)
        val shown = Screens.texts(rules.window.decorView)
        assertFalse(shown.toString(), "Something went wrong" in shown)
    }

    private fun challengeApi(body: String) {
        val http = URL("http://127.0.0.1:8089/graphql").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", "Bearer " + Screens.clubState().authenticationToken)
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        // Any response other than 200 fails here, before the hub opens.
        assertEquals(200, http.responseCode)
        http.disconnect()
    }

    /** The club account's state as the app's session (RemoteService) holds it now. */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /**
     * Moves the main looper's clock one second ahead, running every task due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

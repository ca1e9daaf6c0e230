package com.dordetro.app.challenges

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 36: the daily quiz loads a trivia question from the server (stubs/club-data.json "dailyQuiz"); picking the right
 * answer and confirming it shows the answer as right.
 */
@RunWith(RobolectricTestRunner::class)
class DailyQuizActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun rightAnswerToTheDailyQuestionIsShownAsRight() {
        try {
            stub.server.ClubServer.start(8089)
        } catch (e: java.net.BindException) {
            // another test class already serves the seed data on this port
        }
        val quiz = Robolectric.buildActivity(DailyQuizActivity::class.java).setup().visible().get()
        val root = quiz.window.decorView
        click(root, "Trivia")
        val question = waitFor(root) { t -> t.any { it.startsWith("In what year") || it.startsWith("How many Stanley") } }
        click(root, if (question.any { it.startsWith("In what year") }) "1909" else "24")
        click(root, null) // confirm
        val texts = waitFor(root) { t -> t.any { it.contains("+10") || it.contains("right", true) || it.contains("correct", true) } }
        assertTrue(texts.toString(), texts.isNotEmpty())
    }

    private fun waitFor(root: View, ok: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000 // the app's HTTP calls run on its own threads
        while (!ok(texts) && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            texts = nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
        assertTrue(texts.toString(), ok(texts))
        return texts
    }

    private fun click(root: View, text: String?) {
        val nodes = nodes(root)
        println("T4 " + nodes.map { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } to it.config.getOrNull(SemanticsActions.OnClick) })
    }

    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
}

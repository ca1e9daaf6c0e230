package com.dordetro.app.challenges

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordetro.app.notifications.DeepLinkRouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 35: the link habs://challenges opens the challenges hub, which lists its cards: the daily quiz, the predictor of
 * the seeded open game and the post-game quiz (stubs/club-data.json).
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun challengesLinkOpensTheHubWithTheServersChallenges() {
        try {
            stub.server.ClubServer.start(8089)
        } catch (e: java.net.BindException) {
            // another test class already serves the seed data on this port
        }
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("habs://challenges")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, link).setup()
        idle()
        val opened = shadowOf(router.get()).nextStartedActivity
        assertEquals(ChallengesActivity::class.java.name, opened.component?.className)

        val hub = Robolectric.buildActivity(ChallengesActivity::class.java, opened).setup().visible()
        val root = hub.get().window.decorView
        val expected = listOf("CHALLENGES", "Daily quiz", "PLAY", "PREDICTOR", "PREDICT", "POST-GAME CHALLENGE")
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000 // the app's HTTP calls run on its own threads
        while (!texts.containsAll(expected) && System.currentTimeMillis() < deadline) {
            idle()
            texts = texts(root)
        }
        assertTrue(texts.toString(), texts.containsAll(expected))
    }

    private fun idle() {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun texts(v: View): List<String> =
        if (!v.isShown) emptyList()
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
}

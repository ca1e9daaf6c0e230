package com.dordetro.app.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordetro.app.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 1, 2 and 4: the app starts from its launcher, the splash hands on to home, and the feed shows the server's cards. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun splashOpensHomeWhoseFeedShowsTheServersNextGame() {
        try {
            stub.server.ClubServer.start(8089) // where the "ci" environment (ci_server_url) looks
        } catch (e: java.net.BindException) {
            // another test class of this run already serves it
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        // the seeded feed's first card "c-next-game": game g-8 against Boston, with its pre-game button (stubs/club-data.json)
        val expected = "Boston"
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000 // the app's HTTP calls run on its own threads
        while (texts.none { it.contains(expected) } && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            texts = texts(main.window.decorView)
        }
        assertTrue("feed texts: $texts", texts.any { it.contains(expected) } && "PRE-GAME" in texts)
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

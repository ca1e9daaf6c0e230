package com.dordetro.app.news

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

/** Job 30: the link habs://articles/a-1 opens that article, which shows the seeded title (stubs/club-data.json). */
@RunWith(RobolectricTestRunner::class)
class NewsArticleActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun articleLinkOpensThatArticle() {
        try {
            stub.server.ClubServer.start(8089)
        } catch (e: java.net.BindException) {
            // another test class already serves the seed data on this port
        }
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("habs://articles/a-1")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, link).setup()
        idle()
        val opened = shadowOf(router.get()).nextStartedActivity
        assertEquals(NewsArticleActivity::class.java.name, opened.component?.className)

        val article = Robolectric.buildActivity(NewsArticleActivity::class.java, opened).setup().visible().get()
        val expected = "LAVOIE LEADS THE WAY IN HOME OPENER" // the header shows the title in capitals
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000 // the app's HTTP calls run on its own threads
        while (expected !in texts && System.currentTimeMillis() < deadline) {
            idle()
            texts = texts(article.window.decorView)
        }
        assertTrue("article texts: $texts", expected in texts)
    }

    private fun idle() {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString().trim())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

package com.dordetro.app.news

import analytics.AnalyticsEventTrigger
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui2.ActivityExtensionsKt
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 29: the More tab's news entry opens the news list, which shows the server's seeded articles (stubs/club-data.json). */
@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun newsListShowsTheSeededArticles() {
        try {
            stub.server.ClubServer.start(8089)
        } catch (e: java.net.BindException) {
            // another test class already serves the seed data on this port
        }
        // the More tab's news entry: MoreTabPresenter hands AnalyticsEventTrigger.create() to startWithRoute
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val intent = ActivityExtensionsKt.startWithRoute(from, NewsActivity::class.java, AnalyticsEventTrigger.create(), false)
        val news = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().visible().get()
        val expected = "Comeback win against Pittsburgh" // a-4, among the newest
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000 // the app's HTTP calls run on its own threads
        while (expected !in texts && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            texts = texts(news.window.decorView)
        }
        assertTrue("news texts: $texts", expected in texts)
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString().trim())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Starts NewsActivity from an intent built by startWithRoute, as the More tab does, against the
 * served seed. One test checks that a seeded headline appears. The other fetches the screen's
 * presenter from the activity's ViewModelProvider, then finishes and destroys the activity, and
 * checks that the presenter's event loop was released.
 */
package com.dordetro.app.news

import analytics.AnalyticsEventTrigger
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.list.AbstractNewsScreen
import app.list.NewsScreen
import com.dordetro.app.testing.Screens
import app.ui2.ActivityExtensionsKt
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodelprovider.LifecycleViewModelProvider

/** The More tab's news entry opens the news list, which shows the server's seeded articles (stubs/club-data.json). */
@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun newsListShowsTheSeededArticles() {
        Screens.serveSeed()
        // the More tab's news entry: MoreTabPresenter hands AnalyticsEventTrigger.create() to startWithRoute
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val intent = ActivityExtensionsKt.startWithRoute(from, NewsActivity::class.java, AnalyticsEventTrigger.create(), false)
        val news = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().visible().get()
        val expected = "Comeback win against Pittsburgh" // a-4, among the newest
        val texts = Screens.waitForTexts(news) { expected in it }
        assertTrue("news texts: $texts", expected in texts)
    }

    @Test
    fun leavingTheNewsListCancelsItsPresenter() {
        Screens.serveSeed()
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val intent = ActivityExtensionsKt.startWithRoute(from, NewsActivity::class.java, AnalyticsEventTrigger.create(), false)
        val controller = Robolectric.buildActivity(NewsActivity::class.java, intent).setup()
        // Looks up the ViewModel stored under this key; if none of this class were stored there, a
        // fresh one would be made and its event loop would not be the screen's.
        val presenter = ViewModelProvider(controller.get())[NewsScreen::class.java.canonicalName!!,
            LifecycleViewModelProvider::class.java].viewModel as AbstractNewsScreen
        // back: the activity finishes and its ViewModelStore is cleared
        controller.get().finish()
        // Destroying a finishing activity clears its ViewModelStore, which calls onCleared on each
        // stored ViewModel; pausing and stopping first keeps the lifecycle order.
        controller.pause().stop().destroy()
        assertTrue("the presenter's subscriptions still run", presenter.eventLoop.isReleased)
    }
}

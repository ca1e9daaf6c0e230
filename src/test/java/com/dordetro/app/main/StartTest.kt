package com.dordetro.app.main

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.constants.LocalizedStringKey
import app.databinding.AdShimmerBinding2
import app.debug.DebugSessionManager
import app.resources.AppScope
import com.dordetro.app.challenges.predictor.PredictorActivity
import com.dordetro.app.common.view.CommonAdBannerView
import com.dordetro.app.news.NewsArticleActivity
import com.dordetro.app.splash.SplashActivity
import com.dordetro.app.testing.Screens
import localization.LocalizedStringSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import te.ComponentFactory
import java.time.Duration

/**
 * The app starts from its launcher, the splash hands on to home, and the feed shows the server's cards and
 * opens their articles, its video card shows the video's date and duration; signed in, its predictor card opens the predictor;
 * its ad row stops shimmering once no ad fills it.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun splashOpensHomeWhoseFeedShowsTheServersNextGame() {
        Screens.serveSeed()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue("the splash leaves the task, so back from home does not return to it", splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        // the seeded feed's first card "c-next-game": game g-8 against Boston, with its pre-game button (stubs/club-data.json)
        val expected = "Boston"
        val texts = Screens.waitForTexts(main) { t -> t.any { it.contains(expected) } }
        assertTrue("feed texts: $texts", texts.any { it.contains(expected) } && "PRE-GAME" in texts)
        // the first card lies in the window, below the header, where the fan sees it without scrolling
        val feed = main.findViewById<RecyclerView>(main.resources.getIdentifier("feed_tab_item4", "id", main.packageName))!!
        val card = feed.getChildAt(0)
        val top = IntArray(2).also { card.getLocationInWindow(it) }[1]
        assertTrue("first card at $top, ${card.height} high", top > 0 && card.height > 0 && top + card.height / 2 < main.window.decorView.height)
        assertTrue(Screens.texts(card).toString(), Screens.texts(card).any { it.contains(expected) })
        // the seed's article card (c-news-5, article a-5) opens that article
        val title = "Teddy bear toss on December 19"
        while (Screens.find(feed, title) == null && feed.canScrollVertically(1)) { feed.scrollBy(0, feed.height / 2); shadowOf(Looper.getMainLooper()).idle() }
        while (shadowOf(main).nextStartedActivity != null) { } // the first start's onboarding
        var tapped: View = Screens.find(feed, title)!!
        while (!tapped.isClickable) tapped = tapped.parent as View // the card holds the tap
        tapped.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NewsArticleActivity::class.java.name, opened?.component?.className)
        val article = Robolectric.buildActivity(NewsArticleActivity::class.java, opened).setup().visible().get()
        val shown = listOf(title.uppercase(), "Bring a plush toy to the game against Boston")
        assertTrue(Screens.waitForTexts(article) { it.containsAll(shown) }.toString(), Screens.texts(article.window.decorView).containsAll(shown))
    }

    /** The seed's custom card (c-custom-1, published 25 hours before the app's date) tells how long ago: "1 day ago" in English. */
    @Test
    fun customCardTellsHowLongAgoItWasPublished() {
        Screens.serveSeed()
        (AppScope.getInstance().get(DebugSessionManager::class.java) as DebugSessionManager)
            .setCurrentDate(java.util.Date(1796900400000L)) // 2026-12-10T11:00:00Z, 25 hours after 2026-12-09T10:00:00Z
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        Screens.waitForTexts(main) { "PRE-GAME" in it }
        val feed = main.findViewById<RecyclerView>(main.resources.getIdentifier("feed_tab_item4", "id", main.packageName))!!
        val message = "Collect points with every quiz and prediction."
        while (Screens.find(feed, message) == null && feed.canScrollVertically(1)) { feed.scrollBy(0, feed.height / 2); Screens.waitForTexts(main, 1) { message in it } }
        var card: View = Screens.find(feed, message)!!
        while (card.parent !== feed) card = card.parent as View
        val texts = Screens.texts(card)
        assertTrue(texts.toString(), "1 day ago" in texts)
    }

    @Test
    fun feedVideoCardShowsItsDateAndDurationUnderItsTitle() {
        Screens.serveSeed()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        Screens.waitForTexts(main) { "PRE-GAME" in it }
        val feed = main.findViewById<RecyclerView>(main.resources.getIdentifier("feed_tab_item4", "id", main.packageName))!!
        // the seed's video card (c-video-4, video v-4 of 301 s): subtitle, title, then its date and duration
        val title = "Highlights: Pittsburgh at Montréal"
        while (Screens.find(feed, title) == null && feed.canScrollVertically(1)) { feed.scrollBy(0, feed.height / 2); Screens.waitForTexts(main, 1) { title in it } }
        val texts = Screens.texts(Screens.find(feed, title)!!.parent as View)
        assertEquals(listOf("November 20", title), texts.take(2))
        assertTrue(texts.toString(), texts.size == 3 && texts[2].endsWith(" • 5:01"))
    }

    @Test
    fun predictorCardOpensThePredictor() {
        Screens.serveSeed()
        assertTrue("signed in", Screens.signIn().first.get().isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        Screens.waitForTexts(main) { "PRE-GAME" in it }
        val feed = main.findViewById<RecyclerView>(main.resources.getIdentifier("feed_tab_item4", "id", main.packageName))!!
        while (Screens.find(feed, "Predict") == null && feed.canScrollVertically(1)) { feed.scrollBy(0, feed.height / 2); Screens.waitForTexts(main, 1) { "Predict" in it } }
        while (shadowOf(main).nextStartedActivity != null) { } // the first start's onboarding
        var predict: View = Screens.find(feed, "Predict")!!
        while (!predict.isClickable) predict = predict.parent as View
        predict.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PredictorActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** The feed's ad row, made and shown as the feed makes and shows it, stops its loading shimmer once no ad fills it. */
    @Test
    fun feedAdRowStopsShimmeringWhenNoAdFills() {
        Screens.startProcess()
        ShadowChoreographer.setPaused(true) // frames only as the clock moves: the shimmer loops until stopped
        val activity = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
        val banner = CommonAdBannerView(activity).apply { delayLoading = true } // FeedAdapter.createAdBannerViewHolder
        activity.setContentView(banner)
        val strings = AppScope.getInstance().get(LocalizedStringSource::class.java) as LocalizedStringSource
        val factory = AppScope.getInstance().get(ComponentFactory::class.java) as ComponentFactory
        banner.setViewModel(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_FEED, strings, factory)) // FeedCardUtils.createAdCard
        banner.recordImpression() // AdRecyclerView.releaseVisibleAds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame; the stand-in answers each ad unit "no fill"
        assertTrue(banner.adsShown)
        assertFalse(DataBindingUtil.getBinding<AdShimmerBinding2>(banner.getChildAt(0))!!.shimmerLayout.isShimmerStarted)
    }
}

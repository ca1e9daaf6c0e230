package com.dordetro.app.news

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.testing.Screens
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The link habs://articles/<id> opens that article, with the seeded title and body blocks (stubs/club-data.json). */
@RunWith(RobolectricTestRunner::class)
class NewsArticleActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun articleLinkOpensThatArticle() {
        Screens.serveSeed()
        val opened = Screens.route("habs://articles/a-1")
        assertEquals(NewsArticleActivity::class.java.name, opened.component?.className)

        val article = Robolectric.buildActivity(NewsArticleActivity::class.java, opened).setup().visible().get()
        // the title bar shows the title in capitals, the header the author and title, the body the subtitle
        val expected = listOf("LAVOIE LEADS THE WAY IN HOME OPENER", "Club staff", "Lavoie leads the way in home opener", "Two points as the team beats Toronto 3-1")
        val texts = Screens.waitForTexts(article) { it.containsAll(expected) && html(blocks(article)).isNotEmpty() }
        assertTrue("article texts: $texts", texts.containsAll(expected))
        assertEquals(listOf("<p>Nick Lavoie opened the scoring and set up the winner.</p>"), html(blocks(article)))
    }

    @Test
    fun bodyShowsItsPhotoVideoAndYouTubeBlocks() {
        Screens.serveSeed()
        val article = Robolectric.buildActivity(NewsArticleActivity::class.java, Screens.route("habs://articles/a-4")).setup().visible().get()
        // the photo shows its caption and author, the club video its title
        val expected = listOf("Newman scores the late winner.", "Club photographer", "Highlights: Pittsburgh at Montréal")
        val texts = Screens.waitForTexts(article) { it.containsAll(expected) && blocks(article).any { v -> v is YouTubePlayerView } }
        assertTrue("article texts: $texts", texts.containsAll(expected))
        assertTrue("blocks: ${blocks(article)}", blocks(article).any { it is YouTubePlayerView })
        assertEquals(listOf("<p>Alex Newman scored with 30 seconds left.</p>"), html(blocks(article)))
        // the body scrolls in a view that ends inside the window
        val body = article.findViewById<View>(article.resources.getIdentifier("news_article_activity_item4", "id", article.packageName))!!
        assertTrue("body ${body.top}..${body.bottom}", body.bottom <= article.window.decorView.height)
    }

    /** The views of the article's body list, one a block. */
    private fun blocks(article: Activity): List<View> {
        val list = article.findViewById<RecyclerView>(article.resources.getIdentifier("news_article_activity_item6", "id", article.packageName)) ?: error("no block list")
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The HTML that the text blocks' web views loaded (Robolectric's WebView draws none). */
    private fun html(blocks: List<View>) = blocks.filterIsInstance<WebView>().map { shadowOf(it).lastLoadDataWithBaseURL?.data }
}

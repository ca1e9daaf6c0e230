package com.dordetro.app.news

import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 30: the link habs://articles/a-1 opens that article, which shows the seeded title (stubs/club-data.json). */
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
        val expected = "LAVOIE LEADS THE WAY IN HOME OPENER" // the header shows the title in capitals
        val texts = Screens.waitForTexts(article) { expected in it }
        assertTrue("article texts: $texts", expected in texts)
    }
}

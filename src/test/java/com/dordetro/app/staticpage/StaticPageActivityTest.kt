/*
 * Opens the league page the way MainActivity.openScreen does, picks the page's intent out of those
 * MainActivity started, and builds the page from it. It then polls until the WebView has been
 * handed the seeded HTML and checks that no error text is shown.
 */
package com.dordetro.app.staticpage

import android.webkit.WebView
import app.graph.League
import app.obnovia.AroundTheLeagueViewModel
import com.dordetro.app.main.MainActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The league page, opened as the More tab's league item opens it (MainActivity.openScreen with the presenter's
 * route), shows the seeded page's HTML (stubs/club-data.json, sp-nhl) and no error.
 */
@RunWith(RobolectricTestRunner::class)
class StaticPageActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * MainActivity may start other activities on setup, so started intents are drained until the
     * static page's one, or null, turns up.
     */
    @Test
    fun leagueItemOpensTheLeaguePage() {
        Screens.serveSeed()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openScreen(StaticPageActivity::class.java, AroundTheLeagueViewModel.createArguments(League.NHL))
        var opened = shadowOf(main).nextStartedActivity
        while (opened != null && opened.component?.className != StaticPageActivity::class.java.name) opened = shadowOf(main).nextStartedActivity

        val page = Robolectric.buildActivity(StaticPageActivity::class.java, opened).setup().visible().get()
        // The WebView's id is looked up by its resource name at run time instead of through R.
        val webView = page.findViewById<WebView>(app.resources.getIdentifier("web_view", "id", app.packageName))
        val expected = "<h1>League</h1><p>32 teams, 82 games each, 16 teams make the playoffs.</p>"
        // waitForTexts serves only as a poller here: its condition ignores the texts and checks
        // the HTML last given to loadDataWithBaseURL.
        Screens.waitForTexts(page) { shadowOf(webView).lastLoadDataWithBaseURL?.data == expected }
        assertEquals(expected, shadowOf(webView).lastLoadDataWithBaseURL?.data)
        val texts = Screens.texts(page.window.decorView)
        // The assertion's message lists every shown text, so a failure shows what the page
        // displayed instead.
        assertFalse(texts.toString(), "Something went wrong" in texts)
    }
}

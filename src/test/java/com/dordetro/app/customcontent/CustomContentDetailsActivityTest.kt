package com.dordetro.app.customcontent

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.dordetro.app.notifications.DeepLinkRouterActivity
import com.dordetro.app.testing.Screens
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

/** The link habs://card/c-custom-1 opens the feed card's custom content cc-1 (stubs/club-data.json):
 * its title in the header and its details as the page's HTML. */
@RunWith(RobolectricTestRunner::class)
class CustomContentDetailsActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun cardLinkOpensItsCustomContent() {
        Screens.serveSeed()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("habs://card/c-custom-1")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, link).setup()
        var opened = shadowOf(router.get()).nextStartedActivity
        val deadline = System.currentTimeMillis() + 30_000 // the card is fetched on the app's own threads
        // the link's app mode opens the home screen first; the card's screen follows
        while (opened?.component?.className != CustomContentDetailsActivity::class.java.name && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            opened = shadowOf(router.get()).nextStartedActivity ?: opened
        }
        assertEquals(CustomContentDetailsActivity::class.java.name, opened?.component?.className)

        val card = Robolectric.buildActivity(CustomContentDetailsActivity::class.java, opened).setup().visible().get()
        val texts = Screens.waitForTexts(card) { "CLUB 1909" in it } // the header shows the title in capitals
        assertTrue("card texts: $texts", "CLUB 1909" in texts)
        val webView = card.findViewById<WebView>(app.resources.getIdentifier("web_view", "id", app.packageName))
        assertEquals("<p>Join the club for free and earn rewards.</p>", shadowOf(webView).lastLoadDataWithBaseURL?.data)
    }
}

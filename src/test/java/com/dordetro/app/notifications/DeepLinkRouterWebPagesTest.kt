package com.dordetro.app.notifications

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.databinding.DetailHeaderBinding4
import com.dordetro.app.common.WebViewActivity
import com.dordetro.app.main.MainActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A signed-in member's club, fan-club, contest and ordering links open the app's web page
 * (WebViewActivity) on the URL the app computed, from the challenge API's answer or the app's settings, with no error
 * shown while it loads; the More tab shows the member's Club 1909 card.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterWebPagesTest {

    private lateinit var token: String

    @Before
    fun signIn() {
        Screens.serveSeed()
        assertTrue("signed in", Screens.signIn().first.get().isFinishing)
        // the session's profile (with the member's external access token) comes from a second request
        for (i in 0 until 100) {
            if (Screens.clubState().fullName != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        token = Screens.clubState().authenticationToken
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun club1909LinkOpensTheLoyaltySite() {
        assertEquals("https://fanclub.example/sso?token=$token&returnUrl=account%2Fpoints", openedPage("habs://club1909/account/points"))
    }

    @Test
    fun fanClubLinkOpensTheFanClubPage() {
        assertEquals("https://fanclub.example/members/lounge?token=$token", openedPage("habs://fanclub/members/lounge"))
    }

    @Test
    fun contestLinkOpensTheContestPage() {
        assertEquals("https://fanclub.example/summer-draw?token=$token", openedPage("habs://contests/summer-draw"))
    }

    /** The ordering site gets the member's club headers as parameters. */
    @Test
    fun mobileOrderLinkOpensTheWallet() {
        val url = loadedUrl(page("habs://mobileorder/wallet"))
        assertTrue(url, url.startsWith("https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=myWallet&provider=tapin2&type=fnb&paymentProvider=5&"))
        assertTrue(url, url.contains("&Authorization=Bearer ext-access-1909"))
    }

    /** Leaving the ordering page (opened with the club's headers) asks first; the page closes once confirmed. */
    @Test
    fun orderingPageAsksBeforeClosing() {
        val page = page("habs://mobileorder/myorders")
        page.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        assertEquals(listOf("LEAVE PAGE", "Do you really want to leave this page?", "LEAVE", "CANCEL"), Screens.texts(dialog))
        var confirm: View? = Screens.find(dialog, "LEAVE")
        while (confirm != null && !confirm.isClickable) confirm = confirm.parent as? View
        confirm!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun moreTabShowsTheClubCardAndOpensTheAccountSite() {
        val more = Robolectric.buildActivity(MainActivity::class.java, Screens.route("habs://more")).setup().visible().get()
        val texts = Screens.waitForTexts(more) { it.containsAll(listOf("Alex Tremblay", "1909-000123", "150")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Alex Tremblay", "MEMBER NUMBER", "1909-000123", "Points", "150")))
        assertNotNull("QR code", (card(more.window.decorView)!!.coverImage as ImageView).drawable)
        while (shadowOf(more).nextStartedActivity != null) { } // the first start's onboarding
        var button: View? = Screens.find(more.window.decorView, "My account")
        while (button != null && !button.isClickable) button = button.parent as? View
        button!!.performClick()
        assertEquals("https://fanclub.example/sso?token=$token", loadedUrl(started(more)))
    }

    private fun openedPage(link: String): String = loadedUrl(page(link))

    /** Routes [link] as a tapped link and starts the web page that the router asks for. */
    private fun page(link: String): WebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        return started(Robolectric.buildActivity(DeepLinkRouterActivity::class.java, intent).setup().get())
    }

    /** Starts the web page that [from] starts next (once the server has answered); it shows no error. */
    private fun started(from: Activity): WebViewActivity {
        var opened: Intent? = null
        for (i in 0 until 100) { // the URL comes from the server, off the main thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            opened = shadowOf(from).nextStartedActivity
            if (opened != null) break
            Thread.sleep(100)
        }
        assertEquals(WebViewActivity::class.java.name, opened?.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().visible().get()
        val texts = Screens.texts(page.window.decorView)
        assertFalse(texts.toString(), "Unable to load the page" in texts)
        return page
    }

    private fun loadedUrl(page: Activity): String = shadowOf(Screens.webView(page.window.decorView)!!).lastLoadedUrl

    private fun card(v: View): DetailHeaderBinding4? {
        (DataBindingUtil.getBinding<ViewDataBinding>(v) as? DetailHeaderBinding4)?.let { return it }
        return if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { card(v.getChildAt(it)) } else null
    }
}

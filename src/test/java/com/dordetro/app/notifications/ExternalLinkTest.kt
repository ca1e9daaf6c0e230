package com.dordetro.app.notifications

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An https link that is no dynamic link leaves the app: the browser (or a Custom Tab) is asked to view it. */
@RunWith(RobolectricTestRunner::class)
class ExternalLinkTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun httpsLinkOpensInTheBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://shop.example/jerseys"
        val link = Intent(app, DeepLinkRouterActivity::class.java).putExtra("ll_deep_link_url", url)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(router.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(Uri.parse(url), opened?.data)
    }
}

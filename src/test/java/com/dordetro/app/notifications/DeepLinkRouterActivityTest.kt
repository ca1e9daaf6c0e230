package com.dordetro.app.notifications

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.dordetro.app.main.MainActivity
import com.dordetro.app.settings.SettingsActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A habs:// link given as intent data is routed to the screen it names; one it cannot read opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun settingsLinkOpensSettings() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("habs://settings")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, link).setup()
        // Advances the paused main looper by a second so the router's posted or delayed routing
        // runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // nextStartedActivity is null if nothing was started, and the assertion then fails on a
        // null class name.
        val opened = shadowOf(router.get()).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, opened?.component?.className)
    }

    @Test
    fun linkThatCannotBeReadOpensTheMainScreen() {
        // A player path with a space is the unreadable case; it must fall back to MainActivity
        // rather than a player screen.
        assertEquals(MainActivity::class.java.name, Screens.route("habs://players/a b").component?.className)
    }
}

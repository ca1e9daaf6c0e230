package com.dordetro.app.team

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordetro.app.main.MainActivity
import com.dordetro.app.notifications.DeepLinkRouterActivity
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

/**
 * Job 9: the link habs://team opens home on the Team tab, which shows the club's statistics, standings and roster
 * from the seeded games and players (stubs/club-data.json): 3 wins, 1 loss, 1 overtime loss, 7 points.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTabTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun teamLinkOpensTheTeamTab() {
        try {
            stub.server.ClubServer.start(8089)
        } catch (e: java.net.BindException) {
            // another test class already serves the seed data on this port
        }
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("habs://team")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, link).setup()
        idle()
        val opened = shadowOf(router.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().visible()
        val expected = listOf("Statistics", "Standings", "Roster", "ATLANTIC", "N. Lavoie", "Cole Bergeron")
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000 // the app's HTTP calls run on its own threads
        while (!texts.containsAll(expected) && System.currentTimeMillis() < deadline) {
            idle()
            texts = texts(main.get().window.decorView)
        }
        assertTrue(texts.toString(), texts.containsAll(expected))
        assertEquals("7", texts[texts.indexOf("PTS") + 1])
    }

    private fun idle() {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun texts(v: View): List<String> =
        if (!v.isShown) emptyList()
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
}

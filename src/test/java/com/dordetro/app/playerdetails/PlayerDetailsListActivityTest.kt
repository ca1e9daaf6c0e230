package com.dordetro.app.playerdetails

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import com.dordetro.app.R
import com.dordetro.app.notifications.DeepLinkRouterActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The link habs://players/p-14 opens that player's profile with his seeded bio and draft (stubs/club-data.json). */
@RunWith(RobolectricTestRunner::class)
class PlayerDetailsListActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun playerLinkOpensThatPlayersProfile() {
        Screens.serveSeed()
        val app = RuntimeEnvironment.getApplication()
        // setPackage keeps the implicit VIEW intent inside this app, so it resolves to the app's
        // own router.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("habs://players/p-14")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, link).setup()
        // Runs the router's posted work so its startActivity has happened before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops the recorded intent and is null when nothing started, hence the
        // safe calls below.
        val opened = shadowOf(router.get()).nextStartedActivity
        assertEquals(PlayerDetailsListActivity::class.java.name, opened?.component?.className)

        // Building from the router's intent hands the profile the same data and extras the system
        // would.
        val profile = Robolectric.buildActivity(PlayerDetailsListActivity::class.java, opened).setup().visible().get()
        val expected = listOf("Nick\nLavoie", "Longueuil, QC, CAN", "2017, MTL, 1st round, 3rd overall")
        // Polls for up to 30 seconds, idling the main looper, because the profile's data arrives
        // on HTTP threads.
        val texts = Screens.waitForTexts(profile) { it.containsAll(expected) }
        assertTrue("profile texts: $texts", texts.containsAll(expected))
        // He has no injury in the seed, so no injury icon shows under his name.
        assertNull(profile.findViewById<ImageView>(R.id.player_details_header_item5)!!.drawable)
    }
}

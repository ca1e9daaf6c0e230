package com.dordetro.app.background

import android.os.Looper
import app.remote.RemoteService
import app.resources.AppScope
import app.sso.BaseAuthenticationState
import com.dordetro.app.main.MainActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ticketing2.TicketProvider
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * When the app comes back to the foreground, the Club 1909 session is refreshed from the server, so a name
 * changed elsewhere (the club's site, here PUT /contacts) shows in the app.
 */
@RunWith(RobolectricTestRunner::class)
class ForegroundRefreshTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun foregroundRefreshesTheClubAccount() {
        Screens.serveSeed()
        Screens.signIn().first.pause().stop().destroy() // the seeded account, through the app's login screen, which then ends
        val session = AppScope.getInstance().get(RemoteService::class.java) as RemoteService
        assertEquals("Alex Tremblay", waitFor(session) { it?.fullName == "Alex Tremblay" }?.fullName)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()

        val token = waitFor(session) { true }!!.authenticationToken
        val rename = URL("http://localhost:8089/tellelio/contacts").openConnection() as HttpURLConnection
        rename.requestMethod = "PUT"
        rename.doOutput = true
        rename.setRequestProperty("Authorization", "Bearer $token")
        rename.setRequestProperty("Content-Type", "application/json")
        rename.outputStream.use { it.write("{\"firstName\":\"Alexandre\"}".toByteArray()) }
        assertEquals(200, rename.responseCode)

        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the process goes to the background
        main.restart().start().resume()
        assertEquals("Alexandre Tremblay", waitFor(session) { it?.fullName == "Alexandre Tremblay" }?.fullName)
    }

    private fun waitFor(session: RemoteService, done: (BaseAuthenticationState?) -> Boolean): BaseAuthenticationState? {
        var state: BaseAuthenticationState? = null
        val deadline = System.currentTimeMillis() + 20_000 // the app's HTTP calls run on its own threads
        while (System.currentTimeMillis() < deadline) {
            session.fetch(TicketProvider.CLUB_1909_AX2).first().subscribe { _, value -> state = value as BaseAuthenticationState? }
            if (done(state)) break
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        return state
    }
}

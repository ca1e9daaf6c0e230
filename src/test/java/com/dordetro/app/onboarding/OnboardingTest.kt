package com.dordetro.app.onboarding

import android.os.Looper
import android.view.View
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.main.MainActivity
import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** On the first start home opens the onboarding; its pages run in order, the club page's log-in opens the club sign-in, and the last page ends onboarding for good. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun pagesThroughOnceAndHomeDoesNotShowItAgain() {
        Screens.serveSeed()
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()

        tap(onboarding, "Welcome", "START")
        tap(onboarding, "Never miss a thing", "NEXT")
        tap(onboarding, "Follow every play", "NEXT")
        tap(onboarding, "Join Club 1909", "LOG IN")
        assertEquals(Club1909LoginActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)
        tap(onboarding, "Join Club 1909", "Skip")
        tap(onboarding, "Your tickets in the app", "Skip")
        tap(onboarding, "Stay informed", "Skip")
        tap(onboarding, "At the arena", "LET'S GO")
        assertTrue("onboarding still open", onboarding.isFinishing)

        // Every page is now viewed: the next home screen (created) goes straight to its tabs.
        val again = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertNotEquals(OnboardingActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }

    /** Waits for the page that shows [title] and lets its slides play out as a reader would, then taps its own [button]. */
    private fun tap(activity: OnboardingActivity, title: String, button: String) {
        val texts = Screens.waitForTexts(activity) { title in it && button in it }
        assertTrue("page '$title' with '$button': $texts", title in texts && button in texts)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        var page = Screens.find(activity.window.decorView, title)!!
        while (Screens.find(page, button) == null) page = page.parent as View
        clickable(Screens.find(page, button)!!).performClick()
    }

    private fun clickable(v: View): View = if (v.isClickable) v else clickable(v.parent as View)
}

package com.dordetro.app.challenges

import com.dordetro.app.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 35: the link habs://challenges opens the challenges hub, which lists its cards: the daily quiz, the predictor of
 * the seeded open game and the post-game quiz (stubs/club-data.json).
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun challengesLinkOpensTheHubWithTheServersChallenges() {
        Screens.serveSeed()
        val opened = Screens.route("habs://challenges")
        assertEquals(ChallengesActivity::class.java.name, opened.component?.className)

        val hub = Robolectric.buildActivity(ChallengesActivity::class.java, opened).setup().visible().get()
        val expected = listOf("CHALLENGES", "Daily quiz", "PLAY", "PREDICTOR", "PREDICT", "POST-GAME CHALLENGE")
        val texts = Screens.waitForTexts(hub) { it.containsAll(expected) }
        assertTrue(texts.toString(), texts.containsAll(expected))
    }
}

package app.quiz2

import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import quizdomain.QuizTypeV2

/** The daily quiz's join reply, read through the mutation's own adapters (fields in any order, nulls kept). */
class ParticipateToDailyQuizMutationTest {

    @Test
    fun joinReplyGivesTheQuestionAndTheMonthlyProgress() {
        val reply = """{"data":{"participateToDailyQuizChallenge":{"successful":true,"messages":null,"result":{
            "question":{"id":"q7","sequentialId":3,"title":"Who scored?","imageUrl":null,"typeV2":null,
              "answers":[{"label":"A","id":"a1"},{"id":"a2","label":"B"}]},
            "answerIsCorrect":null,
            "dailyQuizUserChallenge":{"id":"c1","currentMonthCorrectAnswersCount":4,
              "minimumMonthlyCorrectAnswersCountToEnterPool":10,"lastWinner":{"name":"Sam","rewardDescription":"Jersey"}}}}}}"""
        val mutation = ParticipateToDailyQuizMutation(QuizTypeV2.values().first())
        val data = mutation.parseJsonResponse(BufferedSourceJsonReader(Buffer().writeUtf8(reply))).dataAssertNoErrors
        val challenge = data.participateToDailyQuizChallenge!!
        assertTrue(challenge.successful)
        val result = challenge.result!!
        assertEquals(listOf("a1" to "A", "a2" to "B"), result.question.answers.map { it.id to it.label })
        assertEquals(3, result.question.sequentialId)
        assertNull(result.answerIsCorrect)
        assertEquals(4, result.dailyQuizUserChallenge!!.currentMonthCorrectAnswersCount)
        assertEquals("Sam", result.dailyQuizUserChallenge!!.lastWinner!!.name)
    }
}

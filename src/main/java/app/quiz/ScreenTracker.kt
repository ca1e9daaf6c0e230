/*
 * Supplies the daily quiz screens with data from the session language and the network gateway.
 * observeState turns each language value into a header asset. loadQuestions turns the join
 * response for a category into question data. submitAnswer turns the answer response into a wrong
 * or a correct result, with the month's progression. Both network methods throw
 * IllegalStateException when the response holds no result.
 */
package app.quiz

import app.core2.SessionSource
import app.network.NetworkGateway
import app.quiz.asset.DailyQuizAsset
import app.quiz2.AnswerDailyQuizChallengeMutation
import app.quiz2.ParticipateToDailyQuizMutation
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The daily quiz's data source: the header asset follows the app's language, a category's
 * question comes from joining its quiz, and an answer is checked by the challenge API.
 */
class ScreenTracker(
    private val languageSource: SessionSource,
    private val networkGateway: NetworkGateway
) : QuizDataSource {

    /**
     * The match is exact: "fr" gives the French logo, and any other value, such as "en" or
     * "fr-CA", gives the English one.
     */
    override fun observeState(): Flow<QuizAction> =
        languageSource.source().map { language ->
            QuizAction(if (language == "fr") DailyQuizAsset.DAILY_QUIZ_LOGO_FR else DailyQuizAsset.DAILY_QUIZ_LOGO_EN)
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadQuestions(category: QuestionCategory): Any {
        // The generic type is erased, so the cast checks only ApolloResponse. dataAssertNoErrors
        // then throws if the response has GraphQL errors or no data.
        val response = networkGateway.sendRequest(category.questionType) as ApolloResponse<ParticipateToDailyQuizMutation.Data>
        val result = response.dataAssertNoErrors.participateToDailyQuizChallenge?.result
            ?: throw IllegalStateException("No daily quiz question for $category")
        val question = result.question
        return QuestionViewData(
            result.dailyQuizUserChallenge?.id,
            category,
            question.title,
            question.imageUrl,
            question.answers.map { QuestionViewData.Choice(it.id, it.label) },
            question.id,
            question.sequentialId,
            question.typeV2
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun submitAnswer(challengeId: String, choiceId: String): Any {
        val response = networkGateway.postData(challengeId, choiceId) as ApolloResponse<AnswerDailyQuizChallengeMutation.Data>
        val result = response.dataAssertNoErrors.answerDailyQuizChallenge?.result
            ?: throw IllegalStateException("No result for the answer to $challengeId")
        // A null answerIsCorrect counts as a wrong answer, like false.
        if (result.answerIsCorrect != true) {
            return AnswerResult.WrongAnswer.INSTANCE
        }
        val challenge = result.dailyQuizUserChallenge
        // With no user challenge, both counts fall back to 0 and there is no last winner. A
        // challenge with 3 correct answers and a minimum of 10 gives MonthlyProgressionViewData(3,
        // 10).
        return AnswerResult.CorrectAnswer(
            MonthlyProgressionViewData(
                challenge?.currentMonthCorrectAnswersCount ?: 0,
                challenge?.minimumMonthlyCorrectAnswersCountToEnterPool ?: 0
            ),
            challenge?.lastWinner?.let { LastWinnerData(it.name, it.rewardDescription) }
        )
    }
}

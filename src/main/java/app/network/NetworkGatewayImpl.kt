package app.network

import app.auth.AuthStore
import app.quiz2.AnswerDailyQuizChallengeMutation
import app.quiz2.ParticipateToDailyQuizMutation
import com.apollographql.apollo3.ApolloClient
import quizdomain.QuizTypeV2

/**
 * Sends the daily quiz's challenge API mutations with the account's client ("authenticated"):
 * postData answers a challenge (challenge id, answer id), sendRequest joins the quiz of a question
 * type. Each returns the ApolloResponse of its mutation.
 */
class NetworkGatewayImpl(
    private val authStore: AuthStore,
    private val client: ApolloClient
) : NetworkGateway {

    override suspend fun postData(url: String, body: String): Any =
        client.mutation(AnswerDailyQuizChallengeMutation(url, body)).execute()

    override suspend fun sendRequest(request: QuizTypeV2): Any =
        client.mutation(ParticipateToDailyQuizMutation(request)).execute()
}

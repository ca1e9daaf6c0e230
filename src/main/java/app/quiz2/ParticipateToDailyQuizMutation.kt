/*
 * Defines the Apollo mutation that sends one question type to the daily quiz challenge and models
 * the reply as nested data classes. When Apollo runs the request, it calls serializeVariables to
 * write the variable, sends DOCUMENT or the id, and then parses the response with the adapter
 * returned by adapter().
 */
package app.quiz2

import app.quiz.adapter.ParticipateChallengeAdapter
import app.quiz.adapter.QuestionTypeAdapter
import quizdomain.QuizTypeV2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * @param questionType "QuestionTypeV2!"
 */
data class ParticipateToDailyQuizMutation(
  val questionType: QuizTypeV2,
) : Mutation<ParticipateToDailyQuizMutation.Data> {
    /**
     * Response parsing goes to ParticipateChallengeAdapter, wrapped as an object adapter; the cast
     * relies on that adapter producing this class's Data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Data> = ParticipateChallengeAdapter.INSTANCE.obj() as Adapter<Data>

    /**
     * Apollo can send this fixed identifier in place of the document text when persisted queries
     * are in use.
     */
    override fun id(): String = "cc0c565f06e6a5ef13b66b2879c9ca212519d8641eb07e7f335b0e18d37e8a75"

    override fun document(): String = DOCUMENT

    override fun name(): String = "participateToDailyQuiz"

    /**
     * The root is a field named "data" on the Mutation type and has no selections of its own.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * The whole mutation is passed to QuestionTypeAdapter, which writes the $questionType variable
     * from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        QuestionTypeAdapter.INSTANCE.write(writer, customScalarAdapters, this)
    }

    /**
     * participateToDailyQuizChallenge is nullable, so callers must handle a missing payload before
     * reading successful.
     */
    data class Data(
        val participateToDailyQuizChallenge: ParticipateToDailyQuizChallenge?,
    ) : Mutation.Data {
        data class ParticipateToDailyQuizChallenge(
            val messages: List<Message>?,
            val result: Result?,
            val successful: Boolean,
        ) {
            data class Message(
                val code: String,
                val field: String?,
                val message: String?,
                val options: List<Option>?,
                val template: String?,
            ) {
                data class Option(
                    val key: String,
                    val value: String,
                )
            }

            /**
             * result is nullable while question inside it is not, so any result that is present
             * always carries its question.
             */
            data class Result(
                val answerIsCorrect: Boolean?,
                val dailyQuizUserChallenge: DailyQuizUserChallenge?,
                val question: Question,
            ) {
                data class DailyQuizUserChallenge(
                    val id: String,
                    val currentMonthCorrectAnswersCount: Int,
                    val minimumMonthlyCorrectAnswersCountToEnterPool: Int,
                    val lastWinner: LastWinner?,
                ) {
                    data class LastWinner(
                        val name: String,
                        val rewardDescription: String,
                    )
                }

                data class Question(
                    val answers: List<Answer>,
                    val id: String,
                    val sequentialId: Int,
                    val imageUrl: String?,
                    val title: String,
                    val typeV2: QuizTypeV2?,
                ) {
                    data class Answer(
                        val id: String,
                        val label: String,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The selection set matches the nested Data classes field by field. The escaped \$ keeps
         * Kotlin from treating $questionType as string interpolation. The GraphQL type
         * QuestionTypeV2 is mapped to QuizTypeV2 in Kotlin.
         */
        const val DOCUMENT: String =
            "mutation participateToDailyQuiz(\$questionType: QuestionTypeV2!) { participateToDailyQuizChallenge(questionType: \$questionType) { messages { code field message options { key value } template } result { answerIsCorrect dailyQuizUserChallenge { id currentMonthCorrectAnswersCount minimumMonthlyCorrectAnswersCountToEnterPool lastWinner { name rewardDescription } } question { answers { id label } id sequentialId imageUrl title typeV2 } } successful } }"
    }
}

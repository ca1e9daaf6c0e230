/*
 * Describes one GraphQL mutation that submits an answer id for a challenge id and models the reply
 * it expects. The outer class carries the two variables, hands them to a shared input adapter for
 * serialization and returns the fixed document text, operation name and id the client sends. The
 * nested classes mirror the selection set of that document level by level, from the optional
 * top-level payload down to messages, the result, the user's monthly progress and the question
 * with its answers. Every class has hand-written value equality, hashing and string forms, so
 * replies compare by content rather than by identity.
 */
package app.quiz2

import app.quiz.adapter.AnswerQuizInputAdapter
import app.quiz.adapter.QueryDocument
import app.model.QuestionType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both variables are non-null strings, matching the String! declarations in the document; two
 * instances built from the same pair compare equal and hash alike.
 */
class AnswerDailyQuizChallengeMutation(
        val challengeId: String,
        val answerId: String
) : Mutation<AnswerDailyQuizChallengeMutation.Data> {

    override fun name(): String = OPERATION_NAME
    override fun id(): String = OPERATION_ID
    /**
     * The response adapter comes from QueryDocument.DOCUMENT wrapped by obj(false), which in
     * Apollo makes it an object adapter that reads the JSON stream directly without first
     * buffering the whole object.
     */
    override fun adapter(): Adapter<Data> = QueryDocument.DOCUMENT.obj(false)
    override fun document(): String = QUERY_DOCUMENT
    /**
     * The root field is named data and typed as the schema's Mutation type, built with no
     * arguments or sub-selections of its own.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Nothing is written here directly; the whole operation is passed to AnswerQuizInputAdapter,
     * so what reaches the server as variables is decided there rather than in this class.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AnswerQuizInputAdapter.INSTANCE.write(writer, customScalarAdapters, this)
    }

    /**
     * Equality is by value over both ids; the identity check only short-circuits comparing an
     * instance with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnswerDailyQuizChallengeMutation) {
            return false
        }

        if (challengeId != other.challengeId) return false
        if (answerId != other.answerId) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same two ids that equals compares, keeping the
     * two consistent; a challengeId with hash 97 and an answerId with hash 98 give 97 * 31 + 98 =
     * 3105.
     */
    override fun hashCode(): Int {
        return challengeId.hashCode() * 31 + answerId.hashCode()
    }

    override fun toString(): String = "AnswerDailyQuizChallengeMutation(challengeId=$challengeId, answerId=$answerId)"

    /**
     * Named companion holding the constants that name(), id() and document() return.
     */
    companion object OperationQuery {
        /**
         * Opaque identifier returned by id(); as a constant it is the same for every instance
         * whatever its variables.
         */
        const val OPERATION_ID: String = "f7ce0bd11042087c51be59736ab9bc8720b33a656b1834a8f85baed9776b9ee3"
        /**
         * Exposed through a getter rather than a const, but the getter returns the same literal on
         * every read.
         */
        val QUERY_DOCUMENT: String
            get() {
                // The backslash escapes keep $challengeId and $answerId as literal GraphQL
                // variable references instead of Kotlin string templates; within each selection
                // set the field order matches the order in which the nested classes below declare
                // their properties.
                return "mutation answerDailyQuizChallenge(\$challengeId: String!, \$answerId: String!) { answerDailyQuizChallenge(challengeId: \$challengeId, answerId: \$answerId) { messages { code field message options { key value } template } result { answerIsCorrect dailyQuizUserChallenge { id currentMonthCorrectAnswersCount minimumMonthlyCorrectAnswersCountToEnterPool lastWinner { name rewardDescription } } question { answers { id label } id imageUrl title type } } successful } }"
            }
        /**
         * Equals the name declared after the mutation keyword in QUERY_DOCUMENT.
         */
        const val OPERATION_NAME: String = "answerDailyQuizChallenge"
    }

    /**
     * Top-level payload; the field is nullable, so a reply whose answerDailyQuizChallenge is null
     * still yields a Data instance, and that instance hashes to 0.
     */
    class Data(
            val answerDailyQuizChallenge: AnswerDailyQuizChallenge?
    ) : Mutation.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }

            if (answerDailyQuizChallenge != other.answerDailyQuizChallenge) return false

            return true
        }

        override fun hashCode(): Int {
            return answerDailyQuizChallenge?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(answerDailyQuizChallenge=$answerDailyQuizChallenge)"

        /**
         * Holds the server's verdict: successful is always present, while messages and result may
         * each be null, so both need a null check before their details are read.
         */
        class AnswerDailyQuizChallenge(
                val messages: List<Message2>?,
                val result: Result2?,
                val successful: Boolean
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is AnswerDailyQuizChallenge) {
                    return false
                }

                if (messages != other.messages) return false
                if (result != other.result) return false
                if (successful != other.successful) return false

                return true
            }

            /**
             * Folds the three fields with null mapped to 0; with messages and result null and
             * successful true, the hash is (0 * 31 + 0) * 31 + 1231 = 1231, since a true Boolean
             * hashes to 1231 on the JVM.
             */
            override fun hashCode(): Int {
                var hash = messages?.hashCode() ?: 0
                hash = hash * 31 + (result?.hashCode() ?: 0)
                hash = hash * 31 + successful.hashCode()
                return hash
            }

            override fun toString(): String = "AnswerDailyQuizChallenge(messages=$messages, result=$result, successful=$successful)"

            /**
             * One entry of the messages list: code is the only required field, while field,
             * message, template and the list of key/value options are all optional.
             */
            class Message2(
                    val code: String,
                    val field: String?,
                    val message: String?,
                    val options: List<Option>?,
                    val template: String?
            ) {

                override fun equals(other: Any?): Boolean {
                    if (this === other) {
                        return true
                    }
                    if (other !is Message2) {
                        return false
                    }

                    if (code != other.code) return false
                    if (field != other.field) return false
                    if (message != other.message) return false
                    // List equality compares element by element in order, so the same options in a
                    // different order make two messages unequal.
                    if (options != other.options) return false
                    if (template != other.template) return false

                    return true
                }

                override fun hashCode(): Int {
                    var hash = code.hashCode()
                    hash = hash * 31 + (field?.hashCode() ?: 0)
                    hash = hash * 31 + (message?.hashCode() ?: 0)
                    hash = hash * 31 + (options?.hashCode() ?: 0)
                    hash = hash * 31 + (template?.hashCode() ?: 0)
                    return hash
                }

                /**
                 * The printed name is Message rather than the class name Message2, so log output
                 * will not match a search for Message2.
                 */
                override fun toString(): String = "Message(code=$code, field=$field, message=$message, options=$options, template=$template)"

                /**
                 * A single key/value pair; both parts are required and both take part in equality
                 * and hashing.
                 */
                class Option(
                        val key: String,
                        val value: String
                ) {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) {
                            return true
                        }
                        if (other !is Option) {
                            return false
                        }

                        if (key != other.key) return false
                        if (value != other.value) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        return key.hashCode() * 31 + value.hashCode()
                    }

                    override fun toString(): String = "Option(key=$key, value=$value)"
                }
            }

            /**
             * Outcome of the answer; answerIsCorrect and dailyQuizUserChallenge are nullable,
             * while question is required, so a non-null result always carries a question.
             */
            class Result2(
                    val answerIsCorrect: Boolean?,
                    val dailyQuizUserChallenge: DailyQuizUserChallenge?,
                    val question: Question
            ) {

                override fun equals(other: Any?): Boolean {
                    if (this === other) {
                        return true
                    }
                    if (other !is Result2) {
                        return false
                    }

                    if (answerIsCorrect != other.answerIsCorrect) return false
                    if (dailyQuizUserChallenge != other.dailyQuizUserChallenge) return false
                    if (question != other.question) return false

                    return true
                }

                override fun hashCode(): Int {
                    var hash = answerIsCorrect?.hashCode() ?: 0
                    hash = hash * 31 + (dailyQuizUserChallenge?.hashCode() ?: 0)
                    hash = hash * 31 + question.hashCode()
                    return hash
                }

                /**
                 * Printed as Result rather than Result2, in the same way Message2 prints as
                 * Message.
                 */
                override fun toString(): String = "Result(answerIsCorrect=$answerIsCorrect, dailyQuizUserChallenge=$dailyQuizUserChallenge, question=$question)"

                /**
                 * The user's standing for the month; both counts are non-null Ints, so a missing
                 * count cannot be represented here, and lastWinner is the only nullable field.
                 */
                class DailyQuizUserChallenge(
                        val id: String,
                        val currentMonthCorrectAnswersCount: Int,
                        val minimumMonthlyCorrectAnswersCountToEnterPool: Int,
                        val lastWinner: LastWinner?
                ) {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) {
                            return true
                        }
                        if (other !is DailyQuizUserChallenge) {
                            return false
                        }

                        if (id != other.id) return false
                        if (currentMonthCorrectAnswersCount != other.currentMonthCorrectAnswersCount) return false
                        if (minimumMonthlyCorrectAnswersCountToEnterPool != other.minimumMonthlyCorrectAnswersCountToEnterPool) return false
                        if (lastWinner != other.lastWinner) return false

                        return true
                    }

                    /**
                     * Int fields hash to their own value, so for an id hash of 5, counts of 3 and
                     * 10 and no lastWinner the result is ((5 * 31 + 3) * 31 + 10) * 31 + 0 =
                     * 152148.
                     */
                    override fun hashCode(): Int {
                        var hash = id.hashCode()
                        hash = hash * 31 + currentMonthCorrectAnswersCount.hashCode()
                        hash = hash * 31 + minimumMonthlyCorrectAnswersCountToEnterPool.hashCode()
                        hash = hash * 31 + (lastWinner?.hashCode() ?: 0)
                        return hash
                    }

                    override fun toString(): String = "DailyQuizUserChallenge(id=$id, currentMonthCorrectAnswersCount=$currentMonthCorrectAnswersCount, minimumMonthlyCorrectAnswersCountToEnterPool=$minimumMonthlyCorrectAnswersCountToEnterPool, lastWinner=$lastWinner)"

                    /**
                     * Name and reward description of the previous winner, both required whenever
                     * the object is present.
                     */
                    class LastWinner(
                            val name: String,
                            val rewardDescription: String
                    ) {

                        override fun equals(other: Any?): Boolean {
                            if (this === other) {
                                return true
                            }
                            if (other !is LastWinner) {
                                return false
                            }

                            if (name != other.name) return false
                            if (rewardDescription != other.rewardDescription) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            return name.hashCode() * 31 + rewardDescription.hashCode()
                        }

                        override fun toString(): String = "LastWinner(name=$name, rewardDescription=$rewardDescription)"
                    }
                }

                /**
                 * The question returned with the result; type is the app's QuestionType and may be
                 * null, as may imageUrl, while answers, id and title are required.
                 */
                class Question(
                        val answers: List<Answer>,
                        val id: String,
                        val imageUrl: String?,
                        val title: String,
                        val type: QuestionType?
                ) {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) {
                            return true
                        }
                        if (other !is Question) {
                            return false
                        }

                        // Answers compare in order, so the same choices in a different order make
                        // two questions unequal.
                        if (answers != other.answers) return false
                        if (id != other.id) return false
                        if (imageUrl != other.imageUrl) return false
                        if (title != other.title) return false
                        if (type != other.type) return false

                        return true
                    }

                    /**
                     * Starts from the answers list's own hash, which folds in each Answer's hash,
                     * so a change to any answer label also changes the question's hash.
                     */
                    override fun hashCode(): Int {
                        var hash = answers.hashCode()
                        hash = hash * 31 + id.hashCode()
                        hash = hash * 31 + (imageUrl?.hashCode() ?: 0)
                        hash = hash * 31 + title.hashCode()
                        hash = hash * 31 + (type?.hashCode() ?: 0)
                        return hash
                    }

                    override fun toString(): String = "Question(answers=$answers, id=$id, imageUrl=$imageUrl, title=$title, type=$type)"

                    /**
                     * One selectable choice identified by id with a display label; both are
                     * required and both take part in equality.
                     */
                    class Answer(
                            val id: String,
                            val label: String
                    ) {

                        override fun equals(other: Any?): Boolean {
                            if (this === other) {
                                return true
                            }
                            if (other !is Answer) {
                                return false
                            }

                            if (id != other.id) return false
                            if (label != other.label) return false

                            return true
                        }

                        /**
                         * For an id hash of 1 and a label hash of 2 this gives 1 * 31 + 2 = 33.
                         */
                        override fun hashCode(): Int {
                            return id.hashCode() * 31 + label.hashCode()
                        }

                        override fun toString(): String = "Answer(id=$id, label=$label)"
                    }
                }
            }
        }
    }
}

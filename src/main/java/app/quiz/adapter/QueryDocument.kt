/*
 * Converts the data of the answer mutation between JSON and its generated Data classes. The
 * top-level adapter reads answerDailyQuizChallenge and passes it to ChallengeAdapter, which in
 * turn calls the adapters for messages, their options, the result, the user challenge, its last
 * winner, the question and its answers. Each nested adapter is wrapped with obj(), which opens and
 * closes the JSON object around it, so the nested fromJson methods read names straight away.
 * Required fields are asserted with !! after the whole object is read, so a missing one fails with
 * a NullPointerException at that point.
 */
package app.quiz.adapter

import app.model.QuestionType
import app.quiz2.AnswerDailyQuizChallengeMutation.Data
import app.quiz2.AnswerDailyQuizChallengeMutation.Data.AnswerDailyQuizChallenge
import app.quiz2.AnswerDailyQuizChallengeMutation.Data.AnswerDailyQuizChallenge.Message2
import app.quiz2.AnswerDailyQuizChallengeMutation.Data.AnswerDailyQuizChallenge.Message2.Option
import app.quiz2.AnswerDailyQuizChallengeMutation.Data.AnswerDailyQuizChallenge.Result2
import app.quiz2.AnswerDailyQuizChallengeMutation.Data.AnswerDailyQuizChallenge.Result2.DailyQuizUserChallenge
import app.quiz2.AnswerDailyQuizChallengeMutation.Data.AnswerDailyQuizChallenge.Result2.DailyQuizUserChallenge.LastWinner
import app.quiz2.AnswerDailyQuizChallengeMutation.Data.AnswerDailyQuizChallenge.Result2.Question
import app.quiz2.AnswerDailyQuizChallengeMutation.Data.AnswerDailyQuizChallenge.Result2.Question.Answer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the response of the answer mutation (answerDailyQuizChallenge), with one adapter
 * per object of its document; each reads the fields the document selects, in any order.
 */
class QueryDocument private constructor() : Adapter<Data> {

    /**
     * Reads names without opening an object, so the reader must already be inside the data object.
     * The loop ends as soon as selectName returns anything but 0. If answerDailyQuizChallenge is
     * absent, Data gets null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var challenge: AnswerDailyQuizChallenge? = null
        while (reader.selectName(listOf("answerDailyQuizChallenge")) == 0) {
            // nullable() turns a JSON null into null before obj() would open an object. If the
            // field appears twice, the last value is kept.
            challenge = ChallengeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return Data(challenge)
    }

    /**
     * Writes only the field, not the braces; the caller opens and closes the data object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("answerDailyQuizChallenge")
        ChallengeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.answerDailyQuizChallenge)
    }

    /**
     * Reads the mutation payload. Only successful is required; messages and result may be null.
     */
    private object ChallengeAdapter : Adapter<AnswerDailyQuizChallenge> {
        /**
         * Each name's position is the index that selectName returns and the when branches test.
         * Adding or reordering a name means changing the branches to match.
         */
        private val names = listOf("messages", "result", "successful")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerDailyQuizChallenge {
            var messages: List<Message2>? = null
            var result: Result2? = null
            var successful: Boolean? = null
            // Each pass reads one selected field. The loop ends when selectName returns no index
            // into names, so fields may come in any order and an absent one stays null.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // The wrappers apply from the inside out: each message is an object, the list
                    // holds them, and only the list as a whole may be null.
                    0 -> messages = MessageAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> result = ResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Uses the non-nullable BooleanAdapter, unlike answerIsCorrect in
                    // ResultAdapter.
                    2 -> successful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // successful!! throws a NullPointerException when the payload lacks the field.
            return AnswerDailyQuizChallenge(messages, result, successful!!)
        }

        /**
         * Writes all three fields in a fixed order, nulls included, inside the object that obj()
         * opens.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnswerDailyQuizChallenge) {
            writer.name("messages")
            MessageAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.messages)
            writer.name("result")
            ResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.result)
            writer.name("successful")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.successful)
        }
    }

    private object MessageAdapter : Adapter<Message2> {
        /**
         * code is read as a required string; field, message and template as nullable strings;
         * options as a nullable list.
         */
        private val names = listOf("code", "field", "message", "options", "template")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Message2 {
            var code: String? = null
            var field: String? = null
            var message: String? = null
            var options: List<Option>? = null
            var template: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> options = OptionAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> template = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only code is asserted, so a message that has just a code gets null for the other
            // four fields.
            return Message2(code!!, field, message, options, template)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Message2) {
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("field")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("options")
            OptionAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.options)
            writer.name("template")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.template)
        }
    }

    private object OptionAdapter : Adapter<Option> {
        private val names = listOf("key", "value")

        /**
         * Both key and value are required strings, so an option that lacks either fails at the
         * assertion below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option {
            var key: String? = null
            var value: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Option(key!!, value!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Option) {
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    private object ResultAdapter : Adapter<Result2> {
        /**
         * answerIsCorrect is nullable; submitAnswer in ScreenTracker treats null as a wrong
         * answer.
         */
        private val names = listOf("answerIsCorrect", "dailyQuizUserChallenge", "question")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Result2 {
            var answerIsCorrect: Boolean? = null
            var userChallenge: DailyQuizUserChallenge? = null
            var question: Question? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> answerIsCorrect = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userChallenge = UserChallengeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // question has no nullable(), so a JSON null here fails in obj(). Result2 also
                    // requires the field after the loop.
                    2 -> question = QuestionAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // question!! fails when the result has no question, even though the other two fields
            // may be null.
            return Result2(answerIsCorrect, userChallenge, question!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Result2) {
            writer.name("answerIsCorrect")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.answerIsCorrect)
            writer.name("dailyQuizUserChallenge")
            UserChallengeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dailyQuizUserChallenge)
            writer.name("question")
            QuestionAdapter.obj().toJson(writer, customScalarAdapters, value.question)
        }
    }

    private object UserChallengeAdapter : Adapter<DailyQuizUserChallenge> {
        /**
         * Unlike the other name lists, this one is not alphabetical. The branches follow this
         * order, so index 1 is currentMonthCorrectAnswersCount and index 2 is the minimum.
         */
        private val names = listOf("id", "currentMonthCorrectAnswersCount", "minimumMonthlyCorrectAnswersCountToEnterPool", "lastWinner")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyQuizUserChallenge {
            var id: String? = null
            var current: Int? = null
            var minimum: Int? = null
            var lastWinner: LastWinner? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Both counts use IntAdapter and are asserted below. The 0 defaults in
                    // submitAnswer apply only when the whole user challenge is null.
                    1 -> current = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> minimum = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> lastWinner = LastWinnerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // id and both counts are required; lastWinner may be null, for example before any pool
            // has been drawn.
            return DailyQuizUserChallenge(id!!, current!!, minimum!!, lastWinner)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DailyQuizUserChallenge) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("currentMonthCorrectAnswersCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.currentMonthCorrectAnswersCount)
            writer.name("minimumMonthlyCorrectAnswersCountToEnterPool")
            IntAdapter.toJson(writer, customScalarAdapters, value.minimumMonthlyCorrectAnswersCountToEnterPool)
            writer.name("lastWinner")
            LastWinnerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.lastWinner)
        }
    }

    private object LastWinnerAdapter : Adapter<LastWinner> {
        private val names = listOf("name", "rewardDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastWinner {
            var name: String? = null
            var rewardDescription: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rewardDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both strings are required here, although LastWinnerData, which submitAnswer builds
            // from them, accepts nulls.
            return LastWinner(name!!, rewardDescription!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastWinner) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("rewardDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.rewardDescription)
        }
    }

    private object QuestionAdapter : Adapter<Question> {
        /**
         * type is the JSON name of the field; it is mapped to QuestionType in the branch at index
         * 4.
         */
        private val names = listOf("answers", "id", "imageUrl", "title", "type")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Question {
            var answers: List<Answer>? = null
            var id: String? = null
            var imageUrl: String? = null
            var title: String? = null
            var type: QuestionType? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // answers has no nullable(), so the list itself must be present, and it is
                    // asserted after the loop.
                    0 -> answers = AnswerAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The raw string is matched against QuestionType names with firstOrNull
                    // instead of valueOf. An unmatched string, such as one that differs only in
                    // case, gives a null type rather than an exception.
                    4 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        ?.let { raw -> QuestionType.values().firstOrNull { it.name == raw } }
                    else -> break@loop
                }
            }
            // imageUrl and type may be null; answers, id and title are asserted.
            return Question(answers!!, id!!, imageUrl, title!!, type)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Question) {
            writer.name("answers")
            AnswerAdapter.obj().list().toJson(writer, customScalarAdapters, value.answers)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("imageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("type")
            // Writes the enum name. A type read as null because no name matched is written back as
            // null, not as the original string.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type?.name)
        }
    }

    private object AnswerAdapter : Adapter<Answer> {
        private val names = listOf("id", "label")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Answer {
            var id: String? = null
            var label: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both the answer id and the label are required.
            return Answer(id!!, label!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Answer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
        }
    }

    companion object {
        @JvmField
        val DOCUMENT = QueryDocument()
    }
}

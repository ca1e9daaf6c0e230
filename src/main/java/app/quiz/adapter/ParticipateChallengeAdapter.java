/*
 * Converts the response data of the participate-to-daily-quiz mutation between JSON and its nested
 * data classes, in both directions. A tree of private singleton adapters mirrors the response
 * shape: challenge payload, then messages with options, then a result holding a user-challenge
 * summary with a last winner and a question with answers. Each write emits its keys in a fixed
 * order. Each fromJson loops over selectName against its RESPONSE_NAMES, fills locals in whatever
 * order keys arrive, checks the required ones and builds the object. Children are reached through
 * ObjectAdapter, wrapped in NullableAdapter or ListAdapter where a field allows null or repeats.
 */
package app.quiz.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import quizdomain.QuizTypeV2;
import app.quiz.type.adapter.QuizTypeV2Adapter;
import app.quiz2.ParticipateToDailyQuizMutation;

public final class ParticipateChallengeAdapter implements Adapter {
    /**
     * No instance fields are kept, so this one instance serves every call.
     */
    public static final ParticipateChallengeAdapter INSTANCE = new ParticipateChallengeAdapter();
    /**
     * With a single name, selectName yields 0 for participateToDailyQuizChallenge, and any other
     * result ends the loop in fromJson.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("participateToDailyQuizChallenge");

    private ParticipateChallengeAdapter() {
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A null value passes this cast and is rejected by checkNotNullParameter in write. Any
        // other type fails with ClassCastException.
        write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data) value);
    }

    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The top-level Data writes its one field with no object of its own. NullableAdapter lets
        // a null challenge go out as JSON null, and ObjectAdapter puts braces around
        // ParticipateResultAdapter's fields.
        writer.name("participateToDailyQuizChallenge");
        new NullableAdapter(new ObjectAdapter(ParticipateResultAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getParticipateToDailyQuizChallenge());
    }

    @Override
    public ParticipateToDailyQuizMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Stays null when the key never arrives, so Data may be built with no challenge at all.
        ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge participateToDailyQuizChallenge = null;
        // Reads fields until the reader reports no further known name
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // If the key repeats, each read overwrites the previous one and the last occurrence
            // wins.
            participateToDailyQuizChallenge = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge) new NullableAdapter(new ObjectAdapter(ParticipateResultAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        return new ParticipateToDailyQuizMutation.Data(participateToDailyQuizChallenge);
    }

    /**
     * Adapter for the challenge payload: a nullable list of messages, a nullable result and the
     * required successful flag.
     */
    private static final class ParticipateResultAdapter implements Adapter {
        public static final ParticipateResultAdapter INSTANCE = new ParticipateResultAdapter();
        /**
         * Positions give messages 0, result 1 and successful 2. The if-chain in fromJson tests
         * these numbers, so reordering this list changes which branch reads each key.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"messages", "result", "successful"});

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
            write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge) value);
        }

        public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge value) throws IOException {
            Intrinsics.checkNotNullParameter(writer, "writer");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            Intrinsics.checkNotNullParameter(value, "value");
            writer.name("messages");
            // The outer NullableAdapter allows the list itself to be null, and the inner one
            // allows null entries, so a list such as [null, {...}] is written as is.
            new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ErrorMessageAdapter.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.getMessages());
            writer.name("result");
            new NullableAdapter(new ObjectAdapter(DailyQuizAnswerResultAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getResult());
            writer.name("successful");
            // successful goes through the non-nullable BooleanAdapter, in step with fromJson,
            // which requires it.
            Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.getSuccessful());
        }

        @Override
        public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            // Every local starts null so that, after the loop, a missing key can be told apart
            // from one that was read.
            List messages = null;
            ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result result = null;
            Boolean successful = null;
            while (true) {
                // For example, the key "result" gives 1, fails the first test, passes the second
                // and is read as the result object. Any index other than 0, 1 or 2 reaches break.
                int index = reader.selectName(RESPONSE_NAMES);
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            break;
                        }
                        successful = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                        // Without this continue, control would fall through to the messages read
                        // below and consume the next value with the wrong adapter.
                        continue;
                    }
                    // A JSON null here yields null from NullableAdapter, so result may stay null
                    // even when its key is present.
                    result = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result) new NullableAdapter(new ObjectAdapter(DailyQuizAnswerResultAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                    continue;
                }
                // Reached only for index 0, because every other index has already continued or
                // broken out above.
                messages = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ErrorMessageAdapter.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
            }
            // Only successful is passed to checkNotNull. Messages and result may reach the constructor as
            // null.
            Intrinsics.checkNotNull(successful);
            return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge(messages, result, successful);
        }

        /**
         * Adapter for one message entry: a required code, optional field, message and template
         * strings, and an optional list of options.
         */
        private static final class ErrorMessageAdapter implements Adapter {
            public static final ErrorMessageAdapter INSTANCE = new ErrorMessageAdapter();
            /**
             * Positions give code 0, field 1, message 2, options 3 and template 4. write emits the
             * keys in the same order.
             */
            private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"code", "field", "message", "options", "template"});

            @Override
            public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
                write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message) value);
            }

            public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message value) throws IOException {
                Intrinsics.checkNotNullParameter(writer, "writer");
                Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                Intrinsics.checkNotNullParameter(value, "value");
                writer.name("code");
                Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getCode());
                writer.name("field");
                // Field, message and template go through NullableStringAdapter, while code goes through Adapters.StringAdapter.
                // Reading uses the same pairing, so keep them in step.
                Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getField());
                writer.name("message");
                Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getMessage());
                writer.name("options");
                // options has the same shape as messages one level up: a nullable list of nullable
                // Option objects, each wrapped in its own braces by ObjectAdapter.
                new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ErrorOptionAdapter.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.getOptions());
                writer.name("template");
                Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getTemplate());
            }

            @Override
            public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
                Intrinsics.checkNotNullParameter(reader, "reader");
                Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                // All five start null, and a repeated key keeps the last value read.
                String code = null;
                String field = null;
                String message = null;
                List options = null;
                String template = null;
                while (true) {
                    // The nested tests check 0 to 4 in turn. For example, "options" returns 3,
                    // passes the tests for 0, 1 and 2 and lands in the options branch. Anything
                    // outside 0–4 reaches break.
                    int index = reader.selectName(RESPONSE_NAMES);
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        break;
                                    }
                                    template = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                                } else {
                                    options = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(ErrorOptionAdapter.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
                                }
                            } else {
                                message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                            }
                        } else {
                            field = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                        }
                    } else {
                        code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    }
                }
                // Only code is passed to checkNotNull. The other four reach the constructor as null when
                // absent.
                Intrinsics.checkNotNull(code);
                return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message(code, field, message, options, template);
            }

            /**
             * Adapter for one option of a message, a pair of required strings.
             */
            private static final class ErrorOptionAdapter implements Adapter {
                public static final ErrorOptionAdapter INSTANCE = new ErrorOptionAdapter();
                /**
                 * key is position 0 and value is position 1.
                 */
                private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"key", "value"});

                @Override
                public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
                    write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message.Option) value);
                }

                public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message.Option value) throws IOException {
                    Intrinsics.checkNotNullParameter(writer, "writer");
                    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                    Intrinsics.checkNotNullParameter(value, "value");
                    writer.name("key");
                    // Both strings go through the non-nullable StringAdapter, as they do when
                    // read.
                    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getKey());
                    writer.name("value");
                    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getValue());
                }

                @Override
                public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message.Option fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
                    Intrinsics.checkNotNullParameter(reader, "reader");
                    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                    String key = null;
                    String value = null;
                    while (true) {
                        // Index 0 fills key and 1 fills value. Any other index ends the loop, and
                        // a repeated key keeps its last value.
                        int index = reader.selectName(RESPONSE_NAMES);
                        if (index != 0) {
                            if (index != 1) {
                                break;
                            }
                            value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        } else {
                            key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        }
                    }
                    // Both key and value are passed to checkNotNull, unlike most fields of the enclosing
                    // error message.
                    Intrinsics.checkNotNull(key);
                    Intrinsics.checkNotNull(value);
                    return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message.Option(key, value);
                }
            }
        }

        /**
         * Adapter for the answer result: an optional correctness flag, an optional user-challenge
         * summary and the required question.
         */
        private static final class DailyQuizAnswerResultAdapter implements Adapter {
            public static final DailyQuizAnswerResultAdapter INSTANCE = new DailyQuizAnswerResultAdapter();
            /**
             * Positions give answerIsCorrect 0, dailyQuizUserChallenge 1 and question 2, matching
             * the branches in fromJson.
             */
            private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"answerIsCorrect", "dailyQuizUserChallenge", "question"});

            @Override
            public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
                write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result) value);
            }

            public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result value) throws IOException {
                Intrinsics.checkNotNullParameter(writer, "writer");
                Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                Intrinsics.checkNotNullParameter(value, "value");
                writer.name("answerIsCorrect");
                // answerIsCorrect goes through NullableBooleanAdapter, so a null flag is written
                // as JSON null.
                Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getAnswerIsCorrect());
                writer.name("dailyQuizUserChallenge");
                new NullableAdapter(new ObjectAdapter(UserChallengeAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getDailyQuizUserChallenge());
                writer.name("question");
                // Question is written without the outer nullable used for dailyQuizUserChallenge.
                // Reading mirrors this, and question is the only field of this object passed to
                // checkNotNull.
                new ObjectAdapter(QuizQuestionAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.getQuestion());
            }

            @Override
            public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
                Intrinsics.checkNotNullParameter(reader, "reader");
                Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                // All three start null. A key that never arrives leaves its local null.
                Boolean answerIsCorrect = null;
                ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge dailyQuizUserChallenge = null;
                ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question question = null;
                while (true) {
                    // For example, "question" returns 2 and is read through the object chain
                    // without a null wrapper. "dailyQuizUserChallenge" returns 1 and goes through
                    // NullableAdapter.
                    int index = reader.selectName(RESPONSE_NAMES);
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                break;
                            }
                            question = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question) new ObjectAdapter(QuizQuestionAdapter.INSTANCE, false).fromJson(reader, customScalarAdapters);
                        } else {
                            dailyQuizUserChallenge = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge) new NullableAdapter(new ObjectAdapter(UserChallengeAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        }
                    } else {
                        answerIsCorrect = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    }
                }
                // AnswerIsCorrect and dailyQuizUserChallenge are not passed to checkNotNull and may be
                // null.
                Intrinsics.checkNotNull(question);
                return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result(answerIsCorrect, dailyQuizUserChallenge, question);
            }

            /**
             * Adapter for the user's monthly challenge summary: an id, two required counts and an
             * optional last winner.
             */
            private static final class UserChallengeAdapter implements Adapter {
                public static final UserChallengeAdapter INSTANCE = new UserChallengeAdapter();
                /**
                 * Positions give id 0, currentMonthCorrectAnswersCount 1,
                 * minimumMonthlyCorrectAnswersCountToEnterPool 2 and lastWinner 3. write emits the
                 * keys in this same order.
                 */
                private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"id", "currentMonthCorrectAnswersCount", "minimumMonthlyCorrectAnswersCountToEnterPool", "lastWinner"});

                @Override
                public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
                    write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge) value);
                }

                public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge value) throws IOException {
                    Intrinsics.checkNotNullParameter(writer, "writer");
                    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                    Intrinsics.checkNotNullParameter(value, "value");
                    writer.name("id");
                    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getId());
                    writer.name("currentMonthCorrectAnswersCount");
                    // One adapter, held in intAdapter, writes both integer counts. Reading also
                    // uses IntAdapter for both.
                    Adapter intAdapter = Adapters.IntAdapter;
                    intAdapter.toJson(writer, customScalarAdapters, value.getCurrentMonthCorrectAnswersCount());
                    writer.name("minimumMonthlyCorrectAnswersCountToEnterPool");
                    intAdapter.toJson(writer, customScalarAdapters, value.getMinimumMonthlyCorrectAnswersCountToEnterPool());
                    writer.name("lastWinner");
                    // The outer NullableAdapter lets a null lastWinner be written as JSON null.
                    new NullableAdapter(new ObjectAdapter(LastWinnerAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getLastWinner());
                }

                @Override
                public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
                    Intrinsics.checkNotNullParameter(reader, "reader");
                    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                    String id = null;
                    Integer currentMonthCorrectAnswersCount = null;
                    Integer minimumMonthlyCorrectAnswersCount = null;
                    ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge.LastWinner lastWinner = null;
                    while (true) {
                        // Index 2 fills minimumMonthlyCorrectAnswersCount from the key at position
                        // 2, and index 3 fills lastWinner. Any other index outside 0–3 ends the
                        // loop.
                        int index = reader.selectName(RESPONSE_NAMES);
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        break;
                                    }
                                    lastWinner = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge.LastWinner) new NullableAdapter(new ObjectAdapter(LastWinnerAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                                } else {
                                    minimumMonthlyCorrectAnswersCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
                                }
                            } else {
                                currentMonthCorrectAnswersCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
                            }
                        } else {
                            id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        }
                    }
                    // id is checked first, so a missing id fails here before either count is
                    // examined.
                    Intrinsics.checkNotNull(id);
                    Intrinsics.checkNotNull(currentMonthCorrectAnswersCount);
                    // The constructor takes plain ints, so both counts are unboxed here. A count
                    // that never arrived makes intValue() throw NullPointerException. The
                    // current-month count is unboxed before the minimum count reaches checkNotNull.
                    int intValue = currentMonthCorrectAnswersCount.intValue();
                    Intrinsics.checkNotNull(minimumMonthlyCorrectAnswersCount);
                    // The minimum count is unboxed inline as the third argument. lastWinner passes
                    // through as read and may be null.
                    return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge(id, intValue, minimumMonthlyCorrectAnswersCount.intValue(), lastWinner);
                }

                /**
                 * Adapter for the last winner, two required strings.
                 */
                private static final class LastWinnerAdapter implements Adapter {
                    public static final LastWinnerAdapter INSTANCE = new LastWinnerAdapter();
                    /**
                     * Name is 0 and rewardDescription is 1. Both are passed to checkNotNull after the loop.
                     */
                    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"name", "rewardDescription"});

                    @Override
                    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
                        write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge.LastWinner) value);
                    }

                    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge.LastWinner value) throws IOException {
                        Intrinsics.checkNotNullParameter(writer, "writer");
                        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                        Intrinsics.checkNotNullParameter(value, "value");
                        writer.name("name");
                        // Both strings use the non-nullable StringAdapter, the same adapter
                        // fromJson reads them with.
                        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getName());
                        writer.name("rewardDescription");
                        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getRewardDescription());
                    }

                    @Override
                    public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge.LastWinner fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
                        Intrinsics.checkNotNullParameter(reader, "reader");
                        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                        String name = null;
                        String rewardDescription = null;
                        while (true) {
                            // Index 1 fills rewardDescription and 0 fills name. Anything else
                            // stops reading, and a repeated key keeps the last value read.
                            int index = reader.selectName(RESPONSE_NAMES);
                            if (index != 0) {
                                if (index != 1) {
                                    break;
                                }
                                rewardDescription = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                            } else {
                                name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                            }
                        }
                        Intrinsics.checkNotNull(name);
                        Intrinsics.checkNotNull(rewardDescription);
                        return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.DailyQuizUserChallenge.LastWinner(name, rewardDescription);
                    }
                }
            }

            /**
             * Adapter for the question returned with the result: its answers, id, sequential
             * number, optional image URL, title and optional type.
             */
            private static final class QuizQuestionAdapter implements Adapter {
                public static final QuizQuestionAdapter INSTANCE = new QuizQuestionAdapter();
                /**
                 * Positions give answers 0, id 1, sequentialId 2, imageUrl 3, title 4 and typeV2
                 * 5. write emits the keys in this order too.
                 */
                private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"answers", "id", "sequentialId", "imageUrl", "title", "typeV2"});

                @Override
                public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
                    write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question) value);
                }

                public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question value) throws IOException {
                    Intrinsics.checkNotNullParameter(writer, "writer");
                    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                    Intrinsics.checkNotNullParameter(value, "value");
                    writer.name("answers");
                    // Answers goes through a list chain and no outer nullable. The reading
                    // side builds the same chain, and answers is passed to checkNotNull after reading.
                    new ListAdapter(new ObjectAdapter(QuizAnswerAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getAnswers());
                    writer.name("id");
                    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getId());
                    writer.name("sequentialId");
                    // sequentialId uses IntAdapter here and is unboxed to a plain int before the
                    // constructor is called.
                    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.getSequentialId());
                    writer.name("imageUrl");
                    // Of the three string fields here, only imageUrl uses NullableStringAdapter;
                    // id and title use StringAdapter.
                    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getImageUrl());
                    writer.name("title");
                    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTitle());
                    writer.name("typeV2");
                    // TypeV2 is wrapped in nullable here, unlike the direct QuizTypeV2Adapter call in
                    // QuestionTypeAdapter. After reading, typeV2 is not passed to checkNotNull and may be
                    // null.
                    new NullableAdapter(QuizTypeV2Adapter.INSTANCE).toJson(writer, customScalarAdapters, value.getTypeV2());
                }

                @Override
                public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
                    Intrinsics.checkNotNullParameter(reader, "reader");
                    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                    List answers = null;
                    String id = null;
                    Integer sequentialId = null;
                    String imageUrl = null;
                    String title = null;
                    // Stays null if typeV2 is absent or arrives as JSON null.
                    QuizTypeV2 quizTypeV2 = null;
                    while (true) {
                        // For example, "title" returns 4, falls past the tests for 0 to 3 and is
                        // read with StringAdapter. Index 5 reads typeV2, and anything else ends
                        // the loop.
                        int index = reader.selectName(RESPONSE_NAMES);
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index != 4) {
                                            if (index != 5) {
                                                break;
                                            }
                                            quizTypeV2 = (QuizTypeV2) new NullableAdapter(QuizTypeV2Adapter.INSTANCE).fromJson(reader, customScalarAdapters);
                                        } else {
                                            title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                                        }
                                    } else {
                                        imageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                                    }
                                } else {
                                    sequentialId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
                                }
                            } else {
                                id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                            }
                        } else {
                            answers = new ListAdapter(new ObjectAdapter(QuizAnswerAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        }
                    }
                    // Answers, id, sequentialId and title are passed to checkNotNull. ImageUrl and typeV2
                    // may reach the constructor as null.
                    Intrinsics.checkNotNull(answers);
                    Intrinsics.checkNotNull(id);
                    Intrinsics.checkNotNull(sequentialId);
                    // The unboxing follows the check directly, so a missing sequentialId fails in
                    // checkNotNull rather than in intValue().
                    int intValue = sequentialId.intValue();
                    Intrinsics.checkNotNull(title);
                    return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question(answers, id, intValue, imageUrl, title, quizTypeV2);
                }

                /**
                 * Adapter for one answer choice, an id and a label.
                 */
                private static final class QuizAnswerAdapter implements Adapter {
                    public static final QuizAnswerAdapter INSTANCE = new QuizAnswerAdapter();
                    /**
                     * Id is 0 and label is 1. Both are passed to checkNotNull after the loop.
                     */
                    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"id", "label"});

                    @Override
                    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
                        write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question.Answer) value);
                    }

                    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question.Answer value) throws IOException {
                        Intrinsics.checkNotNullParameter(writer, "writer");
                        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                        Intrinsics.checkNotNullParameter(value, "value");
                        writer.name("id");
                        // Each Answer is one element of the answers list, which has no null
                        // wrapper, so checkNotNullParameter above sees a non-null value for every
                        // element written.
                        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getId());
                        writer.name("label");
                        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getLabel());
                    }

                    @Override
                    public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question.Answer fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
                        Intrinsics.checkNotNullParameter(reader, "reader");
                        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
                        String id = null;
                        String label = null;
                        while (true) {
                            // Index 0 reads id and 1 reads label. Any other index ends the loop,
                            // and a repeated key keeps its last value.
                            int index = reader.selectName(RESPONSE_NAMES);
                            if (index != 0) {
                                if (index != 1) {
                                    break;
                                }
                                label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                            } else {
                                id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                            }
                        }
                        Intrinsics.checkNotNull(id);
                        Intrinsics.checkNotNull(label);
                        return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result.Question.Answer(id, label);
                    }
                }
            }
        }
    }
}

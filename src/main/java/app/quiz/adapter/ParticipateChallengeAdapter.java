package app.quiz.adapter;

import g5.b_2;
import g5.d_2;
import g5.k;

import java.util.List;

import k5.f_2;
import k5.g;

import kz.t;

import yz.x;

import quizdomain.QuizTypeV2;
import app.quiz.type.adapter.QuizTypeV2Adapter;
import app.quiz2.ParticipateToDailyQuizMutation;

/**
 * Reads and writes the Data of the participate mutation, with nested adapters for each object
 * inside it. Every reading loop picks its branch from the index of a name in that class's
 * RESPONSE_NAMES. List order and branch order must therefore change together.
 */
public final class ParticipateChallengeAdapter implements b_2 {
    public static final ParticipateChallengeAdapter INSTANCE = new ParticipateChallengeAdapter();
    /**
     * There is only one name, so index 0 is the only value that keeps the reading loop below
     * going.
     */
    private static final List<String> RESPONSE_NAMES = t.e("participateToDailyQuizChallenge");

    private ParticipateChallengeAdapter() {
    }

    @Override
    public void a(g writer, k customScalarAdapters, Object value) {
        // A value of any other type fails here with ClassCastException. The same holds for every
        // a(...) override in this file.
        write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data) value);
    }

    public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation.Data value) {
        x.i(writer, "writer");
        x.i(customScalarAdapters, "customScalarAdapters");
        x.i(value, "value");
        writer.j0("participateToDailyQuizChallenge");
        // Reading builds the identical adapter chain. Change both sides together, or written data
        // stops reading back into the same shape.
        d_2.b(d_2.d(ParticipateResultAdapter.INSTANCE, false, 1, null)).a(writer, customScalarAdapters, value.getParticipateToDailyQuizChallenge());
    }

    @Override
    public ParticipateToDailyQuizMutation.Data b(f_2 reader, k customScalarAdapters) {
        x.i(reader, "reader");
        x.i(customScalarAdapters, "customScalarAdapters");
        ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge participateToDailyQuizChallenge = null;
        // Reads fields until the reader reports no further known name
        while (reader.T0(RESPONSE_NAMES) == 0) {
            // A repeated field overwrites the earlier value, so the last one read wins.
            participateToDailyQuizChallenge = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge) d_2.b(d_2.d(ParticipateResultAdapter.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
        }
        // If the field never arrived, Data is built with null.
        return new ParticipateToDailyQuizMutation.Data(participateToDailyQuizChallenge);
    }

    private static final class ParticipateResultAdapter implements b_2 {
        public static final ParticipateResultAdapter INSTANCE = new ParticipateResultAdapter();
        /**
         * Index 0 is messages, 1 is result and 2 is successful. Reordering this list would route
         * values into the wrong variables without any error.
         */
        private static final List<String> RESPONSE_NAMES = t.p(new String[]{"messages", "result", "successful"});

        @Override
        public void a(g writer, k customScalarAdapters, Object value) {
            write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge) value);
        }

        public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge value) {
            x.i(writer, "writer");
            x.i(customScalarAdapters, "customScalarAdapters");
            x.i(value, "value");
            writer.j0("messages");
            // The chain around ErrorMessageAdapter must match the one used when reading messages.
            d_2.b(d_2.a(d_2.b(d_2.d(ErrorMessageAdapter.INSTANCE, false, 1, null)))).a(writer, customScalarAdapters, value.getMessages());
            writer.j0("result");
            d_2.b(d_2.d(DailyQuizAnswerResultAdapter.INSTANCE, false, 1, null)).a(writer, customScalarAdapters, value.getResult());
            writer.j0("successful");
            d_2.f.a(writer, customScalarAdapters, value.getSuccessful());
        }

        @Override
        public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge b(f_2 reader, k customScalarAdapters) {
            x.i(reader, "reader");
            x.i(customScalarAdapters, "customScalarAdapters");
            List messages = null;
            ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2 result = null;
            Boolean successful = null;
            while (true) {
                int index = reader.T0(RESPONSE_NAMES);
                // The nested ifs test 0, 1 and 2 in list order. Any other index ends the loop, and
                // fields not yet seen keep their null start values. A repeated field overwrites
                // the earlier one.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            break;
                        }
                        successful = (Boolean) d_2.f.b(reader, customScalarAdapters);
                        continue;
                    }
                    result = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2) d_2.b(d_2.d(DailyQuizAnswerResultAdapter.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
                    continue;
                }
                messages = (List) d_2.b(d_2.a(d_2.b(d_2.d(ErrorMessageAdapter.INSTANCE, false, 1, null)))).b(reader, customScalarAdapters);
            }
            // Only successful is passed to x.f. Messages and result may reach the constructor as
            // null.
            x.f(successful);
            return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge(messages, result, successful);
        }

        private static final class ErrorMessageAdapter implements b_2 {
            public static final ErrorMessageAdapter INSTANCE = new ErrorMessageAdapter();
            /**
             * Code is 0, field 1, message 2, options 3 and template 4. The branches below follow
             * exactly these positions.
             */
            private static final List<String> RESPONSE_NAMES = t.p(new String[]{"code", "field", "message", "options", "template"});

            @Override
            public void a(g writer, k customScalarAdapters, Object value) {
                write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message2) value);
            }

            public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message2 value) {
                x.i(writer, "writer");
                x.i(customScalarAdapters, "customScalarAdapters");
                x.i(value, "value");
                writer.j0("code");
                d_2.a.a(writer, customScalarAdapters, value.getCode());
                writer.j0("field");
                // Field, message and template go through d_2.i, while code goes through d_2.a.
                // Reading uses the same pairing, so keep them in step.
                d_2.i.a(writer, customScalarAdapters, value.getField());
                writer.j0("message");
                d_2.i.a(writer, customScalarAdapters, value.getMessage());
                writer.j0("options");
                d_2.b(d_2.a(d_2.b(d_2.d(ErrorOptionAdapter.INSTANCE, false, 1, null)))).a(writer, customScalarAdapters, value.getOptions());
                writer.j0("template");
                d_2.i.a(writer, customScalarAdapters, value.getTemplate());
            }

            @Override
            public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message2 b(f_2 reader, k customScalarAdapters) {
                x.i(reader, "reader");
                x.i(customScalarAdapters, "customScalarAdapters");
                String code = null;
                String field = null;
                String message = null;
                List options = null;
                String template = null;
                while (true) {
                    int index = reader.T0(RESPONSE_NAMES);
                    // Deepest branch first: index 4 sets template, 3 sets options, 2 message, 1
                    // field and 0 code. Any other index stops the loop.
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        break;
                                    }
                                    template = (String) d_2.i.b(reader, customScalarAdapters);
                                } else {
                                    options = (List) d_2.b(d_2.a(d_2.b(d_2.d(ErrorOptionAdapter.INSTANCE, false, 1, null)))).b(reader, customScalarAdapters);
                                }
                            } else {
                                message = (String) d_2.i.b(reader, customScalarAdapters);
                            }
                        } else {
                            field = (String) d_2.i.b(reader, customScalarAdapters);
                        }
                    } else {
                        code = (String) d_2.a.b(reader, customScalarAdapters);
                    }
                }
                // Only code is passed to x.f. The other four reach the constructor as null when
                // absent.
                x.f(code);
                return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message2(code, field, message, options, template);
            }

            private static final class ErrorOptionAdapter implements b_2 {
                public static final ErrorOptionAdapter INSTANCE = new ErrorOptionAdapter();
                /**
                 * Key is 0 and value is 1.
                 */
                private static final List<String> RESPONSE_NAMES = t.p(new String[]{"key", "value"});

                @Override
                public void a(g writer, k customScalarAdapters, Object value) {
                    write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message2.Option) value);
                }

                public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message2.Option value) {
                    x.i(writer, "writer");
                    x.i(customScalarAdapters, "customScalarAdapters");
                    x.i(value, "value");
                    writer.j0("key");
                    d_2.a.a(writer, customScalarAdapters, value.getKey());
                    writer.j0("value");
                    d_2.a.a(writer, customScalarAdapters, value.getValue());
                }

                @Override
                public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message2.Option b(f_2 reader, k customScalarAdapters) {
                    x.i(reader, "reader");
                    x.i(customScalarAdapters, "customScalarAdapters");
                    String key = null;
                    String value = null;
                    while (true) {
                        int index = reader.T0(RESPONSE_NAMES);
                        if (index != 0) {
                            if (index != 1) {
                                break;
                            }
                            value = (String) d_2.a.b(reader, customScalarAdapters);
                        } else {
                            key = (String) d_2.a.b(reader, customScalarAdapters);
                        }
                    }
                    // Both key and value are passed to x.f, unlike most fields of the enclosing
                    // error message.
                    x.f(key);
                    x.f(value);
                    return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Message2.Option(key, value);
                }
            }
        }

        private static final class DailyQuizAnswerResultAdapter implements b_2 {
            public static final DailyQuizAnswerResultAdapter INSTANCE = new DailyQuizAnswerResultAdapter();
            /**
             * AnswerIsCorrect is 0, dailyQuizUserChallenge 1 and question 2.
             */
            private static final List<String> RESPONSE_NAMES = t.p(new String[]{"answerIsCorrect", "dailyQuizUserChallenge", "question"});

            @Override
            public void a(g writer, k customScalarAdapters, Object value) {
                write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2) value);
            }

            public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2 value) {
                x.i(writer, "writer");
                x.i(customScalarAdapters, "customScalarAdapters");
                x.i(value, "value");
                writer.j0("answerIsCorrect");
                d_2.l.a(writer, customScalarAdapters, value.getAnswerIsCorrect());
                writer.j0("dailyQuizUserChallenge");
                d_2.b(d_2.d(UserChallengeAdapter.INSTANCE, false, 1, null)).a(writer, customScalarAdapters, value.getDailyQuizUserChallenge());
                writer.j0("question");
                // Question is written without the outer d_2.b used for dailyQuizUserChallenge.
                // Reading mirrors this, and question is the only field of this object passed to
                // x.f.
                d_2.d(QuizQuestionAdapter.INSTANCE, false, 1, null).a(writer, customScalarAdapters, value.getQuestion());
            }

            @Override
            public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2 b(f_2 reader, k customScalarAdapters) {
                x.i(reader, "reader");
                x.i(customScalarAdapters, "customScalarAdapters");
                Boolean answerIsCorrect = null;
                ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge dailyQuizUserChallenge = null;
                ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question question = null;
                while (true) {
                    int index = reader.T0(RESPONSE_NAMES);
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                break;
                            }
                            question = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question) d_2.d(QuizQuestionAdapter.INSTANCE, false, 1, null).b(reader, customScalarAdapters);
                        } else {
                            dailyQuizUserChallenge = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge) d_2.b(d_2.d(UserChallengeAdapter.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
                        }
                    } else {
                        answerIsCorrect = (Boolean) d_2.l.b(reader, customScalarAdapters);
                    }
                }
                // AnswerIsCorrect and dailyQuizUserChallenge are not passed to x.f and may be
                // null.
                x.f(question);
                return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2(answerIsCorrect, dailyQuizUserChallenge, question);
            }

            private static final class UserChallengeAdapter implements b_2 {
                public static final UserChallengeAdapter INSTANCE = new UserChallengeAdapter();
                /**
                 * This list is not alphabetical: id 0, currentMonthCorrectAnswersCount 1,
                 * minimumMonthlyCorrectAnswersCountToEnterPool 2, lastWinner 3. Sorting it would
                 * mismatch the branches.
                 */
                private static final List<String> RESPONSE_NAMES = t.p(new String[]{"id", "currentMonthCorrectAnswersCount", "minimumMonthlyCorrectAnswersCountToEnterPool", "lastWinner"});

                @Override
                public void a(g writer, k customScalarAdapters, Object value) {
                    write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge) value);
                }

                public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge value) {
                    x.i(writer, "writer");
                    x.i(customScalarAdapters, "customScalarAdapters");
                    x.i(value, "value");
                    writer.j0("id");
                    d_2.a.a(writer, customScalarAdapters, value.getId());
                    writer.j0("currentMonthCorrectAnswersCount");
                    // One adapter, held in intAdapter, writes both integer counts. Reading also
                    // uses d_2.b for both.
                    b_2 intAdapter = d_2.b;
                    intAdapter.a(writer, customScalarAdapters, value.getCurrentMonthCorrectAnswersCount());
                    writer.j0("minimumMonthlyCorrectAnswersCountToEnterPool");
                    intAdapter.a(writer, customScalarAdapters, value.getMinimumMonthlyCorrectAnswersCountToEnterPool());
                    writer.j0("lastWinner");
                    d_2.b(d_2.d(LastWinnerAdapter.INSTANCE, false, 1, null)).a(writer, customScalarAdapters, value.getLastWinner());
                }

                @Override
                public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge b(f_2 reader, k customScalarAdapters) {
                    x.i(reader, "reader");
                    x.i(customScalarAdapters, "customScalarAdapters");
                    String id = null;
                    Integer currentMonthCorrectAnswersCount = null;
                    // The local name drops the "ToEnterPool" suffix of the wire name. It is filled
                    // only from index 2.
                    Integer minimumMonthlyCorrectAnswersCount = null;
                    ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge.LastWinner lastWinner = null;
                    while (true) {
                        int index = reader.T0(RESPONSE_NAMES);
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        break;
                                    }
                                    lastWinner = (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge.LastWinner) d_2.b(d_2.d(LastWinnerAdapter.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
                                } else {
                                    minimumMonthlyCorrectAnswersCount = (Integer) d_2.b.b(reader, customScalarAdapters);
                                }
                            } else {
                                currentMonthCorrectAnswersCount = (Integer) d_2.b.b(reader, customScalarAdapters);
                            }
                        } else {
                            id = (String) d_2.a.b(reader, customScalarAdapters);
                        }
                    }
                    x.f(id);
                    x.f(currentMonthCorrectAnswersCount);
                    // The constructor takes plain ints, so both counts are unboxed here. A count
                    // that never arrived makes intValue() throw NullPointerException. The
                    // current-month count is unboxed before the minimum count reaches x.f.
                    int intValue = currentMonthCorrectAnswersCount.intValue();
                    x.f(minimumMonthlyCorrectAnswersCount);
                    return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge(id, intValue, minimumMonthlyCorrectAnswersCount.intValue(), lastWinner);
                }

                private static final class LastWinnerAdapter implements b_2 {
                    public static final LastWinnerAdapter INSTANCE = new LastWinnerAdapter();
                    /**
                     * Name is 0 and rewardDescription is 1. Both are passed to x.f after the loop.
                     */
                    private static final List<String> RESPONSE_NAMES = t.p(new String[]{"name", "rewardDescription"});

                    @Override
                    public void a(g writer, k customScalarAdapters, Object value) {
                        write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge.LastWinner) value);
                    }

                    public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge.LastWinner value) {
                        x.i(writer, "writer");
                        x.i(customScalarAdapters, "customScalarAdapters");
                        x.i(value, "value");
                        writer.j0("name");
                        d_2.a.a(writer, customScalarAdapters, value.getName());
                        writer.j0("rewardDescription");
                        d_2.a.a(writer, customScalarAdapters, value.getRewardDescription());
                    }

                    @Override
                    public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge.LastWinner b(f_2 reader, k customScalarAdapters) {
                        x.i(reader, "reader");
                        x.i(customScalarAdapters, "customScalarAdapters");
                        String name = null;
                        String rewardDescription = null;
                        while (true) {
                            int index = reader.T0(RESPONSE_NAMES);
                            if (index != 0) {
                                if (index != 1) {
                                    break;
                                }
                                rewardDescription = (String) d_2.a.b(reader, customScalarAdapters);
                            } else {
                                name = (String) d_2.a.b(reader, customScalarAdapters);
                            }
                        }
                        x.f(name);
                        x.f(rewardDescription);
                        return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.DailyQuizUserChallenge.LastWinner(name, rewardDescription);
                    }
                }
            }

            private static final class QuizQuestionAdapter implements b_2 {
                public static final QuizQuestionAdapter INSTANCE = new QuizQuestionAdapter();
                /**
                 * This list is not alphabetical. For example, "imageUrl" is at position 3, so
                 * index 3 fills imageUrl and index 4 fills title. Reordering or sorting the list
                 * would swap them.
                 */
                private static final List<String> RESPONSE_NAMES = t.p(new String[]{"answers", "id", "sequentialId", "imageUrl", "title", "typeV2"});

                @Override
                public void a(g writer, k customScalarAdapters, Object value) {
                    write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question) value);
                }

                public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question value) {
                    x.i(writer, "writer");
                    x.i(customScalarAdapters, "customScalarAdapters");
                    x.i(value, "value");
                    writer.j0("answers");
                    // Answers goes through a list chain with .d and no outer d_2.b. The reading
                    // side builds the same chain, and answers is passed to x.f after reading.
                    d_2.a(d_2.d(QuizAnswerAdapter.INSTANCE, false, 1, null)).d(writer, customScalarAdapters, value.getAnswers());
                    writer.j0("id");
                    d_2.a.a(writer, customScalarAdapters, value.getId());
                    writer.j0("sequentialId");
                    d_2.b.a(writer, customScalarAdapters, value.getSequentialId());
                    writer.j0("imageUrl");
                    d_2.i.a(writer, customScalarAdapters, value.getImageUrl());
                    writer.j0("title");
                    d_2.a.a(writer, customScalarAdapters, value.getTitle());
                    writer.j0("typeV2");
                    // TypeV2 is wrapped in d_2.b here, unlike the direct QuizTypeV2Adapter call in
                    // QuestionTypeAdapter. After reading, typeV2 is not passed to x.f and may be
                    // null.
                    d_2.b(QuizTypeV2Adapter.INSTANCE).a(writer, customScalarAdapters, value.getTypeV2());
                }

                @Override
                public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question b(f_2 reader, k customScalarAdapters) {
                    x.i(reader, "reader");
                    x.i(customScalarAdapters, "customScalarAdapters");
                    List answers = null;
                    String id = null;
                    Integer sequentialId = null;
                    String imageUrl = null;
                    String title = null;
                    QuizTypeV2 quizTypeV2 = null;
                    while (true) {
                        int index = reader.T0(RESPONSE_NAMES);
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index != 4) {
                                            if (index != 5) {
                                                break;
                                            }
                                            quizTypeV2 = (QuizTypeV2) d_2.b(QuizTypeV2Adapter.INSTANCE).b(reader, customScalarAdapters);
                                        } else {
                                            title = (String) d_2.a.b(reader, customScalarAdapters);
                                        }
                                    } else {
                                        imageUrl = (String) d_2.i.b(reader, customScalarAdapters);
                                    }
                                } else {
                                    sequentialId = (Integer) d_2.b.b(reader, customScalarAdapters);
                                }
                            } else {
                                id = (String) d_2.a.b(reader, customScalarAdapters);
                            }
                        } else {
                            answers = d_2.a(d_2.d(QuizAnswerAdapter.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
                        }
                    }
                    // Answers, id, sequentialId and title are passed to x.f. ImageUrl and typeV2
                    // may reach the constructor as null.
                    x.f(answers);
                    x.f(id);
                    x.f(sequentialId);
                    // If sequentialId never arrived, unboxing it here throws NullPointerException.
                    int intValue = sequentialId.intValue();
                    x.f(title);
                    return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question(answers, id, intValue, imageUrl, title, quizTypeV2);
                }

                private static final class QuizAnswerAdapter implements b_2 {
                    public static final QuizAnswerAdapter INSTANCE = new QuizAnswerAdapter();
                    /**
                     * Id is 0 and label is 1. Both are passed to x.f after the loop.
                     */
                    private static final List<String> RESPONSE_NAMES = t.p(new String[]{"id", "label"});

                    @Override
                    public void a(g writer, k customScalarAdapters, Object value) {
                        write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question.Answer) value);
                    }

                    public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question.Answer value) {
                        x.i(writer, "writer");
                        x.i(customScalarAdapters, "customScalarAdapters");
                        x.i(value, "value");
                        writer.j0("id");
                        d_2.a.a(writer, customScalarAdapters, value.getId());
                        writer.j0("label");
                        d_2.a.a(writer, customScalarAdapters, value.getLabel());
                    }

                    @Override
                    public ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question.Answer b(f_2 reader, k customScalarAdapters) {
                        x.i(reader, "reader");
                        x.i(customScalarAdapters, "customScalarAdapters");
                        String id = null;
                        String label = null;
                        while (true) {
                            int index = reader.T0(RESPONSE_NAMES);
                            if (index != 0) {
                                if (index != 1) {
                                    break;
                                }
                                label = (String) d_2.a.b(reader, customScalarAdapters);
                            } else {
                                id = (String) d_2.a.b(reader, customScalarAdapters);
                            }
                        }
                        x.f(id);
                        x.f(label);
                        return new ParticipateToDailyQuizMutation.Data.ParticipateToDailyQuizChallenge.Result2.Question.Answer(id, label);
                    }
                }
            }
        }
    }
}

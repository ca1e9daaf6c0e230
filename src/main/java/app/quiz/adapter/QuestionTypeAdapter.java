package app.quiz.adapter;

import g5.b_2;
import g5.k;

import k5.f_2;
import k5.g;

import yz.x;

import app.quiz.type.adapter.QuizTypeV2Adapter;
import app.quiz2.ParticipateToDailyQuizMutation;

/**
 * Input adapter for the participate mutation. Reading always throws, so the adapter can only
 * write.
 */
public final class QuestionTypeAdapter implements b_2 {
    public static final QuestionTypeAdapter INSTANCE = new QuestionTypeAdapter();

    private QuestionTypeAdapter() {
    }

    @Override
    public void a(g writer, k customScalarAdapters, Object value) {
        write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation) value);
    }

    @Override
    public ParticipateToDailyQuizMutation b(f_2 reader, k customScalarAdapters) {
        x.i(reader, "reader");
        x.i(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Writes the single questionType key and hands the value straight to QuizTypeV2Adapter. Unlike
     * the typeV2 field further down, there is no outer d_2.b wrap.
     */
    public void write(g writer, k customScalarAdapters, ParticipateToDailyQuizMutation value) {
        x.i(writer, "writer");
        x.i(customScalarAdapters, "customScalarAdapters");
        x.i(value, "value");
        writer.j0("questionType");
        QuizTypeV2Adapter.INSTANCE.write(writer, customScalarAdapters, value.getQuestionType());
    }
}

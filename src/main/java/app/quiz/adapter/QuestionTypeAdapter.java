/*
 * Serializes the variables of the participate-to-daily-quiz mutation, a single questionType value,
 * to JSON. It cannot read them back. toJson casts and delegates to write, while fromJson checks
 * its arguments and then always throws IllegalStateException.
 */
package app.quiz.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import app.quiz.type.adapter.QuizTypeV2Adapter;
import app.quiz2.ParticipateToDailyQuizMutation;

public final class QuestionTypeAdapter implements Adapter {
    public static final QuestionTypeAdapter INSTANCE = new QuestionTypeAdapter();

    private QuestionTypeAdapter() {
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A null value passes the cast and is rejected in write. Any other type fails with
        // ClassCastException.
        write(writer, customScalarAdapters, (ParticipateToDailyQuizMutation) value);
    }

    @Override
    public ParticipateToDailyQuizMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParticipateToDailyQuizMutation value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // write opens no object, so the caller must have begun the enclosing JSON object. The
        // value goes directly to QuizTypeV2Adapter.write with no NullableAdapter around it.
        writer.name("questionType");
        QuizTypeV2Adapter.INSTANCE.write(writer, customScalarAdapters, value.getQuestionType());
    }
}

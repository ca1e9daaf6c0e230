package app.quiz.type.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import quizdomain.QuizTypeV2;

/**
 * Reads and writes the challenge API's QuestionTypeV2 enum by its raw value; a value this app does
 * not know reads as UNKNOWN__.
 */
public final class QuizTypeV2Adapter implements Adapter<QuizTypeV2> {
    public static final QuizTypeV2Adapter INSTANCE = new QuizTypeV2Adapter();

    private QuizTypeV2Adapter() {
    }

    @Override
    public QuizTypeV2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        return QuizTypeV2.safeValueOf(reader.nextString());
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, QuizTypeV2 value) throws IOException {
        write(writer, customScalarAdapters, value);
    }

    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, QuizTypeV2 value) throws IOException {
        writer.value(value.getRawValue());
    }
}

/*
 * Serializes the variables of the answer-daily-quiz-challenge mutation to JSON and cannot read
 * them back. The shared INSTANCE's generic toJson casts its value and hands it to write. fromJson
 * checks its arguments and then always throws IllegalStateException.
 */
package app.quiz.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import app.quiz2.AnswerDailyQuizChallengeMutation;

public final class AnswerQuizInputAdapter implements Adapter {
    public static final AnswerQuizInputAdapter INSTANCE = new AnswerQuizInputAdapter();

    private AnswerQuizInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A null value passes the cast and is then rejected by checkNotNullParameter in write. Any
        // other type fails the cast with ClassCastException.
        write(writer, customScalarAdapters, (AnswerDailyQuizChallengeMutation) value);
    }

    @Override
    public AnswerDailyQuizChallengeMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // The arguments are checked before the throw, so a null reader fails on its null check
        // rather than with this exception.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Writes challengeId, then answerId, both through Adapters.StringAdapter. This fixed key order is the same for
     * every value.
     */
    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AnswerDailyQuizChallengeMutation value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // write only emits name/value pairs and opens no object, so the caller must already have
        // begun the enclosing JSON object. For challengeId "c1" and answerId "a2", the output is
        // "challengeId":"c1","answerId":"a2".
        writer.name("challengeId");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getChallengeId());
        writer.name("answerId");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getAnswerId());
    }
}

package app.quiz.adapter;

import g5.b_2;
import g5.d_2;
import g5.k;

import k5.f_2;
import k5.g;

import yz.x;

import app.quiz2.AnswerDailyQuizChallengeMutation;

/**
 * Adapter for the answer mutation's input. It only writes; reading always throws.
 */
public final class AnswerQuizInputAdapter implements b_2 {
    public static final AnswerQuizInputAdapter INSTANCE = new AnswerQuizInputAdapter();

    private AnswerQuizInputAdapter() {
    }

    @Override
    public void a(g writer, k customScalarAdapters, Object value) {
        write(writer, customScalarAdapters, (AnswerDailyQuizChallengeMutation) value);
    }

    @Override
    public AnswerDailyQuizChallengeMutation b(f_2 reader, k customScalarAdapters) {
        x.i(reader, "reader");
        x.i(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Writes challengeId, then answerId, both through d_2.a. This fixed key order is the same for
     * every value.
     */
    public void write(g writer, k customScalarAdapters, AnswerDailyQuizChallengeMutation value) {
        x.i(writer, "writer");
        x.i(customScalarAdapters, "customScalarAdapters");
        x.i(value, "value");
        writer.j0("challengeId");
        d_2.a.a(writer, customScalarAdapters, value.getChallengeId());
        writer.j0("answerId");
        d_2.a.a(writer, customScalarAdapters, value.getAnswerId());
    }
}

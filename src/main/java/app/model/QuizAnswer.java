/*
 * Abstract quiz answer with an id and a label; fromResponse copies both from a PollAnswer into a
 * new QuizAnswerData.
 */
package app.model;

import app.graph.PollAnswer;

public abstract class QuizAnswer {
    public static QuizAnswer fromResponse(PollAnswer pollAnswerResponse) {
        return QuizAnswerData.builder()
                .setId(pollAnswerResponse.getId())
                .setLabel(pollAnswerResponse.getLabel())
                .build();
    }
    public abstract String getId();
    public abstract String getLabel();
}

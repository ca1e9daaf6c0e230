/*
 * Declares a serializable source that hands out a QuizPrompt challenge.
 */
package app.graph;

import java.io.Serializable;

public interface ChallengeSource
extends Serializable {
    public QuizPrompt getChallenge();
}

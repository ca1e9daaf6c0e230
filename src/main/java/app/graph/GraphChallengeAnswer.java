/*
 * Serializable read-only contract exposing an answer's chosen player, correctness flag, answer
 * time, prompt and id.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;

public interface GraphChallengeAnswer extends Serializable
{


    LabeledGamePlayer getAnswer();


    Boolean getAnswerIsCorrect();


    Date getAnsweredAt();


    QuizPrompt getChallenge();


    String getId();
}

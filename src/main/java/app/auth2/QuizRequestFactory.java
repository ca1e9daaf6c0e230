/*
 * Declares four ways to build an Operation: two from a request object (PostGameRequest,
 * PredictorRequestBody) and two with no input.
 */
package app.auth2;

import app.operation.Operation;
import app.postgame3.PostGameRequest;
import app.predictor.PredictorRequestBody;

public interface QuizRequestFactory {
    Operation createQuizForGame(PostGameRequest postGameRequest);

    Operation createPostGameQuiz();

    Operation createQuizForPredictor(PredictorRequestBody predictorRequestBody);

    Operation createPredictorQuiz();
}

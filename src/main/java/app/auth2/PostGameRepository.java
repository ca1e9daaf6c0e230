/*
 * fetchPostGame and fetchPredictor run through ObservableCache with fixed keys and USE_CACHED, so
 * callers share one in-flight request per key. A new Operation is still built on each call and
 * stays unstarted when the cached one is returned. The two fetchQuizFor methods build and start a
 * fresh operation every time, with no sharing.
 */
package app.auth2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.operation.Operation;
import app.postgame3.PostGameRequest;
import app.predictor.PredictorRequestBody;

public class PostGameRepository extends ObservableCache {
    private final QuizRequestFactory quizRequests;

    public PostGameRepository(QuizRequestFactory quizRequestFactory) {
        this.quizRequests = quizRequestFactory;
    }

    public SCRATCHObservable fetchPostGame() {
        return startOrReuse("fetchPostGame", quizRequests.createPostGameQuiz(), CachePolicy.USE_CACHED).getObservable();
    }

    public SCRATCHObservable fetchPredictor() {
        return startOrReuse("fetchPredictor", quizRequests.createPredictorQuiz(), CachePolicy.USE_CACHED).getObservable();
    }

    public SCRATCHObservable fetchQuizForGame(PostGameRequest postGameRequest) {
        Operation op = quizRequests.createQuizForGame(postGameRequest);
        op.start();
        return op.getObservable();
    }

    public SCRATCHObservable fetchQuizForPredictor(PredictorRequestBody predictorRequest) {
        Operation op = quizRequests.createQuizForPredictor(predictorRequest);
        op.start();
        return op.getObservable();
    }
}

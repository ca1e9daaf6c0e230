/*
 * Read-only view of a request body carrying one set of predictor responses.
 */
package app.predictor;

public interface PredictorRequestBody {
   PredictorResponsesBase getResponses();
}

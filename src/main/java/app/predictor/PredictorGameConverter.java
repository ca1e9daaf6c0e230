/*
 * Converts a predictor request body to and from a JSON object that holds one key, "game", whose
 * value is the nested responses object handled by PredictorResponsesConverter. Serializing runs
 * toJsonString → toJsonObject → writeTo on a fresh object from the storage factory. Parsing runs
 * parse → fromJsonObject, which fills a PredictorRequestBodyImpl, calls validate and then build.
 */
package app.predictor;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class PredictorGameConverter extends BodyOperation {

    public static JsonObject toJsonObject(PredictorRequestBody predictorRequestBody) {
        return PredictorGameConverter.writeTo(predictorRequestBody, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeTo(PredictorRequestBody requestBody, MapWriter mapWriter) {
        Preconditions.checkNotNull(mapWriter);
        // A null body yields null rather than an empty object, but only after the writer has
        // passed the null check.
        if (requestBody == null) return null;

        mapWriter.setObject("game", PredictorResponsesConverter.toJsonObject(requestBody.getResponses()));

        return mapWriter;
    }

    public static PredictorRequestBody fromJsonObject(JsonObject jsonObject) {
        if (jsonObject == null) return null;

        final PredictorRequestBodyImpl builder = new PredictorRequestBodyImpl();
        builder
                .setResponses(PredictorResponsesConverter.fromJsonObject(jsonObject.getObject("game")));
        builder.validate();
        return builder.build();
    }

    @Override
    public String serializeBody(Object body) {
        // The cast requires callers to pass a PredictorRequestBody; any other type throws
        // ClassCastException here.
        return toJsonString((PredictorRequestBody) body);
    }

    @Override
    public PredictorRequestBody parse(JsonReader jsonReader) {
        return PredictorGameConverter.fromJsonObject(jsonReader.getRoot());
    }

    public String toJsonString(PredictorRequestBody responses) {
        return toJsonObject(responses).toString();
    }
}

/*
 * Converts a member's responses to and from a flat JSON object with the int keys id, total and q1
 * to q6. writeJson and fromJson use the same keys in the same order. toJson supplies a fresh
 * object from the configured storage factory.
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

// PostGameResponses
public abstract class ResponsesMapper extends BodyOperation {

    @Nullable
    public static JsonObject toJson(@Nullable final PostGameResponses responses) {
        return writeJson(responses, ScratchConfiguration.getStorageFactory().createObject());
    }

    @Nullable
    public static JsonObject writeJson(@Nullable final PostGameResponses responses, @NonNull final MapWriter json) {
        // This runs before the null test, so a null writer throws even when responses is null.
        Preconditions.checkNotNull((Object) json);
        if (responses == null) {
            return null;
        }
        json.put("id", responses.id());
        json.put("total", responses.getTotal());
        json.put("q1", responses.getQuestion1());
        json.put("q2", responses.getQuestion2());
        json.put("q3", responses.getQuestion3());
        json.put("q4", responses.getQuestion4());
        json.put("q5", responses.getQuestion5());
        json.put("q6", responses.getQuestion6());
        return json;
    }

    @Nullable
    public static PostGameResponses fromJson(@Nullable final JsonObject json) {
        if (json == null) {
            return null;
        }
        final ResponsesModel builder = new ResponsesModel();
        // Every key goes through getInt into a primitive int setter, so none of these values can
        // be null in the model.
        builder.setId(json.getInt("id"));
        builder.setTotal(json.getInt("total"));
        builder.setQuestion1(json.getInt("q1"));
        builder.setQuestion2(json.getInt("q2"));
        builder.setQuestion3(json.getInt("q3"));
        builder.setQuestion4(json.getInt("q4"));
        builder.setQuestion5(json.getInt("q5"));
        builder.setQuestion6(json.getInt("q6"));
        return builder.complete();
    }

}

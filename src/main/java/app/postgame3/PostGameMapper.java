/*
 * Serializes and parses a whole post-game record as one JSON object with three nested objects:
 * questions under "game", responses under "member" and the banner under "banner". Each nested part
 * is handled by its own mapper. Parsing ends with validate(), so when the questions come back null
 * an exception is thrown instead of a partial record being returned. serializeBody and parse are
 * the instance entry points, and they route to the static methods.
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class PostGameMapper extends BodyOperation {

    @Nullable
    public static JsonObject toJson(@Nullable final PostGameBase postGame) {
        return writeJson(postGame, ScratchConfiguration.getStorageFactory().createObject());
    }

    @Nullable
    public static JsonObject writeJson(@Nullable final PostGameBase postGame, @NonNull final MapWriter json) {
        Preconditions.checkNotNull((Object) json);
        if (postGame == null) {
            return null;
        }
        // Each nested mapper returns null for a null part, so an absent responses or banner
        // reaches put as a null value under its key.
        json.put("game", QuestionsMapper.toJson(postGame.getQuestions()));
        json.put("member", ResponsesMapper.toJson(postGame.getResponses()));
        json.put("banner", BannerMapper.toJson(postGame.getBanner()));
        return json;
    }

    @Nullable
    public static PostGameBase fromJson(@Nullable final JsonObject json) {
        if (json == null) {
            return null;
        }
        final PostGame builder = new PostGame();
        builder.setQuestions(QuestionsMapper.fromJson(json.getObject("game")));
        builder.setResponses(ResponsesMapper.fromJson(json.getObject("member")));
        builder.setBanner(BannerMapper.fromJson(json.getObject("banner")));
        // complete() returns the same builder, so its result is not needed; validate() decides
        // whether the record is returned or an exception is thrown.
        builder.complete();
        return builder.validate();
    }

    @Override
    public String serializeBody(final Object o) {
        return toJsonString((PostGameBase) o);
    }

    @NonNull
    @Override
    public PostGameBase parse(final @NonNull JsonReader jsonReader) {
        return fromJson(jsonReader.getRootObject());
    }

    @NonNull
    public String toJsonString(@NonNull final PostGameBase postGame) {
        // With a non-null postGame, writeJson returns the object toJson passed in, and toString is
        // called on that object.
        return toJson(postGame).toString();
    }
}

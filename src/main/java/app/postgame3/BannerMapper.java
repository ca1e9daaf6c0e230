/*
 * Converts a BannerData to and from a JSON object with keys "text" and "image"; the image URL is
 * stored under "image", not "imageUrl". toJson takes a fresh object from the configured storage
 * factory and delegates to writeJson. fromJson reads the same two keys into a new Banner.
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

// PostGameBanner
public abstract class BannerMapper extends BodyOperation {

    @Nullable
    public static JsonObject toJson(@Nullable final BannerData banner) {
        return writeJson(banner, ScratchConfiguration.getStorageFactory().createObject());
    }

    @Nullable
    public static JsonObject writeJson(@Nullable final BannerData banner, @NonNull final MapWriter json) {
        // This check runs before the null test on banner, so a null writer fails even when there
        // is nothing to write.
        Preconditions.checkNotNull((Object) json);
        if (banner == null) {
            return null;
        }
        json.put("text", banner.getText());
        json.put("image", banner.getImageUrl());
        return json;
    }

    @Nullable
    public static BannerData fromJson(@Nullable final JsonObject json) {
        if (json == null) {
            return null;
        }
        final Banner builder = new Banner();
        builder.setText(json.getStringOrNull("text"));
        builder.setImageUrl(json.getStringOrNull("image"));
        return builder.complete();
    }
}

package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import go.JsonObject;
import go.MapWriter;
import qn.Preconditions;

// PostGameBanner
public abstract class BannerMapper extends BodyOperation {

    @Nullable
    public static JsonObject toJson(@Nullable final BannerData banner) {
        // The image URL is stored under the key image, not imageUrl. writeJson and fromJson must
        // agree on it.
        return writeJson(banner, ScratchConfiguration.getStorageFactory().b());
    }

    @Nullable
    public static JsonObject writeJson(@Nullable final BannerData banner, @NonNull final MapWriter json) {
        Preconditions.e((Object) json);
        // A null banner gives null, and PostGameMapper then writes that null under banner.
        if (banner == null) {
            return null;
        }
        json.h("text", banner.getText());
        json.h("image", banner.getImageUrl());
        return json;
    }

    @Nullable
    public static BannerData fromJson(@Nullable final JsonObject json) {
        if (json == null) {
            return null;
        }
        final Banner builder = new Banner();
        builder.setText(json.f("text"));
        builder.setImageUrl(json.f("image"));
        return builder.complete();
    }
}

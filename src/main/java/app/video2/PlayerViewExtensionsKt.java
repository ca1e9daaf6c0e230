/*
 * Looks up the video surface child of a media3 PlayerView by its resource id.
 */
package app.video2;

import android.view.View;

import androidx.media3.ui.PlayerView;

import app.resources.ResourceIdGroupFive;

public abstract class PlayerViewExtensionsKt {
    public static final View getVideoSurface(PlayerView playerView) {
        // Follows findViewById, so it returns null when no such child exists.
        return playerView.findViewById(ResourceIdGroupFive.VIDEO_SURFACE);
    }
}

/*
 * Read-only view of an animation's playback state and elapsed milliseconds.
 */
package app.model;

import app.deeplink2.PlaybackState;

public interface AnimationStateHolder {
    PlaybackState getState();
    long getElapsedTimeInMs();
}

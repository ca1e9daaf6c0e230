/*
 * Two playback states, STOPPED and PLAYING, with no other data.
 */
package app.deeplink2;

public enum PlaybackState
{
  STOPPED,
  PLAYING
}

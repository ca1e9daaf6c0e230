/*
 * Describes a bindable card identified by a video id string.
 */
package app.media.card;

import bindable.BindableModel;

public interface VideoCard extends BindableModel {
  String getVideoId();
}

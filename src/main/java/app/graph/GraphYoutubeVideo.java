/*
 * Serializable read view that exposes a single video identifier.
 */
package app.graph;

import java.io.Serializable;

public interface GraphYoutubeVideo extends Serializable {


	public String getYoutubeVideoId();
}

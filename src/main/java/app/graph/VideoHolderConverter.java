/*
 * Converts a VideoContainer to and from a JSON object map with a single "video" entry, which
 * VideoMapper2 converts.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class VideoHolderConverter extends BodyOperation {
	
	public static JsonObject toMap(VideoContainer source) {
		return fillMap(source, ScratchConfiguration.getStorageFactory().createObject());
	}
	
	public static JsonObject fillMap(VideoContainer source, MapWriter target) {
		// A null target fails first. After that, a null source yields null and leaves the target
		// untouched.
		Preconditions.checkNotNull(target);
		if (source == null) {
			return null;
		}
		
		target.put("video", VideoMapper2.toGraph(source.getVideo()));
		
		return target;
	}
	
	public static VideoContainer fromMap(JsonObject source) {
		if (source == null) {
			return null;
		}
		
		// Reading always yields a NewsArticleContentVideoBlock, and applyDefaults is called after
		// the video is set.
		NewsArticleContentVideoBlock result = new NewsArticleContentVideoBlock();
		result.setVideo(VideoMapper2.fromGraph(source.get("video")));
		
		result.applyDefaults();
		return result;
	}

}

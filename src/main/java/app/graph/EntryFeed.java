/*
 * Read-only, serializable page of video entries together with its pagination metadata.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface EntryFeed extends Serializable {
	public List<Video2> getEntries();
	public GraphPaginationMeta getMeta();
}

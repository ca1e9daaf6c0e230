/*
 * Read-only, serializable view of an article: author, channel, identifiers, image, publication
 * date, subtitle, tags, title and URL.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface Article extends Serializable {
	public String getAuthor();
	public String getChannel();
	public String getId();
	public GraphImageUrls getImage();
	public Date getPublishedAt();
	public String getSubtitle();
	public List<NamedValue> getTags();
	public String getTitle();
	public String getTrackingId();
	public String getUrl();
}

/*
 * Serializable read-only contract for a photo post's author, caption and image URLs.
 */
package app.graph;

import java.io.Serializable;

public interface PhotoPost extends Serializable {

    String getAuthor();

    String getCaption();

    GraphImageUrls getImage();
}

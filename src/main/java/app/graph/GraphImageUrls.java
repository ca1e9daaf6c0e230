/*
 * Serializable read-only pair of image URL strings, one large and one small.
 */
package app.graph;

import java.io.Serializable;

public interface GraphImageUrls extends Serializable
{


    String getLarge();


    String getSmall();
}

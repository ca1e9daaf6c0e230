/*
 * Declares serializable content that exposes its content as a string.
 */
package app.graph;

import java.io.Serializable;

public interface ContentItem2 extends Serializable {

	String getContent();

}

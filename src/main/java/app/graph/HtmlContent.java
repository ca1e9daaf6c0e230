/*
 * Serializable read-only view carrying one HTML string, read through getHtml.
 */
package app.graph;

import java.io.Serializable;

public interface HtmlContent extends Serializable {
    public String getHtml();
}

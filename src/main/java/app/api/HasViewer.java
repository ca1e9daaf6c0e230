/*
 * Read-only contract that exposes one User as the viewer.
 */
package app.api;

import app.graph.User;

public interface HasViewer {
    User getViewer();
}

/*
 * Read-only view of an object exposing one FeedModule through getModel.
 */
package app.api;

import app.graph.FeedModule;

public interface ModelHolder {
  FeedModule getModel();
}

package app.api;

import app.graph.ExternalViewers;

/**
 * Response holding the external viewer, mapped by GarvoZoResponseMapper.
 */
public interface GarvoZoResponse {
  ExternalViewers getExternalViewer();
}

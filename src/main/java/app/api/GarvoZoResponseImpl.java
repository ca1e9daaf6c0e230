package app.api;

import app.graph.ExternalViewers;

/**
 * Mutable holder filled by GarvoZoResponseMapper. build returns this without any checks.
 */
public class GarvoZoResponseImpl implements GarvoZoResponse {
  ExternalViewers externalViewer;

  @Override
  public ExternalViewers getExternalViewer() {
    return externalViewer;
  }

  public GarvoZoResponseImpl build() {
    return this;
  }

  public void setExternalViewer(ExternalViewers externalViewer) {
    this.externalViewer = externalViewer;
  }

  /**
   * Only another GarvoZoResponseImpl can be equal. Two null viewers count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;

    GarvoZoResponse that = (GarvoZoResponse) o;

    if (getExternalViewer() != null ? !getExternalViewer().equals(that.getExternalViewer()) : that.getExternalViewer() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Returns 0 for a null viewer, in line with equals.
    return (getExternalViewer() != null ? getExternalViewer().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "FetchGarvoZoResponse{" +
      "externalViewer=" + externalViewer +
      '}';
  }
}

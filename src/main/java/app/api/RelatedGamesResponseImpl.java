/*
 * Mutable ItemListResponse that stores the list in relatedGames and exposes it through getItems;
 * build returns the same instance.
 */
package app.api;

import java.util.List;

public class RelatedGamesResponseImpl implements ItemListResponse {
  List relatedGames;

  public RelatedGamesResponseImpl build() {
    return this;
  }

  /**
   * The list is stored by reference, so later changes to the caller's list show through getItems.
   */
  public void setRelatedGames(List relatedGames) {
    this.relatedGames = relatedGames;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ItemListResponse that = (ItemListResponse) o;

    // Delegates to List.equals, so both element order and element equality matter.
    if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) return false;

    return true;
  }

  @Override
  public List getItems() {
    return relatedGames;
  }

  @Override
  public int hashCode() {
    return getItems() != null ? getItems().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "RelatedGamesResponse{" +
             "relatedGames=" + relatedGames +
             '}';
  }
}

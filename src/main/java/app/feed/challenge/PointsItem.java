/*
 * A points item that adds a fixed title, returned by getText2, to the selectable points fields.
 */
package app.feed.challenge;

import app.button.DiffItem;
import java.util.Objects;
import app.deeplink2.ObjectUtils;

public class PointsItem extends SelectablePointsItem {
  private final String title;

  public PointsItem(String title) {
    this.title = title;
  }

  @Override
  public String getText2() {
    return this.title;
  }

  @Override
  public boolean isSameAs(DiffItem other) {
    if (!(other instanceof PointsItem)) {
      return false;
    }
    PointsItem pointsItem = (PointsItem) other;
    return ObjectUtils.areEqual(getPoints().getText(), pointsItem.getPoints().getText())
        && ObjectUtils.areEqual(getPointsLabel().getText(), pointsItem.getPointsLabel().getText())
        && Objects.equals(isSelected(), pointsItem.isSelected());
  }
}

/*
 * Immutable view data pairing a points value with a ChallengeTier style, with value equality over
 * both fields.
 */
package app.quiz;

import app.model.quiz.ChallengeTier;

public final class PointsBadgeViewData {
  private final int points;

  private final ChallengeTier style;

  public PointsBadgeViewData(int points, ChallengeTier style) {
    super();
    this.points = points;
    this.style = style;
  }

  public final int getPoints() {
    return this.points;
  }

  public final ChallengeTier getStyle() {
    return this.style;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode returns the value itself, so 10 points gives 310 plus the style's hash.
    // style must be non-null here.
    int result = Integer.hashCode(this.points);
    result = result * 31 + this.style.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PointsBadgeViewData)) return false;
    PointsBadgeViewData that = (PointsBadgeViewData) other;
    if (this.points != that.points) return false;
    // style is compared by reference, not by equals().
    return this.style == that.style;
  }

  @Override
  public String toString() {
    return "DailyQuizPointsBadgeViewData(points=" + this.points + ", style=" + this.style + ")";
  }
}

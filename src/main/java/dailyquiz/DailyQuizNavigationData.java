/*
 * Value holder with final fields for daily quiz navigation: unavailable categories, monthly
 * progression, a first name and points badge data, each rejected at construction if null. Equality
 * compares all four fields, hashCode folds their hashes with the multiplier 31, and toString lists
 * them.
 */
package dailyquiz;

import java.util.List;
import app.quiz.PointsBadgeViewData;
import app.quiz.MonthlyProgressionViewData;
import kotlin.jvm.internal.Intrinsics;

public final class DailyQuizNavigationData {
  private final List categoriesUnavailable;
  private final MonthlyProgressionViewData monthlyProgressionViewData;

  private final String firstName;

  private final PointsBadgeViewData pointsBadgeViewData;

  public DailyQuizNavigationData(
      List categoriesUnavailable,
      MonthlyProgressionViewData monthlyProgressionViewData,
      String firstName,
      PointsBadgeViewData pointsBadgeViewData) {
    // Each check rejects null for its parameter, so the getters, equals and hashCode use the
    // fields without null handling.
    Intrinsics.checkNotNullParameter(categoriesUnavailable, "categoriesUnavailable");
    Intrinsics.checkNotNullParameter(monthlyProgressionViewData, "monthlyProgressionViewData");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(pointsBadgeViewData, "pointsBadgeViewData");
    this.categoriesUnavailable = categoriesUnavailable;
    this.monthlyProgressionViewData = monthlyProgressionViewData;
    this.firstName = firstName;
    this.pointsBadgeViewData = pointsBadgeViewData;
  }

  /**
   * Returns the same list passed to the constructor, not a copy.
   */
  public final List getCategoriesUnavailable() {
    return this.categoriesUnavailable;
  }

  public final String getFirstName() {
    return this.firstName;
  }

  public final MonthlyProgressionViewData getMonthlyProgressionViewData() {
    return this.monthlyProgressionViewData;
  }

  public final PointsBadgeViewData getPointsBadgeViewData() {
    return this.pointsBadgeViewData;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DailyQuizNavigationData)) {
      return false;
    }
    DailyQuizNavigationData dailyQuizNavigationData = (DailyQuizNavigationData) other;
    // Fields are compared in declaration order, and the first mismatch returns false.
    if (!Intrinsics.areEqual(this.categoriesUnavailable, dailyQuizNavigationData.categoriesUnavailable)) {
      return false;
    }
    if (!Intrinsics.areEqual(
        this.monthlyProgressionViewData, dailyQuizNavigationData.monthlyProgressionViewData)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.firstName, dailyQuizNavigationData.firstName)) {
      return false;
    }
    return Intrinsics.areEqual(this.pointsBadgeViewData, dailyQuizNavigationData.pointsBadgeViewData);
  }

  @Override
  public int hashCode() {
    // Example: field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810; for large hashes int
    // overflow wraps silently.
    return (((((this.categoriesUnavailable.hashCode() * 31)
                + this.monthlyProgressionViewData.hashCode())
            * 31)
        + this.firstName.hashCode())
        * 31)
        + this.pointsBadgeViewData.hashCode();
  }

  @Override
  public String toString() {
    return "DailyQuizNavigationData(categoriesUnavailable="
        + this.categoriesUnavailable
        + ", monthlyProgressionViewData="
        + this.monthlyProgressionViewData
        + ", firstName="
        + this.firstName
        + ", pointsBadgeViewData="
        + this.pointsBadgeViewData
        + ")";
  }
}

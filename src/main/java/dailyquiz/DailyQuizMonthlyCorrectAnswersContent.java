/*
 * Computes a "count/total" text and a progress fraction once from monthly progression data;
 * equality, hashing and toString use only that data.
 */
package dailyquiz;

import app.quiz.MonthlyProgressionViewData;
import kotlin.jvm.internal.Intrinsics;

public final class DailyQuizMonthlyCorrectAnswersContent {
  private final MonthlyProgressionViewData viewData;
  private final String progressText;
  private final float progress;

  public DailyQuizMonthlyCorrectAnswersContent(MonthlyProgressionViewData viewData) {
    Intrinsics.checkNotNullParameter(viewData, "viewData");
    this.viewData = viewData;
    // Example: count 3 and total 12 give "3/12".
    this.progressText = viewData.getCount() + "/" + viewData.getTotal();
    // Example: 3 of 12 gives 0.25f; a total of 0 or below gives 0.0f, avoiding the NaN or Infinity
    // that float division by zero would produce.
    this.progress =
        viewData.getTotal() > 0
            ? (float) viewData.getCount() / viewData.getTotal()
            : 0.0f;
  }

  public final String getProgressText() {
    return this.progressText;
  }

  public final float getProgress() {
    return this.progress;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DailyQuizMonthlyCorrectAnswersContent)) {
      return false;
    }
    DailyQuizMonthlyCorrectAnswersContent dailyQuizMonthlyCorrectAnswersContent =
        (DailyQuizMonthlyCorrectAnswersContent) other;
    return Intrinsics.areEqual(this.viewData, dailyQuizMonthlyCorrectAnswersContent.viewData);
  }

  @Override
  public int hashCode() {
    return this.viewData.hashCode();
  }

  @Override
  public String toString() {
    return "DailyQuizMonthlyCorrectAnswersContent(viewData=" + this.viewData + ")";
  }
}

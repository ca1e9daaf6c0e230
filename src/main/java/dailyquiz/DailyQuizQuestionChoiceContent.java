/*
 * Value object for one quiz answer choice: a title, its selected state and an optional action,
 * with the title also served as the display title.
 */
package dailyquiz;

import content.ItemContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DailyQuizQuestionChoiceContent implements ItemContent {
  private final String title;
  private final boolean selected;
  private final Function0 action;

  private final String label;

  public DailyQuizQuestionChoiceContent(
      String title, boolean selected, Function0 action) {
    // Only title is checked; action may be null, which hashCode maps to 0.
    Intrinsics.checkNotNullParameter(title, "title");
    this.title = title;
    this.selected = selected;
    this.action = action;
    this.label = title;
  }

  public final String getTitle() {
    return this.title;
  }

  public final Function0 getAction() {
    return this.action;
  }

  /**
   * Returns label, which the constructor sets to title.
   */
  public String getDisplayTitle() {
    return this.label;
  }

  public final boolean isSelected() {
    return this.selected;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DailyQuizQuestionChoiceContent)) {
      return false;
    }
    DailyQuizQuestionChoiceContent dailyQuizQuestionChoiceContent =
        (DailyQuizQuestionChoiceContent) other;
    if (!Intrinsics.areEqual(this.title, dailyQuizQuestionChoiceContent.title)) {
      return false;
    }
    if (this.selected != dailyQuizQuestionChoiceContent.selected) {
      return false;
    }
    // Actions are compared with their own equals, so the same title and selection alone are not
    // enough for equality.
    return Intrinsics.areEqual(this.action, dailyQuizQuestionChoiceContent.action);
  }

  @Override
  public int hashCode() {
    // Example: selected true adds Boolean.hashCode(true) = 1231, giving ((titleHash*31)+1231)*31
    // plus the action's hash, or plus 0 when action is null.
    int iHashCode =
        ((this.title.hashCode() * 31) + Boolean.hashCode(this.selected)) * 31;
    Function0 function0 = this.action;
    return iHashCode + (function0 == null ? 0 : function0.hashCode());
  }

  @Override
  public String toString() {
    return "DailyQuizQuestionChoiceContent(title="
        + this.title
        + ", isSelected="
        + this.selected
        + ", action="
        + this.action
        + ")";
  }
}

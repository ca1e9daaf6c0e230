/*
 * Drives the daily quiz monthly correct-answers display: it builds an information image element
 * whose tap runs the supplied information action, and showMonthlyCorrectAnswers sets progress
 * content plus a subtitle that either counts the remaining answers or reports completion.
 * getContent returns that image element, and setInformationVisible hides or shows it, which also
 * decides whether taps do anything.
 */
package dailyquiz;

import app.quiz.asset.DailyQuizAsset;
import ui.element.ElementBuildersKt;
import i18n.I18n;
import kotlin.jvm.functions.Function0;
import app.ui.model.ItemViewModel;
import app.quiz.MonthlyProgressionViewData;
import app.translation.TranslationKey;
import viewmodel2.ButtonModel;
import kotlin.jvm.internal.Intrinsics;

public final class DailyQuizMonthlyCorrectAnswersPresenter extends DailyQuizItem {
  private final I18n i18n;
  private final Actions actions;
  private final ButtonModel quizInformation;
  private final ItemViewModel content;

  public DailyQuizMonthlyCorrectAnswersPresenter(
      kotlinx.coroutines.CoroutineScope coroutineScope, I18n i18N, Actions actions) {
    super("", null, coroutineScope);
    i18n = i18N;
    this.actions = actions;

    // 12 leaves the two trailing optional arguments at their defaults
    quizInformation =
        ElementBuildersKt.createImageElement(
            this,
            DailyQuizAsset.QUIZ_INFORMATION,
            () -> {
              // Reads visibility at tap time through getContent(), so taps are ignored while
              // setInformationVisible(false) has the element hidden.
              if (!getContent().isHidden()) {
                actions.getInformation().invoke();
              }
              return kotlin.Unit.INSTANCE;
            },
            null,
            null,
            12,
            null);
    // getContent() returns this same element, which the tap handler relies on.
    content = quizInformation;
  }

  public final void setInformationVisible(boolean isVisible) {
    quizInformation.setHidden(!isVisible);
  }

  public final void showMonthlyCorrectAnswers(MonthlyProgressionViewData viewData) {
    setContent(new DailyQuizMonthlyCorrectAnswersContent(viewData));
    // Example: total 10 and count 7 leave 3, giving the plural remaining text with count "3"; a
    // count of 10 or more leaves 0 or less and picks the completion text.
    int questionsRemaining = viewData.getTotal() - viewData.getCount();
    setSubtitle(
        questionsRemaining > 0
            ? i18n.getPluralString(
                TranslationKey.DAILY_QUIZ_MONTHLY_CORRECT_ANSWERS_REMAINING,
                questionsRemaining,
                kotlin.TuplesKt.to("count", String.valueOf(questionsRemaining)))
            : i18n.getFormattedString(TranslationKey.DAILY_QUIZ_MONTHLY_CORRECT_ANSWERS_COMPLETE));
  }

  @Override
  public ItemViewModel getContent() {
    return content;
  }

  /**
   * Holds the information callback, rejected if null; equality and hashing follow that function
   * object.
   */
  public static final class Actions {
    private final Function0 information;

    public Actions(Function0 information) {
      Intrinsics.checkNotNullParameter(information, "information");
      this.information = information;
    }

    public final Function0 getInformation() {
      return this.information;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Actions)) {
        return false;
      }
      Actions actions = (Actions) other;
      return Intrinsics.areEqual(this.information, actions.information);
    }

    @Override
    public int hashCode() {
      return this.information.hashCode();
    }

    @Override
    public String toString() {
      return "Actions(information=" + this.information + ")";
    }
  }
}

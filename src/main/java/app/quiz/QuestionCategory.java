/*
 * Lists the quiz question categories and maps each one to its QuizTypeV2 counterpart.
 */
package app.quiz;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import quizdomain.QuizTypeV2;

public enum QuestionCategory {
  ODD,
  PHOTO,
  LINEUP,
  TRIVIA;

  /**
   * Built once at class load from values(), so getEntries returns the same object on each call.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public final QuizTypeV2 getQuestionType() {
    QuizTypeV2 questionType;
    switch (this) {
      case ODD:
        questionType = QuizTypeV2.ODD;
        break;
      case PHOTO:
        questionType = QuizTypeV2.PHOTO;
        break;
      // LINEUP is the only category whose QuizTypeV2 constant has a different name (ROSTER).
      case LINEUP:
        questionType = QuizTypeV2.ROSTER;
        break;
      case TRIVIA:
        questionType = QuizTypeV2.TRIVIA;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return questionType;
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}

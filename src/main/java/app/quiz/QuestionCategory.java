package app.quiz;

import kotlin.NoWhenBranchMatchedException;

import enumentries.EnumEntryList;
import kotlin.enums.EnumEntriesKt;

import quizdomain.QuizTypeV2;

public enum QuestionCategory {
  ODD,
  PHOTO,
  LINEUP,
  TRIVIA;

  /**
   * Built once from values(), in declaration order.
   */
  private static final EnumEntryList entries = EnumEntriesKt.from(values());

  /**
   * The names do not all match: LINEUP maps to QuizTypeV2.ROSTER.
   */
  public final QuizTypeV2 getQuestionType() {
    QuizTypeV2 questionType;
    switch (this) {
      case ODD:
        questionType = QuizTypeV2.ODD;
        break;
      case PHOTO:
        questionType = QuizTypeV2.PHOTO;
        break;
      case LINEUP:
        questionType = QuizTypeV2.ROSTER;
        break;
      case TRIVIA:
        questionType = QuizTypeV2.TRIVIA;
        break;
      // Not reachable with the four constants. A new constant without a case throws here.
      default:
        throw new NoWhenBranchMatchedException();
    }
    return questionType;
  }

  public static EnumEntryList getEntries() {
    return entries;
  }
}

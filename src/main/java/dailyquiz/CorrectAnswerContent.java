/*
 * Read-only contract for the correct-answer screen (its texts, points badge and close button),
 * also usable as a content state and a testable element.
 */
package dailyquiz;

import ui.element.TestableElement;

public interface CorrectAnswerContent extends ContentState, TestableElement {
    DailyQuizPointsBadgeContent getPointsBadge();

    String getCta();

    String getSubtitle();

    String getTitle();

    viewmodel2.ButtonModel getCloseButton();
}

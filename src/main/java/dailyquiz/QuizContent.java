/*
 * Read-only contract for a quiz screen showing a subtitle, a body of monthly correct answers and a
 * close button.
 */
package dailyquiz;

import ui.element.TestableElement;

public interface QuizContent extends TestableElement {
    String getSubtitle();

    DailyQuizMonthlyCorrectAnswersContent getBody();

    viewmodel2.ButtonModel getCloseButton();
}

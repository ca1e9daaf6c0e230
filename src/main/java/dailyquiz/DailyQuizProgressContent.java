/*
 * Contract for quiz progress: a time string and a progress fraction.
 */
package dailyquiz;

import ui.element.TestableElement;

public interface DailyQuizProgressContent extends TestableElement {
  String getTime();

  float getProgress();
}

/*
 * Contract for a points badge: its tier, points text, points label and tier label.
 */
package dailyquiz;

import app.model.quiz.ChallengeTier;
import ui.element.TestableElement;

public interface DailyQuizPointsBadgeContent extends TestableElement {
  ChallengeTier getTier();

  String getPoints();

  String getPointsLabel();

  String getTierLabel();
}

/*
 * Contract for a daily quiz element's content item, icon, progress content and points badge
 * content, testable through TestableElement.
 */
package dailyquiz;

import ui.element.TestableElement;
import icon.IconModel;
import app.ui.model.ItemViewModel;

public interface DailyQuizContent extends TestableElement {
  ItemViewModel getContent();

  IconModel getIcon();

  DailyQuizProgressContent getProgressContent();

  DailyQuizPointsBadgeContent getPointsBadgeContent();
}

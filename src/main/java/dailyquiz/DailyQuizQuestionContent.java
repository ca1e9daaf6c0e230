/*
 * Contract for a quiz question's display data: title, subtitle, list style, answer-state button,
 * image, and the submit, next and hint callbacks.
 */
package dailyquiz;

import viewmodel2.ButtonModel;
import ui.element.TestableElement;
import kotlin.jvm.functions.Function0;
import app.ui.model.ImageItemModel;
import app.ui.model.ListViewModel;

public interface DailyQuizQuestionContent extends TestableElement {
  String getTitle();

  String getSubtitle();

  ListViewModel getStyle();

  Function0 getOnSubmit();

  Function0 getOnNext();

  ButtonModel getAnswerState();

  ImageItemModel getImage();

  Function0 getOnHint();
}

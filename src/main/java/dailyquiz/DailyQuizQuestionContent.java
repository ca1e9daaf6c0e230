package dailyquiz;

import app.button2.AnswerState;
import ui.element.TestableElement;
import kotlin.jvm.functions.Function0;
import app.ui.model.ImageItemModel;
import app.ui.model.ListViewModel;

/**
 * Question screen state: the texts, list style, image and answer state, plus the submit, next and
 * hint callbacks.
 */
public interface DailyQuizQuestionContent extends TestableElement {
  String getTitle();

  String getSubtitle();

  ListViewModel getStyle();

  Function0 getOnSubmit();

  Function0 getOnNext();

  AnswerState getAnswerState();

  ImageItemModel getImage();

  Function0 getOnHint();
}

/*
 * Declares the field keys of an answer feedback model (user answer, correct answer and no-answer
 * view), each naming its property, getter, setter and value type. The fixed key list goes to
 * DirtyTrackedModel together with the target model and the mutable and observable flags.
 */
package app.button2;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class AnswerProperties extends DirtyTrackedModel {

  public static final NamedFieldKey<AnswerContent> userAnswer =
      new NamedFieldKey("userAnswer", "getUserAnswer", "setUserAnswer", AnswerContent.class);
  public static final NamedFieldKey<AnswerContent> correctAnswer =
      new NamedFieldKey("correctAnswer", "getCorrectAnswer", "setCorrectAnswer", AnswerContent.class);
  public static final NamedFieldKey<SeldeZaQuestionView> noAnswer =
      new NamedFieldKey("noAnswer", "getNoAnswer", "setNoAnswer", SeldeZaQuestionView.class);
  public static final List<? extends NamedFieldKey> propertyFields =
              Collections.unmodifiableList(Arrays.asList(userAnswer, correctAnswer, noAnswer));

  public AnswerProperties(AnswerFeedbackModel target, boolean mutable, boolean observable) {
    super(target, mutable, observable, propertyFields);
  }

}

/*
 * Converts a survey question's availability and question type to and from a JSON object that
 * stores each one as its string key. It also converts lists of questions to and from storage
 * arrays. fromGraph resolves the keys against AvailabilityStatus and PostType and fills a
 * QuestionTypeAvailability.
 */
package app.graph;

import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.util.Preconditions;
import app.enums.EnumLookup;

public abstract class QuestionConverter extends BodyOperation {
  public static JsonObject toGraph(final SurveyQuestion source) {
    return populateGraph(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * Availability and questionType may be null; a null one is written as null.
   * A null target fails before source is checked.
   */
  public static JsonObject populateGraph(final SurveyQuestion source, final MapWriter target) {
    Preconditions.checkNotNull(target);
    if (source == null) {
      return null;
    }

    target.putString("availability", source.getAvailability() == null ? null : source.getAvailability().getKey());
    target.putString("questionType", source.getQuestionType() == null ? null : source.getQuestionType().getKey());
    return target;
  }

  public static SurveyQuestion fromGraph(final JsonObject object) {
    if (object == null) {
      return null;
    }
    final QuestionTypeAvailability target = new QuestionTypeAvailability();
    // Keys are read with getString and resolved by EnumLookup.fromKey over each type's values(),
    // with null passed as the last argument.
    target.setAvailability(EnumLookup.fromKey(object.getString("availability"), AvailabilityStatus.values(), null));
    target.setQuestionType(EnumLookup.fromKey(object.getString("questionType"), PostType.values(), null));
    target.applyDefaults();
    return target;
  }

  public static List<SurveyQuestion> fromGraphList(final DataList object) {
    if (object == null) {
      // A null array maps to null, not to an empty list.
      return null;
    }
    final List<SurveyQuestion> target = new ArrayList<SurveyQuestion>();
    for (int i = 0; i < object.size(); ++i) {
      target.add(fromGraph(object.get(i)));
    }
    // The result is read-only and keeps array order.
    return Collections.unmodifiableList(target);
  }

  public static DataList toGraphList(final List<SurveyQuestion> source) {
    if (source == null) {
      return null;
    }
    final DataListBuilder target = ScratchConfiguration.getStorageFactory().createArray();
    for (final SurveyQuestion i : source) {
      // Each question is written into its own fresh object; a null question adds the null that
      // toGraph returns.
      target.add(toGraph(i));
    }
    return target;
  }
}

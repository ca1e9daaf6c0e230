/*
 * Converts post-game quiz questions between PostGameQuestions.Question objects and JSON, one node
 * per question with "title", "rank" and "choices", where ChoiceConverter handles the choices.
 * toArray and fromArray wrap the per-node methods for lists. Reading builds QuestionModel
 * instances and returns the list read-only.
 */
package app.postgame3;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class QuizQuestionConverter extends BodyOperation {
  public static DataList toArray(List<PostGameQuestions.Question> array) {
    if (array == null)
      return null;

    DataListBuilder items = ScratchConfiguration.getStorageFactory().createArray();
    // Order is kept; a null element reaches the builder as null, since populateNode returns null
    // for it.
    for (PostGameQuestions.Question item : array)
      items.add(toNode(item));
    return items;
  }

  public static JsonObject toNode(PostGameQuestions.Question obj) {
    return populateNode(obj, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populateNode(PostGameQuestions.Question obj, MapWriter node) {
    Preconditions.checkNotNull(node);

    if (obj == null)
      return null;

    node.putString("title", obj.getTitle());
    node.putInt("rank", obj.getRank());
    node.putList("choices", ChoiceConverter.toJsonArray(obj.getChoices()));

    return node;
  }

  public static List fromArray(DataList array) {
    if (array == null)
      return null;

    List<PostGameQuestions.Question> items = new ArrayList<>();
    for (int i = 0; i < array.size(); i++)
      items.add(QuizQuestionConverter.fromNode(array.getObject(i)));
    // The list is wrapped as unmodifiable, so callers cannot add or remove questions. A node that
    // reads as null becomes a null element.
    return Collections.unmodifiableList(items);
  }

  public static PostGameQuestions.Question fromNode(JsonObject node) {
    if (node == null)
      return null;

    QuestionModel obj = new QuestionModel();
    obj.setTitle(node.getString("title"));
    obj.setRank(node.getInt("rank"));
    obj.setChoices(ChoiceConverter.fromJsonArray(node.getList("choices")));
    obj.complete();
    return obj;
  }
}

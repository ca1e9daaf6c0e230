/*
 * Read-only contract for a serializable quiz question, exposing its answers, identifiers, image,
 * title and two type accessors.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface QuizQuestion extends Serializable {
  public List<IdLabel> getAnswers ();

  public String getId ();

  public String getImageUrl ();

  public Integer getSequentialId ();

  public String getTitle ();

  GraphContentType getType();

  PostType getTypeV2();
}

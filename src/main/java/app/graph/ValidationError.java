/*
 * Serializable validation problem: code, field, message, template and a list of key-value options.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface ValidationError extends Serializable{
  String getCode();
  String getField();
  String getMessage();
  List<KeyValue> getOptions();
  String getTemplate();
}

/*
 * Reads a Boolean from the map's "value" entry, and the type argument is ignored.
 */
package annotations;

import java.util.Map;

public class BooleanValueReader {
  public Boolean readBoolean(Class type, Map values) {
    return (Boolean)values.get("value");
  }

  public Boolean read(Class type, Map values) {
    return readBoolean(type, values);
  }
}

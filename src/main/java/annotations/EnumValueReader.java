/*
 * Resolves a constant of the given enum type by matching its name against the map's "value" entry.
 */
package annotations;

import java.util.Map;

public class EnumValueReader {
  public Enum readEnum(Class type, Map values) {
    for (Enum constant : (Enum[])type.getEnumConstants()) {
      if (constant.name().equals(values.get("value")))
        return constant; 
    } 
    // Reached when no constant name matches, including when "value" is absent.
    throw new RuntimeException("Unexpected enum constant : " + values.get("value"));
  }

  public Enum read(Class type, Map values) {
    return readEnum(type, values);
  }
}

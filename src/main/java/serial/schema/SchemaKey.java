/*
 * Tags declarations with an id that is kept at run time for reflective lookup.
 */
package serial.schema;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SchemaKey {
  String id() default "";
}

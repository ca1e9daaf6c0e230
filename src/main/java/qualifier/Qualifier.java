package qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Tells apart several bindings of one type by name (e.g. "authenticated_http"). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Qualifier {
    String value() default "";
}

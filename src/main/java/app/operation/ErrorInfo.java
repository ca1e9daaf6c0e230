package app.operation;

import java.io.Serializable;
import java.util.Map;

/**
 * Value describing a domain error through code, message, domain, and optional user data.
 */
public interface ErrorInfo extends Serializable {
    int getCode();

    String getDomain();

    String getMessage();

    /**
     * Extra details beyond code, domain and message, keyed by arbitrary objects.
     */
    Map<Object, Object> getUserData();
}

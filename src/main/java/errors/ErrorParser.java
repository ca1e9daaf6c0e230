package errors;

import java.util.List;

import app.codec.HttpResult;

/**
 * Turns a failed HTTP result into the errors reported to the caller.
 */
public interface ErrorParser {
    List parseResponse(HttpResult httpResult);
}

/*
 * Builds a ScratchError with code 0 whose message is derived from a response-conversion exception.
 */
package app.operation;

import com.dralanor.scratch.core.http.SCRATCHHttpResponseConvertionRuntimeException;
import util.StringUtils;

/**
 * {@link ScratchError} with code 0 whose message is taken from a
 * {@link com.dralanor.scratch.core.http.SCRATCHHttpResponseConvertionRuntimeException} and its cause.
 */
public class HttpConversionError extends ScratchError {


    public HttpConversionError(SCRATCHHttpResponseConvertionRuntimeException e) {
        super(0, messageOf(e));
    }

    private static String messageOf(SCRATCHHttpResponseConvertionRuntimeException e) {
        // A null exception or an empty message yields the fixed text. Otherwise the cause's
        // message is appended with no separator, e.g. "Bad body" and "Unexpected token" give "Bad
        // bodyUnexpected token".
        if (e == null || StringUtils.isEmpty(e.getMessage())) {
            return "Error while converting http response.";
        }
        if (e.getCause() != null) {
            return e.getMessage() + e.getCause().getMessage();
        }
        return e.getMessage();
    }
}

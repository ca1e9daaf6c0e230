/*
 * Turns a JSON parser exception into an error with code 0 and a readable message.
 */
package app.operation;

import com.dralanor.scratch.core.json.SCRATCHJsonParserException;

import util.StringUtils;

public class JsonParserError extends ScratchError {

    public JsonParserError(SCRATCHJsonParserException exception) {
        super(0, getJsonParserErrorMessage(exception));
    }

    private static String getJsonParserErrorMessage(SCRATCHJsonParserException exception) {
        // A null exception or an empty message falls back to the generic text, even when a cause
        // exists.
        if(exception == null || StringUtils.isEmpty(exception.getMessage())) {
            return "An error occurred while retrieving and parsing the response body.";
        } else {
            if(exception.getCause() != null) {
                // The cause message is appended with no separator, so "Bad token" and "at 4" give
                // "Bad tokenat 4".
                return exception.getMessage() + exception.getCause().getMessage();
            } else {
                return exception.getMessage();
            }
        }
    }
}

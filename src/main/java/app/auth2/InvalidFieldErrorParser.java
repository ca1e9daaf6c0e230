/*
 * Turns a failed HttpResult into a one-element error list. A JSON body whose data.errcode is 31
 * becomes an error with code -2003, carrying the first errors string under INVALID_FIELD. Anything
 * else, including a JSON parse exception, gets the generic error below.
 */
package app.auth2;

import com.dralanor.scratch.core.json.SCRATCHJsonParserException;

import app.codec.HttpResult;
import app.operation.ScratchError;
import errors.ErrorParser;
import app.json.JsonObject;
import app.json.JsonReader;
import util.MapBuilder;

import java.util.Collections;
import java.util.List;

public class InvalidFieldErrorParser implements ErrorParser {
    @Override
    public List parseResponse(HttpResult httpResult) {
        try {
            JsonReader reader = httpResult.getJsonReader();
            if (reader != null) {
                JsonObject root = reader.getRoot();
                if (root != null) {
                    JsonObject data = root.getObject("data");
                    // Error code 31 reports the invalid field as the first entry of "errors"
                    if (data != null && data.getInt("errcode") == 31) {
                        String errorValue = data.getArray("errors").getString(0);
                        if (errorValue != null) {
                            return Collections.singletonList(new ScratchError(null, -2003, null, MapBuilder.of("INVALID_FIELD", errorValue).build()));
                        }
                    }
                }
            }
        } catch (SCRATCHJsonParserException e) {
        }
        // Reached when the reader, root or data is missing, when errcode is not 31, when the first
        // error is null, or when parsing threw. Uses the result's own code and message.
        return Collections.singletonList(new ScratchError(httpResult.getErrorCode(), httpResult.getMessage()));
    }
}

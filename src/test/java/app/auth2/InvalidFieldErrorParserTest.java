package app.auth2;

import static org.junit.Assert.assertEquals;

import app.codec.HttpResult;
import app.json.JsonReader;
import app.json.JsonStringReader;
import app.operation.ScratchError;

import java.util.List;

import org.junit.Test;

/** The quiz and predictor posts report a refused answer as errcode 31 with the field's name. */
public class InvalidFieldErrorParserTest {

    private static HttpResult result(int code, String body) {
        return new HttpResult() {
            public int getErrorCode() { return code; }
            public String getMessage() { return "Bad Request"; }
            public String getBody() { return body; }
            public JsonReader getJsonReader() { return body == null ? null : new JsonStringReader(body); }
        };
    }

    @Test
    public void errcode31NamesTheInvalidFieldAndOtherBodiesGiveTheHttpStatus() {
        List<?> field = new InvalidFieldErrorParser().parseResponse(result(400, "{\"data\":{\"errcode\":31,\"errors\":[\"q4\"]}}"));
        assertEquals(1, field.size());
        ScratchError error = (ScratchError) field.get(0);
        assertEquals(-2003, error.getCode());
        assertEquals("q4", error.getUserData().get("INVALID_FIELD"));

        List<?> other = new InvalidFieldErrorParser().parseResponse(result(500, "{\"data\":{\"errcode\":7,\"errors\":[\"x\"]}}"));
        assertEquals(500, ((ScratchError) other.get(0)).getCode());
        assertEquals(400, ((ScratchError) new InvalidFieldErrorParser().parseResponse(result(400, null)).get(0)).getCode());
    }
}

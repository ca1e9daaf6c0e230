/*
 * Immutable HttpResult describing a failed request by error code, message, body text and optional
 * headers.
 */
package okhttp;

import java.util.Locale;

import app.codec.HttpResult;
import app.json.JsonReader;
import app.json.JsonStringReader;
import okhttp3.Headers;

public class ServerErrorResult implements HttpResult {

    private final int code;
    private final String message;
    private final String body;
    private final Headers headers;

    public ServerErrorResult(int code, String message, String body, Headers headers) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.headers = headers;
    }

    public ServerErrorResult(int code, String message, String body) {
        // Headers stay null for errors without an HTTP response, such as NetworkErrorResult.
        this(code, message, body, null);
    }

    public static ServerErrorResult create(int code, String body, Headers headers) {
        // The message is built from the code; for example, 503 gives "Received server code = 503",
        // formatted with the default locale.
        return new ServerErrorResult(code, String.format(Locale.getDefault(), "Received server code = %d", code),
                body, headers);
    }

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public JsonReader getJsonReader() {
        String json = getBody();
        // A null body gives a null reader instead of an exception.
        return json != null ? new JsonStringReader(json) : null;
    }

    @Override
    public int getErrorCode() {
        return this.code;
    }
}

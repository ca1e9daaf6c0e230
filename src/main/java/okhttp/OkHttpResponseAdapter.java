/*
 * Exposes an OkHttp response as an HttpResponse: status code, body text, or a JSON reader over the
 * body.
 */
package okhttp;

import app.codec.HttpResponse;
import app.json.JsonReader;
import app.json.JsonStringReader;

import java.io.IOException;

import logging.Logger;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpResponseAdapter implements HttpResponse {

    private final Response response;

    public OkHttpResponseAdapter(Response response) {
        this.response = response;
    }

    @Override
    public String getBody() {
        try {
            ResponseBody body = response.body();
            // string() reads the whole body and closes it, and an OkHttp body can be read once, so
            // callers use either getBody or getBodyReader. A failed read is logged and yields
            // null.
            return body != null ? body.string() : null;
        } catch (IOException e) {
            Logger.error("OkHttpResponse", "Could not get response body", e);
        }
        return null;
    }

    @Override
    public JsonReader getBodyReader() {
        ResponseBody body = response.body();
        return body != null ? JsonStringReader.obtain(body.charStream()) : null;
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }
}

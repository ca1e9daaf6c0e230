package okhttp;

import app.codec.HttpResponse;
import go.JsonReader;
import app.json.JsonStringReader;

import java.io.IOException;

import logging.Logger;
import p30.d0_2;
import p30.e0_2;

public class OkHttpResponseAdapter implements HttpResponse {

    private final d0_2 response;

    public OkHttpResponseAdapter(d0_2 response) {
        this.response = response;
    }

    /**
     * A read error is logged and returns null, the same result as a missing body.
     */
    @Override
    public String getBody() {
        try {
            e0_2 body = response.b();
            return body != null ? body.string() : null;
        } catch (IOException e) {
            Logger.error("OkHttpResponse", "Could not get response body", e);
        }
        return null;
    }

    @Override
    public JsonReader getBodyReader() {
        // Streams from the body's character stream. Returns null when there is no body.
        e0_2 body = response.b();
        return body != null ? JsonStringReader.obtain(body.charStream()) : null;
    }

    @Override
    public int getStatusCode() {
        return response.z();
    }
}

package app.codec;

import app.json.JsonReader;

/** A response with a success status (below 400). */
public interface HttpResponse {

    String getBody();

    JsonReader getBodyReader();

    int getStatusCode();

    /** The body as JSON, as getBodyReader gives it. */
    default JsonReader getMethod() {
        return getBodyReader();
    }
}

package app.codec;

import app.json.JsonReader;

/** A failed call: an error status from the server, or a network failure (negative codes). */
public interface HttpResult {

    int getErrorCode();

    String getMessage();

    String getBody();

    JsonReader getJsonReader();
}

package app.codec;

import app.json.JsonReader;

/** Reads a model from a parsed JSON document. */
public interface ResponseParser {
    Object parse(JsonReader reader);
}

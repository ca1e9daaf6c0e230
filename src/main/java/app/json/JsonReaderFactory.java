/*
 * Wraps a JSON text in a JsonStringReader, which parses it when read is called.
 */
package app.json;

public class JsonReaderFactory {

    public JsonReader createReader(String inputString) {
        return new JsonStringReader(inputString);
    }
}

package app.json;

import data.ReaderFactory;

public class JsonReaderFactory implements ReaderFactory {

    @Override
    public JsonReader createReader(String inputString) {
        // Each call builds a new string-backed reader rather than taking one from the pool.
        return new JsonStringReader(inputString);
    }
}

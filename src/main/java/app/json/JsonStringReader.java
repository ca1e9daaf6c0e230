/*
 * Parses a JSON object from a Reader or a string and wraps it in a JsonObjectAdapter. Parser
 * failures and type errors are rethrown as SCRATCHJsonParserException. A Reader source is closed
 * after every read attempt, so a reader-backed instance can be read only once.
 */
package app.json;

import com.eclipsesource.json.ParseException;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import util.ObjectPool;
import util.StringUtils;

public class JsonStringReader implements JsonReader {

    private static final ObjectPool POOL = new ObjectPool(4);

    private final com.eclipsesource.json.JsonValue rootValue = com.eclipsesource.json.Json.value("");
    private final List items = new ArrayList(500);
    private Reader reader;
    private String source;

    public JsonStringReader(Reader reader) {
        this.reader = reader;
    }

    public JsonStringReader(String source) {
        this.source = source;
    }

    // Reuses a pooled reader instance when one is available.
    public static JsonStringReader obtain(Reader reader) {
        // A null from the pool means none is free, so a new instance is made.
        JsonStringReader instance = (JsonStringReader) POOL.acquire();
        if (instance != null) {
            // Only the reader is replaced on a pooled instance.
            instance.reader = reader;
        } else {
            instance = new JsonStringReader(reader);
        }
        return instance;
    }

    private com.eclipsesource.json.JsonObject parse() throws IOException {
        try {
            // A reader takes precedence over a string source. A null or empty string yields null,
            // which read wraps into an adapter whose getters return defaults.
            if (reader != null) {
                return com.eclipsesource.json.JsonObject.readFrom(reader);
            } else if (!StringUtils.isEmpty(source)) {
                return com.eclipsesource.json.JsonObject.readFrom(source);
            } else {
                return null;
            }
        } catch (UnsupportedOperationException ex) {
            throw new SCRATCHJsonParserException(ex);
        } catch (ParseException ex) {
            throw new SCRATCHJsonParserException(ex);
        }
    }

    @Override
    public JsonObject getRootObject() {
        // Parses again on every call, with no caching.
        return read();
    }

    @Override
    public JsonObject read() {
        try {
            return new JsonObjectAdapter(parse());
        } catch (UnsupportedOperationException ex) {
            throw new SCRATCHJsonParserException(ex);
        } catch (IOException ex) {
            throw new SCRATCHJsonParserException(ex);
        } catch (ParseException ex) {
            throw new SCRATCHJsonParserException(ex);
        } finally {
            // Runs after success or failure, so the reader is closed even when parsing throws.
            closeQuietly(reader);
        }
    }

    private void closeQuietly(Closeable resource) {
        if (resource != null) {
            try {
                resource.close();
            } catch (IOException ex) {
                // A failure while closing is ignored so it cannot hide the parse result or error.
                return;
            }
        }
    }

}

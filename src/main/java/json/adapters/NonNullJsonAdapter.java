/*
 * Wraps another Moshi adapter and rejects JSON null in both directions. Instead of delegating, it
 * throws JsonDataException carrying the reader or writer path.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * A JsonAdapter which prevents loading/dumping of nulls.
 */
public final class NonNullJsonAdapter extends JsonAdapter {

    private final JsonAdapter delegate;

    public NonNullJsonAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so the delegate still reads the value from its start.
        if (reader.peek() == JsonReader.Token.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        // Appends .nonNull() to the delegate's description, so a delegate printing X shows as
        // X.nonNull().
        return delegate + ".nonNull()";
    }
}

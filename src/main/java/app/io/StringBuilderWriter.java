/*
 * A Writer that appends everything to a StringBuilder, either its own or one passed in, so text
 * can be collected in memory. close and flush do nothing, so writing can continue after close.
 */
package app.io;

import java.io.Serializable;
import java.io.Writer;

public class StringBuilderWriter extends Writer implements Serializable {
    private final StringBuilder builder;

    public StringBuilderWriter() {
        builder = new StringBuilder();
    }

    public StringBuilderWriter(int capacity) {
        builder = new StringBuilder(capacity);
    }

    public StringBuilderWriter(StringBuilder builder) {
        // A null argument gets a fresh builder instead of failing later.
        this.builder = (builder == null ? new StringBuilder() : builder);
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    /**
     * Returns the live builder, so changes made through it show up in toString and later writes.
     */
    public StringBuilder getBuilder() {
        return builder;
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    @Override
    public void write(String str) {
        // A null string is skipped rather than written.
        if (str != null) {
            builder.append(str);
        }
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        // Bounds of off and len are checked by StringBuilder.append, not here.
        if (cbuf != null) {
            builder.append(cbuf, off, len);
        }
    }

    @Override
    public Writer append(char value) {
        builder.append(value);
        return this;
    }

    @Override
    public Writer append(CharSequence value) {
        // Unlike write(String), a null value here appends the text "null", as StringBuilder does.
        builder.append(value);
        return this;
    }

    @Override
    public Writer append(CharSequence value, int start, int end) {
        builder.append(value, start, end);
        return this;
    }
}

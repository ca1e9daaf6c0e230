/*
 * Base for lite messages, providing a length-prefixed write and a nested builder base whose inner
 * stream stops after a byte limit. b_2 reads through that capped stream to parse a single
 * delimited message without consuming bytes that follow it. A memoizedHashCode field starts at 0.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class a_2 implements MessageLite {
    protected int memoizedHashCode = 0;

    UninitializedMessageException newUninitializedMessageException() {
        return new UninitializedMessageException(this);
    }

    public void writeDelimitedTo(OutputStream output) {
        // The serialized size is computed once and feeds both the coded stream's construction and
        // the n0 call that comes before writeTo.
        int serialized = getSerializedSize();
        final CodedOutputStream codedOutput = CodedOutputStream.newInstance(output,
                CodedOutputStream.t(
                        CodedOutputStream.u(serialized) + serialized));
        codedOutput.n0(serialized);
        writeTo(codedOutput);
        codedOutput.H();
    }

    public abstract static class a_3 implements MessageLite.Builder {
        // Stream that yields at most a fixed number of bytes of the wrapped stream.
        static final class a_4 extends FilterInputStream {
            // Number of bytes that may still be read.
            private int a;

            a_4(InputStream in, int limit) {
                super(in);
                this.a = limit;
            }

            @Override
            public int available() throws IOException {
                // Never reports more than the remaining limit, even when the wrapped stream has
                // more available.
                return Math.min(super.available(), a);
            }

            @Override
            public int read() throws IOException {
                // Once the limit is used up, end of stream is reported even if the wrapped stream
                // still has bytes.
                if (a <= 0) {
                    return -1;
                }
                final int result = super.read();
                // Only a byte actually read counts against the limit; the wrapped stream's own end
                // of stream leaves it unchanged.
                if (result >= 0) {
                    --a;
                }
                return result;
            }

            @Override
            public int read(final byte[] b, final int off, int len) throws IOException {
                if (a <= 0) {
                    return -1;
                }
                // Example: with 5 bytes left and len 8, at most 5 are requested; if 3 arrive, 2
                // remain.
                len = Math.min(len, a);
                final int result = super.read(b, off, len);
                if (result >= 0) {
                    a -= result;
                }
                return result;
            }

            @Override
            public long skip(final long n) throws IOException {
                // The skip is capped at the remaining limit, and the bytes actually skipped are
                // subtracted from it.
                final long result =
                        super.skip(Math.min(n, a));
                if (result >= 0) {
                    a -= result;
                }
                return result;
            }
        }

        protected static UninitializedMessageException a(MessageLite message) {
            return new UninitializedMessageException(message);
        }
    }
}

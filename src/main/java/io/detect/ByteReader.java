package io.detect;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public interface ByteReader
{
    /**
     * @return {@code true} when there are more bytes, {@code false} if not
     *
     * @throws IOException If an I/O error occurs
     */
    boolean hasMoreBytes() throws IOException;

    byte nextByte() throws IOException;

    /**
     * Works either on a buffer filled from a stream or on a fixed slice of an existing array.
     */
    abstract static class BufferedByteReader implements ByteReader
    {
        protected final byte[] buffer;

        protected final int start;

        protected final InputStream inputStream;

        protected int pos;

        protected int end;

        public BufferedByteReader(InputStream in, byte[] buffer)
        {
            this.inputStream = in;
            this.buffer = buffer;
            // Stream mode starts with an empty window at index 0.
            this.start = this.pos = this.end = 0;
        }

        public BufferedByteReader(byte[] buffer, int offset, int length)
        {
            this.inputStream = null;
            this.buffer = buffer;
            this.start = this.pos = offset;
            // Array mode exposes exactly length bytes from offset. With no stream, reading past
            // end never refills.
            this.end = offset + length;
        }

        @Override
        public boolean hasMoreBytes() throws IOException
        {
            if (pos < end) {
                return true;
            }
            if (inputStream == null) {
                return false;
            }
            // Refills append after pos and the buffer never grows or shifts. Once it is full, this
            // returns false even if the stream has more. For example, a 10-byte buffer with pos 10
            // leaves no space.
            int space = buffer.length - pos;
            if (space < 1) {
                return false;
            }
            int bytesRead = inputStream.read(buffer, pos, space);
            // A read of 0 or -1 bytes is treated as no more input.
            if (bytesRead <= 0) {
                return false;
            }
            end += bytesRead;
            return true;
        }

        public void reset()
        {
            pos = start; // position to beginning of embedded buffer (if any)
        }

        /**
         * @throws EOFException If attempt to read more data than available
         * @throws IOException  If an I/O error occurs
         */
        @Override
        public byte nextByte() throws IOException
        {
            // A failed refill raises EOFException. It reports how far into the buffer reading got,
            // not the position in the source.
            if (pos >= end) {
                if (!hasMoreBytes()) {
                    // can't report position relative to source, but within buffer:
                    throw new EOFException("Failed auto-detect: could not read more than " + pos
                            + " bytes (max buffer size: " + buffer.length + ")");
                }
            }
            return buffer[pos++];
        }
    }
}

package app.buffer;

import config.Options;

import core.Environment;

import memory.MemoryStore;

public class ByteArrayReader extends ByteReader {
    /**
     * Takes the array reference at construction, so later reassignment of MemoryStore.bytes is not
     * seen.
     */
    private byte[] bytes = MemoryStore.bytes;

    public ByteArrayReader(Environment environment, int i, Options options) {
        super(environment, i, options);
    }

    //Overrides the methods defined in ByteReader to get the byte value at a particular position.
    @Override
    protected byte getByteAt(int pos) {
        return this.bytes[pos];
    }

    //Overrides the methods defined in ByteReader to read the byte at the current position and advance it.
    @Override
    protected byte readByte() {
        // Post-increment returns the byte at the old position.
        return this.bytes[position++];
    }

    //Overrides the methods defined in ByteReader to get the unsigned byte value of the input.
    @Override
    protected int readUnsignedByte() {
        // The mask widens without sign extension, e.g. -128 gives 128.
        return this.bytes[position++] & 0xff;
    }
}

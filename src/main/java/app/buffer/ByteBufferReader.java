package app.buffer;

import config.Options;

import core.Environment;

import java.nio.ByteBuffer;

import memory.MemoryStore;

public class ByteBufferReader extends ByteReader {
    //Instance member representing a ByteBuffer view over the shared byte array.
    private ByteBuffer bytes = ByteBuffer.wrap(MemoryStore.bytes);


    public ByteBufferReader(Environment environment, int i, Options options) {
        super(environment, i, options);
    }

    //Overrides the method defined in ByteReader to get the byte value of the data in ByteBuffer.
    @Override
    protected byte getByteAt(int pos) {
        return bytes.get(pos);
    }

    //Overrides the method defined in ByteReader to read the byte at the current position and advance it.
    @Override
    protected byte readByte() {
            // Absolute get leaves the buffer's own position alone; the reader's position field
            // advances instead.
            return bytes.get(position++);
    }

    //Overrides the method defined in ByteReader to get the unsigned byte value of the data.
    @Override
    protected int readUnsignedByte() {
            // Masking turns negative bytes into 128..255, e.g. -1 gives 255.
            return bytes.get(position++) & 0xff;
    }
}

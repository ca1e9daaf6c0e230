/*
 * An in-memory byte sink that stores output in a list of fixed arrays instead of one growing
 * array, so growth never copies bytes already written. Writes fill the current block; when it is
 * full, allocateBlock appends a larger one and advances blockStart, and toByteArray joins the
 * blocks into one array. All writes and reads of the shared state lock on the stream itself.
 */
package app.io;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ChunkedByteArrayOutputStream extends OutputStream {
    private static final byte[] EMPTY = new byte[0];

    /**
     * Blocks in write order; only the last one in use can be partly filled.
     */
    private final List blocks = new ArrayList();
    private int blockIndex;
    /**
     * Total length of all blocks before currentBlock, so count - blockStart is the write position
     * inside currentBlock.
     */
    private int blockStart;
    private byte[] currentBlock;
    private int count;

    public ChunkedByteArrayOutputStream() {
        this(1024);
    }

    /**
     * A size of 0 is allowed: the first write then finds the empty block full and allocates a new
     * one.
     */
    public ChunkedByteArrayOutputStream(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: " + size);
        }
        synchronized (this) {
            allocateBlock(size);
        }
    }

    /**
     * Moves to the next block, allocating one if needed; size is the total byte count the caller
     * needs to fit.
     */
    private void allocateBlock(int size) {
        if (blockIndex < blocks.size() - 1) {
            blockStart += currentBlock.length;
            currentBlock = (byte[]) blocks.get(++blockIndex);
        } else {
            if (currentBlock == null) {
                blockStart = 0;
            } else {
                // The new block is at least double the previous one, or larger if one write needs
                // more. With the default 1024, writing byte 1025 asks for 1025 and gets max(2048,
                // 1025) = 2048.
                size = Math.max(currentBlock.length << 1, size - blockStart);
                blockStart += currentBlock.length;
            }
            blockIndex++;
            currentBlock = new byte[size];
            blocks.add(currentBlock);
        }
    }

    @Override
    public void close() {
    }

    public synchronized byte[] toByteArray() {
        byte[] bytes;
        // Returns a shared empty array rather than allocating one per call.
        if (count == 0) {
            bytes = EMPTY;
        } else {
            byte[] newBuf = new byte[count];
            int remaining = count;
            int pos = 0;
            for (byte[] buf : (List<byte[]>) blocks) {
                // Blocks are full except the last in use, so only that one is copied partially.
                int c = Math.min(buf.length, remaining);
                System.arraycopy(buf, 0, newBuf, pos, c);
                pos += c;
                remaining -= c;
                if (remaining == 0) {
                    break;
                }
            }
            bytes = newBuf;
        }
        return bytes;
    }

    @Override
    public String toString() {
        // Decodes with the platform default charset.
        return new String(toByteArray());
    }


    @Override
    public synchronized void write(int b) {
        int newcount = count;
        int remaining = newcount - blockStart;
        // Current block is full, so it moves to a new block and writes at its start.
        if (remaining == currentBlock.length) {
            newcount++;
            allocateBlock(newcount);
            remaining = 0;
        }
        currentBlock[remaining] = (byte) b;
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }
        synchronized (this) {
            int newcount = count + len;
            int remaining = len;
            // Example: with the default 1024-byte block empty, writing 5000 bytes copies 1024,
            // then allocateBlock(5000) gives max(2048, 5000) = 5000, which holds the other 3976.
            int inBufferPos = count - blockStart;
            while (remaining > 0) {
                int part = Math.min(remaining, currentBlock.length - inBufferPos);
                System.arraycopy(b, off + len - remaining, currentBlock, inBufferPos, part);
                remaining -= part;
                if (remaining > 0) {
                    allocateBlock(newcount);
                    inBufferPos = 0;
                }
            }
            // count is updated only after every part is copied.
            count = newcount;
        }
    }
}

/*
 * Writes HTTP/2-style frames. connectionPreface opens the connection, each other write method
 * encodes one frame kind, and flush pushes written frames out.
 */
package dx;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import f40.Buffer;

public interface FrameWriter extends Closeable {
    /**
     * Acknowledges the peer's settings and, unlike the reader's ackSettings callback, receives
     * them.
     */
    void ackSettings(Settings2 settings) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void flush();

    /**
     * Takes raw bytes for debugData, whereas the reader's goAway hands over a ByteString.
     */
    void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData);

    void headers(boolean outFinished, boolean reprioritize, int streamId, int associatedStreamId, List headerBlock) throws IOException;

    int maxDataLength();

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void pushPromise(int streamId, int promisedStreamId, List requestHeaders) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode);

    void settings(Settings2 settings) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;
}

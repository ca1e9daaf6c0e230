/*
 * Reads HTTP/2-style frames from a connection. readConnectionPreface handles the connection
 * opening. After that, each nextFrame call decodes one frame and reports its fields to the
 * matching Handler2 callback.
 */
package dx;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import f40.BufferedSource;
import f40.ByteString;

public interface FrameReader extends Closeable {
    
    /**
     * One callback per frame kind, each fed the fields decoded from that frame.
     */
    public interface Handler2 {
        void ackSettings();

        void ping(boolean ack, int payload1, int payload2);

        /**
         * Receives the source and the payload length rather than a prebuilt buffer.
         */
        void data(boolean inFinished, int streamId, BufferedSource source, int length) throws IOException;

        /**
         * debugData carries the GOAWAY frame's extra payload as a ByteString.
         */
        void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

        void headers(boolean inFinished, boolean hasPriority, int streamId, int headerBlockFragmentByteCount, List headerBlock, HeadersMode headersMode);

        void priority(int streamId, int streamDependency, int weight, boolean exclusive);

        void pushPromise(int streamId, int promisedStreamId, List requestHeaders);

        void rstStream(int streamId, ErrorCode errorCode);

        void settings(boolean clearPrevious, Settings2 settings);

        void windowUpdate(int streamId, long windowSizeIncrement);
    }

    void readConnectionPreface() throws IOException;

    boolean nextFrame(Handler2 handler) throws IOException;
}

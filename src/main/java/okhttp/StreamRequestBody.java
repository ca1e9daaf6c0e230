/*
 * Adapts the app's RequestBody to OkHttp, streaming its InputStream into the request under the
 * body's content type.
 */
package okhttp;

import java.io.IOException;
import java.io.InputStream;

import app.codec.RequestBody;
import okhttp3.MediaType;
import okio.BufferedSink;
import okio.Okio;

import app.util.Preconditions;

public class StreamRequestBody extends okhttp3.RequestBody {

    private final RequestBody body;

    public StreamRequestBody(RequestBody body) {
        Preconditions.requireNonNull(body);
        this.body = body;
    }

    @Override
    public long contentLength() throws IOException {
        InputStream body = this.body.getBodyStream();
        // available() serves as the length only for a non-chunked body that reports bytes.
        // Otherwise -1 marks the length unknown, and OkHttp sends the body chunked.
        return (!this.body.isChunked() && body.available() != 0) ? body.available() : -1;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(body.getContentType());
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream inputStream = body.getBodyStream();
        sink.writeAll(Okio.source(inputStream));
        // Reset stream for future reads.
        if (inputStream.markSupported()) {
            // Reset lets OkHttp write the body again, for example on a retry; OkHttpCall requires
            // markSupported so this branch runs.
            inputStream.reset();
        }
    }
}

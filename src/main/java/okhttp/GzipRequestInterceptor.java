/*
 * OkHttp interceptor that gzip-compresses an outgoing request body and sets Content-Encoding:
 * gzip, passing requests with no body or an existing Content-Encoding through unchanged.
 */
package okhttp;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 *
 * Interceptor that gzip-compresses request bodies
 * which have no Content-Encoding yet.
 *
 * */
class GzipRequestInterceptor implements Interceptor {
    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    public static final GzipRequestInterceptor INSTANCE = new GzipRequestInterceptor();

    private GzipRequestInterceptor() { }

    /**
     * Wraps the body so compression happens while OkHttp writes it, keeping the original media
     * type.
     */
    private RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing flushes the compressed data and writes the gzip trailer; without it the
                // receiver gets a truncated stream.
                gzipSink.close();
            }
        };
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // An existing Content-Encoding means the body is already encoded, so compressing it again
        // would corrupt it.
        if (originalRequest.body() == null
                || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }

        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzipBody(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }
}

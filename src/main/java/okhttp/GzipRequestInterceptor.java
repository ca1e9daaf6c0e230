package okhttp;

import f40.q_2;

import java.io.IOException;

import p30.b0_2;
import p30.c0_2;
import p30.d0_2;
import p30.w_2;
import p30.x;

/**
 *
 * Interceptor that gzip-compresses request bodies
 * which have no Content-Encoding yet.
 *
 * */
class GzipRequestInterceptor implements w_2 {
    public static final GzipRequestInterceptor INSTANCE = new GzipRequestInterceptor();

    private GzipRequestInterceptor() { }

    /**
     * Wraps the body so its bytes are compressed as they are written. The content type is passed
     * through unchanged.
     */
    private c0_2 gzipBody(final c0_2 body) {
        return new c0_2() {
            @Override
            public x contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(f40.f_2 sink) throws IOException {
                f40.f_2 gzipSink = f40.x.b(new q_2(sink));
                body.writeTo(gzipSink);
                // Closed only after the whole body is written, so everything the wrapping sink
                // still holds reaches the request.
                gzipSink.close();
            }
        };
    }

    @Override
    public d0_2 intercept(w_2.a_2 chain) throws IOException {
        b0_2 originalRequest = chain.request();
        // Requests without a body, or with any Content-Encoding already set, pass through
        // untouched. This means a body is never compressed twice.
        if (originalRequest.a() == null
                || originalRequest.d("Content-Encoding") != null) {
            return chain.a(originalRequest);
        }

        b0_2 compressedRequest = originalRequest.i()
                .g("Content-Encoding", "gzip")
                .i(originalRequest.h(), gzipBody(originalRequest.a()))
                .b();
        return chain.a(compressedRequest);
    }
}

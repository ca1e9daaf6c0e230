/*
 * Describes a request body as a byte stream plus content type, chunked and gzip flags. The nested
 * RequestBodyBuilder collects text, content type and gzip flag through chained setters. Its build
 * then encodes the text as UTF-8 once, into an in-memory stream held by an anonymous
 * implementation.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The body of a request: a markable stream with its content type. */
public interface RequestBody {

    /**
     * Both shown implementations return the same ByteArrayInputStream on every call, so whoever
     * reads it first consumes it; a second reader gets no bytes unless it calls reset first.
     */
    InputStream getBodyStream();

    String getContentType();

    boolean isChunked();

    boolean isGzip();

    /** A body over the UTF-8 bytes of a text, never chunked. */
    class RequestBodyBuilder {
        /**
         * Starts empty and withBody maps null to empty, so build never encodes null;
         * withBody(null) gives a zero-byte body.
         */
        private String body = "";
        /**
         * Stays null unless withContentType is called, and build passes it on unchanged.
         */
        private String contentType;
        private boolean gzip;

        public RequestBodyBuilder withBody(String body) {
            this.body = body != null ? body : "";
            return this;
        }

        public RequestBodyBuilder withContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public RequestBodyBuilder withGzip(boolean gzip) {
            this.gzip = gzip;
            return this;
        }

        /** The text goes as it is given: this body never URL-encodes it. */
        public RequestBodyBuilder withUrlEncodingDisabled(boolean urlEncodingDisabled) {
            return this;
        }

        public RequestBody build() {
            // The bytes are fixed here, so a later withBody on the same builder leaves an already
            // built body alone; "é", for example, becomes two bytes.
            final InputStream stream = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
            // Copied into finals so the anonymous body keeps the values it was built with, even if
            // the builder is changed afterwards.
            final String type = contentType;
            final boolean zipped = gzip;
            return new RequestBody() {
                @Override
                public InputStream getBodyStream() {
                    return stream;
                }

                @Override
                public String getContentType() {
                    return type;
                }

                @Override
                public boolean isChunked() {
                    return false;
                }

                @Override
                public boolean isGzip() {
                    return zipped;
                }
            };
        }
    }
}

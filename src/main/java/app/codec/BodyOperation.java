package app.codec;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.json.JsonReader;

/**
 * Converts one kind of request or response body: to its JSON text, and from a parsed JSON
 * document back to the model. buildOperation gives the request body of a model.
 */
public abstract class BodyOperation implements ResponseParser, ResponseMapper {

    public abstract String serializeBody(Object body);

    @Override
    public abstract Object parse(JsonReader reader);

    @Override
    public Object convert(HttpResponse response) {
        return parse(response.getBodyReader());
    }

    /** The model serialized as a request body of the given content type (UTF-8 text). */
    public RequestBody buildOperation(Object model, final String contentType, final boolean chunked, final boolean gzip) {
        String text = serializeBody(model);
        final byte[] bytes = (text != null ? text : "").getBytes(StandardCharsets.UTF_8);
        return new RequestBody() {
            private final InputStream stream = new ByteArrayInputStream(bytes);

            @Override
            public InputStream getBodyStream() {
                return stream;
            }

            @Override
            public String getContentType() {
                return contentType;
            }

            @Override
            public boolean isChunked() {
                return chunked;
            }

            @Override
            public boolean isGzip() {
                return gzip;
            }
        };
    }

    public RequestBody buildRequestBody(Object model, String contentType, boolean chunked, boolean gzip) {
        return buildOperation(model, contentType, chunked, gzip);
    }

    public RequestBody toBody(Object model, String contentType, boolean chunked, boolean gzip) {
        return buildOperation(model, contentType, chunked, gzip);
    }
}

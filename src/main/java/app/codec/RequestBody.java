package app.codec;

import java.io.InputStream;

/** The body of a request: a markable stream with its content type. */
public interface RequestBody {

    InputStream getBodyStream();

    String getContentType();

    boolean isChunked();

    boolean isGzip();
}

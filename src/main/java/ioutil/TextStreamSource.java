package ioutil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

/** Text as a stream of bytes in a charset. */
public class TextStreamSource {

    private final byte[] bytes;

    public TextStreamSource(String text, Charset charset) {
        this.bytes = text.getBytes(charset);
    }

    public InputStream openStream() {
        return new ByteArrayInputStream(bytes);
    }
}

/*
 * Tagged byte payload with the inherited private flag set to false. The bytes are copied in and
 * out, so neither side can alter the stored array.
 */
package app.payload;

import org.bouncycastle.util.Arrays;

public class PlainPayload extends TaggedPayload {
    private final byte[] bytes;

    public PlainPayload(byte[] payload, String tag) {
        super(false, tag);
        this.bytes = Arrays.clone(payload);
    }

    public byte[] getBytes() {
        return Arrays.clone(bytes);
    }

}

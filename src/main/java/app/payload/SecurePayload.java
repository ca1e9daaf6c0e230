/*
 * Same as PlainPayload but passes true, so the inherited isPrivate() reports true; the bytes are
 * likewise copied in and out.
 */
package app.payload;

import org.bouncycastle.util.Arrays;

public class SecurePayload extends TaggedPayload {
    private final byte[] bytes;

    public SecurePayload(byte[] bytes, String tag) {
        super(true, tag);
        this.bytes = Arrays.clone(bytes);
    }

    public byte[] getBytes() {
        return Arrays.clone(bytes);
    }

}

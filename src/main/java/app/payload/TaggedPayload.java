/*
 * Base for tagged payloads. The boolean goes to BouncyCastle's AsymmetricKeyParameter, which
 * exposes it as isPrivate(), and the tag is kept as given.
 */
package app.payload;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class TaggedPayload extends AsymmetricKeyParameter {
    private final String tag;

    protected TaggedPayload(boolean encrypted, String tag) {
        super(encrypted);
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }
}

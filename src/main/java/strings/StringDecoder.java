package strings;

import android.util.Base64;

/** Decodes base64 text (URL-safe or standard, padding optional), as in a JWT's parts. */
public class StringDecoder {

    /** Throws IllegalArgumentException for text that is not base64. */
    public byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}

/*
 * Wraps the JDK's URLDecoder and URLEncoder with the UTF-8 charset name. The checked
 * UnsupportedEncodingException becomes an IllegalStateException; urlDecode is an instance route to
 * the static decode.
 */
package app.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/** Form-style (application/x-www-form-urlencoded) URL encoding in UTF-8; null stays null. */
public class UrlDecoder {

    public String urlDecode(String value) {
        return decode(value);
    }

    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Form decoding turns '+' into a space, so "a+b%21" gives "a b!"; a malformed %
            // sequence makes URLDecoder throw IllegalArgumentException.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // The reverse: a space becomes '+', and "a b!" gives "a+b%21".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

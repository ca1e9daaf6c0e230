package app.codec;

import java.nio.charset.StandardCharsets;

/**
 * Percent-encoding of URI parts (RFC 3986): characters that the part allows stay, every other
 * byte of the UTF-8 form becomes %XX.
 */
public final class UriUtils {

    private static final String SUB_DELIMS = "!$&'()*+,;=";

    private UriUtils() {
    }

    public static String encode(String value, ParameterLocation location) {
        if (value == null) {
            return null;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            int c = b & 0xff;
            if (isAllowed(c, location)) {
                out.append((char) c);
            } else {
                out.append('%');
                out.append(Character.toUpperCase(Character.forDigit((c >> 4) & 0xf, 16)));
                out.append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
            }
        }
        return out.toString();
    }

    /**
     * A route's parameter value in the form its persisted string carries (Route.decodeParams, which
     * normalizeQuery and getPersistableString use to escape a query): escaped as encode does, and
     * '+' too, since Route reads values back with form decoding.
     */
    public static String decode(String value, ParameterLocation location) {
        String escaped = encode(value, location);
        return escaped == null ? null : escaped.replace("+", "%2B");
    }

    private static boolean isAllowed(int c, ParameterLocation location) {
        boolean pchar = isUnreserved(c) || SUB_DELIMS.indexOf(c) >= 0 || c == ':' || c == '@';
        switch (location) {
            case PATH_SEGMENT:
                return pchar;
            case QUERY:
                return pchar || c == '/' || c == '?';
            case QUERY_PARAM:
            default:
                return c != '=' && c != '&' && (pchar || c == '/' || c == '?');
        }
    }

    private static boolean isUnreserved(int c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                || c == '-' || c == '.' || c == '_' || c == '~';
    }
}

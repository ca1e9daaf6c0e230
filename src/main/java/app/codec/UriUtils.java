package app.codec;

import java.io.ByteArrayOutputStream;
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

    /** Replaces each %XX with its byte and reads the result as UTF-8; '+' stays as it is. */
    public static String decode(String value, ParameterLocation location) {
        if (value == null || value.indexOf('%') < 0) {
            return value;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '%' && i + 2 < value.length()) {
                int high = Character.digit(value.charAt(i + 1), 16);
                int low = Character.digit(value.charAt(i + 2), 16);
                if (high < 0 || low < 0) {
                    throw new IllegalArgumentException("Invalid encoded sequence in \"" + value + "\"");
                }
                out.write((high << 4) + low);
                i += 2;
            } else {
                byte[] bytes = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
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

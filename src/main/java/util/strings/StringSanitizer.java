/*
 * Deletes from a string each character listed in chars, using a quoted regex character class.
 */
package util.strings;

import java.util.regex.Pattern;

public abstract class StringSanitizer {

    public static String removeChars(String chars, String string) {
        String regex = "[" + Pattern.quote(chars) + "]";
        return string.replaceAll(regex, "");
    }
}

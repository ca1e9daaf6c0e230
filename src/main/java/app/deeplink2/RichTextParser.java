/*
 * Turns text with paired tags such as <bold>x</bold> into a RichText whose span offsets index the
 * string built from tag contents; "bold" tags get BOLD and other tag names NORMAL, and text with
 * no matched pair returns unchanged with no spans.
 */
package app.deeplink2;

import app.richtext.FontStyle2;
import app.richtext.RichText;
import app.richtext.TextSpan;
import app.richtext.TextStyle2;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RichTextParser {
    /**
     * \1 forces the closing tag to repeat the opening name, .*? stops at the first such close, and
     * DOTALL lets content span lines.
     */
    private static final Pattern TAG_PATTERN = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL);

    public static RichText parseStyledText(String text) {
        Matcher matcher = TAG_PATTERN.matcher(text);
        List<TextSpan> ranges = new ArrayList<>();
        StringBuilder result = new StringBuilder();

        while (matcher.find()) {
            String tag = matcher.group(1);
            String content = matcher.group(2);

            // Offsets are read before append: "<bold>ab</bold><i>c</i>" gives spans 0–2 BOLD and
            // 2–3 NORMAL.
            if (tag.equals(FontStyle2.BOLD.name().toLowerCase())) {
                ranges.add(new TextSpan(
                        result.length(),
                        result.length() + content.length(),
                        new TextStyle2(FontStyle2.BOLD)
                ));
            } else {
                ranges.add(new TextSpan(
                        result.length(),
                        result.length() + content.length(),
                        new TextStyle2(FontStyle2.NORMAL)
                ));
            }

            result.append(content);
        }

        if (ranges.isEmpty()) {
            return new RichText(text, ranges);
        }

        return new RichText(result.toString(), ranges);
    }
}

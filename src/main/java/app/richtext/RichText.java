/*
 * Pairs a string with the styled spans over it. Both are stored as given, the list reference
 * included, without copying or checks.
 */
package app.richtext;

import java.util.List;

public class RichText {
    private final String text;
    private final List<TextSpan> spans;

    public RichText(final String text, final List<TextSpan> spans) {
        this.text = text;
        this.spans = spans;
    }

    public List<TextSpan> getSpans() {
        return this.spans;
    }

    public String getText() {
        return this.text;
    }
}

/*
 * Wraps a single font style for use by a text span.
 */
package app.richtext;

public class TextStyle2 {
    public final FontStyle2 fontStyle;

    public TextStyle2(final FontStyle2 fontStyle) {
        this.fontStyle = fontStyle;
    }
}

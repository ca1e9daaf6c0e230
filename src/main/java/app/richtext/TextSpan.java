/*
 * Marks a style over the range from start to end of a text. The constructor accepts any two ints
 * without checking their order or bounds.
 */
package app.richtext;

public class TextSpan {
    public final int start;
    public final int end;
    public final TextStyle2 style;

    public TextSpan(final int start, final int end, final TextStyle2 style) {
        this.start = start;
        this.end = end;
        this.style = style;
    }

    public int getEnd() {
        return this.end;
    }

    public int getStart() {
        return this.start;
    }
}

/*
 * Lists the font styles a text style can name, underline among them.
 */
package app.richtext;

public enum FontStyle2 {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC,
    UNDERLINE,
}

/*
 * Single-method callback that receives a piece of text as a String.
 */
package app.promo;

public interface TextCallback {
    void onText(String text);
}

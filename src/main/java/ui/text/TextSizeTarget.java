/*
 * Receiver of a float text size applied through setTextSizeInternal.
 */
package ui.text;

public interface TextSizeTarget {
    void setTextSizeInternal(float size);
}

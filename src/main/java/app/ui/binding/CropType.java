/*
 * Names the shapes a view can be clipped to; circle is the only one defined.
 */
package app.ui.binding;

public enum CropType {
    CIRCLE;
}

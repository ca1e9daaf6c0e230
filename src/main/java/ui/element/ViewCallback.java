/*
 * Declares two no-argument callbacks, onHidden and onShown, for implementers.
 */
package ui.element;

public interface ViewCallback {
    void onHidden();

    void onShown();
}

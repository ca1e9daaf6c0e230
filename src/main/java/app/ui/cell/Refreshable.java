/*
 * Declares one no-argument refresh hook with no return value.
 */
package app.ui.cell;

public interface Refreshable {
    void refresh();
}

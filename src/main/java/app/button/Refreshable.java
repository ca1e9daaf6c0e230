/*
 * Offers refresh, empty by default, and retry, which calls refresh.
 */
package app.button;

public interface Refreshable {

        default void refresh() {
        }

        default void retry() {
            refresh();
        }
    }

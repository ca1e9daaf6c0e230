/*
 * Exposes a loading state together with a clear operation.
 */
package app.button;

public interface LoadingController {
        LoadingState getLoading();

        void clear();
    }

/*
 * Exposes a loading state and an error; getLoadingIndicator aliases getLoading.
 */
package app.button;

public interface ErrorState {

        LoadingState getLoading();

        ErrorState2 getError();

        default LoadingState getLoadingIndicator() {
            return getLoading();
        }
    }

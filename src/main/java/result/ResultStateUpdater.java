/*
 * Sets the visibility of an ErrorState's loading indicator and error item for three outcomes:
 * pending shows only the loader, success hides both, and failure shows only the error.
 */
package result;

import app.button.ErrorItem;
import app.button.ErrorState;
import app.button.LoadingIndicator;

public abstract class ResultStateUpdater {
    public static void markPending(ErrorState errorState) {
        ((LoadingIndicator) errorState.getLoadingIndicator()).setHidden(Boolean.FALSE);
        ((ErrorItem) errorState.getError()).setHidden(Boolean.TRUE);
    }

    /**
     * Both parts are cast to concrete types, so an ErrorState holding other implementations throws
     * ClassCastException.
     */
    public static void markSuccess(ErrorState errorState) {
        ((LoadingIndicator) errorState.getLoadingIndicator()).setHidden(Boolean.TRUE);
        ((ErrorItem) errorState.getError()).setHidden(Boolean.TRUE);
    }

    public static void markFailure(ErrorState errorState) {
        ((LoadingIndicator) errorState.getLoadingIndicator()).setHidden(Boolean.TRUE);
        ((ErrorItem) errorState.getError()).setHidden(Boolean.FALSE);
    }
}

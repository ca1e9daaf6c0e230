/*
 * Completion callback that can also show a plain message or an error message.
 */
package app.listener2;

public interface ResultListener {
    void onComplete();
    void showMessage(String message);
    void showError(String message);
}

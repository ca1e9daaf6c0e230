/*
 * Callbacks a screen provides to show or hide loading and to display a titled message with an
 * outcome.
 */
package app.account.form;

import app.button.Outcome;

public interface LoadingMessageView {
    void hideLoading();

    void showLoading();

    void showMessage(Outcome outcome, String title, String message);
}

/*
 * Display contract for a form: show loading, show an outcome message and dismiss.
 */
package app.account.form;

import app.button.Outcome;

public interface FormView {
    void showLoading();
    void showMessage(Outcome outcome, String title, String description);
    void dismiss();
}

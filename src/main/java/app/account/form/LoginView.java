/*
 * Screen callbacks the login presenter drives: navigation events plus loading and message display.
 */
package app.account.form;

import app.button.MessageSink;
import app.button.Outcome;

public interface LoginView extends MessageSink {
    void onConnected();

    void onForgotPassword();

    void onRegister();

    void showLoading();

    void showMessage(Outcome outcome, String title, String message);
}

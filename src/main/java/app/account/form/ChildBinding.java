package app.account.form;

import bindable.BindableModel;

import app.connections.PasswordScreen;

/**
 * Bindable model of the account form screen: its password form content and hidden flag.
 */
public interface ChildBinding extends BindableModel {
    PasswordScreen getAccountFormViewModel();
}

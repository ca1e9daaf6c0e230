/*
 * Bindable contract exposing one menu-items value of type PasswordScreen.
 */
package app.account.form;

import bindable.BindableModel;
import app.connections.PasswordScreen;

public interface MenuViewModel extends BindableModel {
    PasswordScreen getMenuItems();
}

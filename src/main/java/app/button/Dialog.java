package app.button;

import bindable.BindableModel;

/** The view model of a dialog that a layout binds to. */
public interface Dialog extends BindableModel {
}

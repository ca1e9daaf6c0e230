/*
 * Bindable header exposing a clock image and a text label.
 */
package app.button;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface HeaderItem extends BindableModel {

        ImageSource getClock();

        TextModel getLabel();

    }

package app.settings3;

import app.deeplink2.SwitchableItem;
import app.model.state.TextModel;

import bindable.BindableModel;

/**
 * Contract for a bindable settings row pairing a switch with a description.
 */
public interface LabeledSwitchItem extends BindableModel {
    SwitchableItem getLabeledSwitch();

    TextModel getDescription();
}

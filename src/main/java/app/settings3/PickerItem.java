/*
 * Contract for a bindable settings row with a tab picker, its title and a description.
 */
package app.settings3;

import app.model.state.TextModel;

import bindable.BindableModel;

import tabs.TabsView;

public interface PickerItem extends BindableModel {
    TabsView getPicker();

    TextModel getPickerTitle();

    TextModel getDescription();
}

/*
 * Read side of a tab row with one write, selectTab, which changes the selected index.
 */
package tabs;

import java.util.List;

import app.button.DiffItem;

import bindable.BindableModel;

public interface TabsView extends BindableModel, DiffItem {
    void selectTab(int index);

    List getButtons();

    int getSelectedIndex();

    boolean isEnabled();
}

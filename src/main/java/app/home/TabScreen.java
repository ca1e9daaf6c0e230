/*
 * A home screen tab that supplies its title and a tab event tag.
 */
package app.home;

import app.button.ObservableView;
import app.viewmodel2.Tag;

public interface TabScreen extends ObservableView {
    String getTabTitle();
    Tag getTabEvent();
}

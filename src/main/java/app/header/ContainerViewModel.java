/*
 * Read-only contract for the container: section picker tabs, regular and playoffs table
 * containers, and an ad holder.
 */
package app.header;

import bindable.BindableModel;

import ads.AdsHolder;
import tabs.TabsView;

public interface ContainerViewModel extends BindableModel {

    public TabsView getSectionPicker();
    public TableContainerViewModel getRegularTableContainer();
    public TableContainerViewModel getPlayoffsTableContainer();
    public AdsHolder getAd();
}

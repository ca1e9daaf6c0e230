/*
 * Read side of the standings model (tables, legend, top ad and format picker), exposed as a
 * bindable model.
 */
package app.standings3;

import ads.AdsHolder;
import app.list.section.ListSection;
import bindable.BindableModel;
import tabs.TabsView;

public interface StandingsViewModel extends BindableModel {

    TableList getStandingsTables();

    ListSection getStandingsLegend();

    AdsHolder getAd();

    TabsView getStandingsFormatPicker();
}

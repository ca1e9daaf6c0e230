/*
 * Read-only contract for the connections page: toolbar, header, service rows, link status and ad,
 * all observable.
 */
package app.connections;

import ads.AdsHolder;

import app.button.ObservableView;

import app.ui.cell.NavigationBarItem;

import java.util.List;

public interface ConnectionsView extends ObservableView {

    List getConnections();

    MessageScreen getHeader();

    AdsHolder getAd();

    NavigationBarItem getToolbar();

    ContentScreen getStatusLink();
}

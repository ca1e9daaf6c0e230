/*
 * Declares the binding keys for ConnectionsModel's five properties (toolbar, header, connections,
 * status link and ad), each pairing a property name with its getter name, setter name and value
 * class. The fixed key list goes to DirtyTrackedModel so that dirty tracking covers exactly these
 * fields.
 */
package app.connections;

import app.ui.cell.NavigationBarItem;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdsHolder;

import scratch.binding.DirtyTrackedModel;

/**
 * Binding property fields of ConnectionsModel.
 *
 * @see ConnectionsModel
 */
public class PageProperties extends DirtyTrackedModel {
    public static final NamedFieldKey toolbar = new NamedFieldKey("toolbar", "getToolbar", "setToolbar", NavigationBarItem.class);
    public static final NamedFieldKey header = new NamedFieldKey("header", "getHeader", "setHeader", MessageScreen.class);
    /**
     * The key records only List.class, so the element type of the connections list is not carried
     * by it.
     */
    public static final NamedFieldKey connections = new NamedFieldKey("connections", "getConnections", "setConnections", List.class);
    public static final NamedFieldKey statusLink = new NamedFieldKey("statusLink", "getStatusLink", "setStatusLink", ContentScreen.class);
    public static final NamedFieldKey ad = new NamedFieldKey("ad", "getAd", "setAd", AdsHolder.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(toolbar, header, connections, statusLink, ad));

    public PageProperties(ConnectionsModel model, boolean dirty, boolean dirtyEnabled) {
        super(model, dirty, dirtyEnabled, propertyFields);
    }
}

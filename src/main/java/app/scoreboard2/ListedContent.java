/*
 * Bindable contract pairing a header model with an item list.
 */
package app.scoreboard2;

import bindable.BindableModel;

public interface ListedContent extends BindableModel {
    GameSeldeZaHeaderModel getHeader();

    ItemList getItemList();
}

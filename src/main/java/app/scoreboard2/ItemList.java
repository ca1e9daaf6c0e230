/*
 * Bindable contract exposing an untyped item list plus a total count.
 */
package app.scoreboard2;

import java.util.List;

import bindable.BindableModel;

public interface ItemList extends BindableModel {
  List getItems();

  int getTotalItemCount();
}

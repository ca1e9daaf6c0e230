/*
 * Bindable model contract exposing only the raw, untyped list of cards.
 */
package app.cards;

import bindable.BindableModel;

import java.util.List;

public interface CardListViewModel extends BindableModel {
    List getCardList();
}

/*
 * Read side of a carousel: its layout size, item list and title, joined with the binding, diffing
 * and presenter interfaces it extends.
 */
package app.dossier.feed;

import java.util.List;

import app.button.DiffItem;

import app.feed3.BellCenterPresenter;

import app.model.state.TextModel;

import bindable.BindableModel;

import items.BindableItem;

public interface CarouselView extends BindableModel, DiffItem, BellCenterPresenter, BindableItem {

    CardSize getLayoutStyle();

    List getItems();

    TextModel getTitle();
}

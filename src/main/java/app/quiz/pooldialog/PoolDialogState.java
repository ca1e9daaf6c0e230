/*
 * Read-only content of the pool dialog: texts, an optional winner, an icon, and the close and
 * legal actions.
 */
package app.quiz.pooldialog;

import app.ui.model.ItemViewModel;

import icon.IconModel;

import ui.element.TestableElement;

public interface PoolDialogState extends TestableElement {
    String getTitle();
    String getSubtitle();
    String getContent();
    /**
     * PoolDialogStateImpl returns null here when there is no last winner.
     */
    PoolWinner getWinner();
    IconModel getIcon();

    ItemViewModel getCloseAction();
    ItemViewModel getLegalAction();
}

/*
 * Read-only contract for one scorer entry: a percentage text, an icon and the player's
 * SelectableRow.
 */
package app.scoreboard2;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.ui.scoring.SelectableRow;

import bindable.BindableModel;

public interface ScorerViewModel extends BindableModel {
    TextModel getPercentage();
    ImageSource getIcon();
    SelectableRow getPlayer();
}

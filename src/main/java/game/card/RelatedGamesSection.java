/*
 * Read side of the related-games section: its title, its game rows, and an openSection call.
 */
package game.card;

import app.model.state.TextModel;
import bindable.BindableModel;

import java.util.List;

public interface RelatedGamesSection extends BindableModel
{
    List getRelatedGames();

    TextModel getTitle();

    void openSection();
}

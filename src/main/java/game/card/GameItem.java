/*
 * Read side of one game row: the texts, logos and tap action a bound view shows, plus whatever
 * BindableModel and DiffItem require.
 */
package game.card;

import app.button.DiffItem;
import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;
import action.Action;

public interface GameItem extends BindableModel, DiffItem
{
    Action getTapAction();

    TextModel getAwayTeamScore();

    TextModel getDate();

    TextModel getHomeTeamName();

    TextModel getAwayTeamName();

    TextModel getHomeTeamScore();

    ImageSource getHomeTeamLogo();

    ImageSource getAwayTeamLogo();
}

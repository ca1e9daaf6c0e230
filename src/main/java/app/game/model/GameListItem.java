/*
 * Read-only view of one game list row: a header, both teams, started or upcoming game details, and
 * loading and error states.
 */
package app.game.model;

import app.button.ErrorState2;
import app.button.LoadingState;
import bindable.BindableModel;

public interface GameListItem extends BindableModel{
  LiveGameItem getStartedGame();

  GameDetailsItem getHeader();

  TeamItem getAwayTeam();

  ErrorState2 getError();

  TeamItem getHomeTeam();

  UpcomingGameItem getUpcomingGame();

  LoadingState getLoadingIndicator();
}

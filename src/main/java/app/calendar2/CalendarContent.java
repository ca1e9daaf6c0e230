/*
 * Tab screen contract that exposes a calendar grid and a game header.
 */
package app.calendar2;

import app.game.GameViewModel;
import app.home.TabScreen;

public interface CalendarContent extends TabScreen {

  public CalendarState getGrid();

  public GameViewModel getHeader();

}

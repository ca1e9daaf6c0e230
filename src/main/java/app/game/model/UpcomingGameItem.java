/*
 * Read-only view of an upcoming game: a tickets button plus date and time texts.
 */
package app.game.model;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface UpcomingGameItem extends BindableModel{
  ButtonViewModel getTicketsButton();

  TextModel getDate();

  TextModel getTime();
}

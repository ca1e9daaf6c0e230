/*
 * Bindable header contract that exposes both team logos, plus the score, period and clock as
 * separate text models.
 */
package app.scoreboard2;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

public abstract interface GameSeldeZaHeaderModel
  extends BindableModel
{
  public abstract ImageSource getHomeLogo();
  
  public abstract ImageSource getAwayLogo();
  
  public abstract TextModel getScore();
  
  public abstract TextModel getPeriod();
  
  public abstract TextModel getClock();
}

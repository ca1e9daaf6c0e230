/*
 * Bindable contract that exposes eleven text models for game labels and for win, loss and
 * overtime-loss indicators.
 */
package app.calendar2;

import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * Every getter returns a TextModel, and GameLabelsModel reads each one from its delegate by the
 * matching GameLabelsProperties key.
 */
public interface GameLabels extends BindableModel {

  public TextModel getAwayLabel();

  public TextModel getWinLabel();

  public TextModel getPreseasonLabel();

  public TextModel getLossIndicator();

  public TextModel getWinIndicator();

  public TextModel getHomeLabel();

  public TextModel getLossLabel();

  public TextModel getOvertimeLossIndicator();

  public TextModel getTitleLabel();

  public TextModel getSpecialEventLabel();

  public TextModel getOvertimeLossLabel();

}

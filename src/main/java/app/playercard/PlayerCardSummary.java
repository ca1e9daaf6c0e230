package app.playercard;

import bindable.BindableModel;

import java.util.List;

import app.model.state.TextModel;

/**
 * A widget containing a title and a list of stars.
 */
public interface PlayerCardSummary extends BindableModel {

  TextModel getTitle();

  /**
   * Raw List; the element type is not fixed by this interface.
   */
  List getStars();

}

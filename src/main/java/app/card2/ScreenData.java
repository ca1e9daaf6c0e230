/*
 * Bindable read contract for screen data: rendezvous, type and surprise.
 */
package app.card2;

import bindable.BindableModel;

public interface ScreenData extends BindableModel {
  PunctualQuizView getRendezvous();

  ScreenType getType();

  SponsorCard getSurprise();
}

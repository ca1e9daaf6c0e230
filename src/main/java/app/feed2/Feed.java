/*
 * Read side of a feed model: typed accessors for rendez-vous, surprise, survey and kind, joined
 * with binding, bell-center and refresh contracts.
 */
package app.feed2;

import app.button.Refreshable;
import app.feed3.BellCenterPresenter;
import bindable.BindableModel;

public interface Feed extends BindableModel, BellCenterPresenter, Refreshable {
   Jumbotron getRendezVous();

   RendezvousViewModel getSurprise();

   QuizState getSurvey();

   FeedKind getType();
}

/*
 * Presenter contract for a card list that handles routes, shows and updates cards for a route,
 * finds a card holder's index, navigates on outcomes, shows messages and tracks events.
 */
package app.cards;

import app.button.Outcome;
import app.challenges.FeedSection;
import app.deeplink2.RouteHandler;
import app.route.Route;
import app.scoreboard2.GameCardsHolder;

public interface ListPresenter extends RouteHandler {
    void showCards(Route route);

    int indexOfCard(GameCardsHolder cardHolder);

    void updateCards(Route route);

    void navigateTo(Outcome outcome, String type, String context);

    void showMessage(String message);

    void trackEvent(String event, FeedSection cardHolder);
}

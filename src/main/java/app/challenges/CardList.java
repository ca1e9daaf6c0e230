/*
 * Observable list of challenge cards with a header, bound to one Challenge.
 */
package app.challenges;

import java.util.List;

import app.button.ObservableView;

public interface CardList extends ObservableView {
    void bindChallenge(Challenge challenge);

    Header2 getHeader();

    List getCards();
}

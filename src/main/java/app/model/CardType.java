/*
 * Lists the five states a card view can be in, as returned by CardViewState.getState().
 */
package app.model;

public enum CardType {
    INFO
    , QUESTION
    , LOADING
    , RESULT
    , ERROR
}

/*
 * Immutable snapshot of one card in a game section: the card data and its position, the game data,
 * the heading texts, a score source, and its index within a total, with the presenter wrapped in a
 * WeakRef. The shorter constructor sets headline and subheadline to empty strings, scoreSource to
 * null, and index and total to zero.
 */
package app.scoreboard2;

import app.cards.ListPresenter;
import app.graph.Game2;
import seldeza.SeldeZaItem;
import ref.WeakRef;

import java.util.Objects;

public class GameCardState {

    final SectionPosition gameContext;
    public final SeldeZaItem cardData;
    final Game2 gameData;
    final String headline;
    final String subheadline;
    public final WeakRef cardViewModel;
    final ScoreSource scoreSource;
    final int index;
    final int total;

    // Equality only looks at the position and the card data.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameCardState that = (GameCardState) o;
        // The position is compared with ==, so both states must hold the same SectionPosition
        // reference. cardData must be non-null here, or the equals call throws
        // NullPointerException.
        return gameContext == that.gameContext && cardData.equals(that.cardData) ;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal states always produce equal
        // hash codes.
        return Objects.hash(gameContext, cardData);
    }

    public GameCardState(SectionPosition gameContext, SeldeZaItem cardData, Game2 gameData, String headline, String subheadline, ListPresenter cardViewModel, ScoreSource scoreSource, int index, int total) {
        this.gameContext = gameContext;
        this.cardData   = cardData ;
        this.gameData = gameData;
        this.headline = headline;
        this.subheadline = subheadline;
        // A new WeakRef is created on every construction, and callers reach the presenter through
        // cardViewModel rather than a ListPresenter field.
        this.cardViewModel = new WeakRef(cardViewModel);
        this.scoreSource = scoreSource;
        this.index = index;
        this.total = total;
    }

    public GameCardState(SectionPosition gameContext, SeldeZaItem cardData, Game2 gameData, ListPresenter cardViewModel) {
        this.gameContext = gameContext;
        this.cardData   = cardData ;
        this.gameData = gameData;
        this.headline = "";
        this.subheadline = "";
        this.cardViewModel = new WeakRef(cardViewModel);
        this.scoreSource = null;
        this.index = 0;
        this.total = 0;
    }
}

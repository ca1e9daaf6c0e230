/*
 * Serializable read-only prize pool figures: fee, amounts, participation and winner counts,
 * winners' split.
 */
package app.graph;

import java.io.Serializable;

public interface PrizePool extends Serializable {
    Integer getEntryFee();

    Integer getInitialAmount();

    Integer getParticipationsCount();

    Integer getTotalAmount();

    Integer getWinnersCount();

    Integer getWinnersSplittedAmount();
}

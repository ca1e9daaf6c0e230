/*
 * Read-only bindable model of a box score: an ad, match stats, a stars section, other-information
 * sections, and goal and penalty sections.
 */
package app.boxscore;

import ads.AdsHolder;
import bindable.BindableModel;
import app.dossier.model.SectionsContainer;
import app.match.model.SectionList;
import app.model.section.SectionedList;
import app.playercard.PlayerCardSummary;
import app.scoreboard.MatchSummary;

public interface BoxScoreContainer extends BindableModel {
    AdsHolder getAd();

    MatchSummary getStats();

    PlayerCardSummary getStarsSection();

    SectionsContainer getOtherInformation();

    SectionedList getGoalSection();

    SectionList getPenaltySection();
}

/*
 * Standings row for one team. The constructor commits a loading placeholder: empty texts, a
 * default remote image, hidden empty positions and empty two-line labels. bindStandings replaces
 * every field with localized header texts, division and conference positions, and the four counts
 * from a TeamStanding.
 */
package app.standings2;

import te.ComponentFactory;
import app.constants.LocalizedStringKey;
import app.deeplink2.OrdinalSuffixFormatter;
import app.graph.TeamStanding;
import app.model.state.TextModel;
import app.standings3.StandingsTableFactory;
import localization.LocalizedStringSource;

public class HomeTeamStandingsRow extends AbstractStandingsRow {
    private final LocalizedStringSource resources;

    private final OrdinalSuffixFormatter statsFormatter;

    HomeTeamStandingsRow(LocalizedStringSource resources, OrdinalSuffixFormatter statsFormatter) {
        this.resources = resources;
        this.statsFormatter = statsFormatter;
        newBuilder()
                .withLoading(Boolean.TRUE)
                .withTeamName(ComponentFactory.createDefaultTextStyleFlat())
                .withTeamCity(ComponentFactory.createDefaultTextStyleFlat())
                .withActionShot(ComponentFactory.createRemoteImageDefault())
                .withDivisionPosition(createEmptyPosition())
                .withConferencePosition(createEmptyPosition())
                .withPointsLabelPair(ComponentFactory.createEmptyTwoLineLabel())
                .withWinsLabelPair(ComponentFactory.createEmptyTwoLineLabel())
                .withLossesLabelPair(ComponentFactory.createEmptyTwoLineLabel())
                .withOtLossesLabelPair(ComponentFactory.createEmptyTwoLineLabel())
                .apply();
    }

    /**
     * Hidden so the placeholder positions stay invisible until bindStandings sets visible ones.
     */
    private StandingPosition createEmptyPosition() {
        return StandingPositionImpl.newBuilder()
                .withNumber(ComponentFactory.createDefaultTextStyle())
                .withNumberSuffix(ComponentFactory.createDefaultTextStyle())
                .withInfo(ComponentFactory.createDefaultTextStyle())
                .withIsHidden(Boolean.TRUE)
                .build();
    }

    // Without any game played the position is shown as "-" with no ordinal suffix.
    private StandingPosition createPosition(Integer gamesPlayed, Integer position, String stringId) {
        // gamesPlayed must not be null, and position must not be null when games were played. For
        // example, 3 games at rank 2 give "2" plus the formatter's suffix, while 0 games give "-"
        // and a default suffix.
        boolean hasPlayed = gamesPlayed.intValue() > 0;
        String numberText = hasPlayed ? position.toString() : "-";
        TextModel suffix = hasPlayed ? ComponentFactory.createTextStyle(this.statsFormatter.getOrdinalSuffix(position, false)) : ComponentFactory.createDefaultTextStyle();
        // No isHidden is set here, so build applies the FALSE default and the position shows.
        return StandingPositionImpl.newBuilder()
                .withNumber(ComponentFactory.createTextStyle(numberText))
                .withNumberSuffix(suffix)
                .withInfo(ComponentFactory.createTextStyle(stringId))
                .build();
    }

    /**
     * Team name and city come from fixed localized strings, not from teamStanding; the city is
     * upper-cased. Each count is turned into text with toString, so it must be non-null.
     */
    public void bindStandings(TeamStanding teamStanding) {
        newBuilder()
                .withLoading(Boolean.FALSE)
                .withTeamName(ComponentFactory.createTextStyle(this.resources.getString(LocalizedStringKey.STANDINGS_HEADER_DORDETRO_TITLE)))
                .withTeamCity(ComponentFactory.createTextStyle(this.resources.getString(LocalizedStringKey.STANDINGS_HEADER_DORDETRO_SUBTITLE).toUpperCase()))
                .withActionShot(getActionShot())
                .withDivisionPosition(createPosition(teamStanding.getGamesPlayed(), teamStanding.getDivisionRank(), StandingsTableFactory.getDivisionShortName(teamStanding.getDivision(), this.resources)))
                .withConferencePosition(createPosition(teamStanding.getGamesPlayed(), teamStanding.getConferenceRank(), StandingsTableFactory.getConferenceShortName(teamStanding.getConference(), this.resources)))
                .withPointsLabelPair(ComponentFactory.createTwoLineLabel(teamStanding.getPoints().toString(), this.resources.getString(LocalizedStringKey.STANDINGS_COLUMN_POINTS_TITLE)))
                .withWinsLabelPair(ComponentFactory.createTwoLineLabel(teamStanding.getWins().toString(), this.resources.getString(LocalizedStringKey.STANDINGS_COLUMN_WINS_TITLE)))
                .withLossesLabelPair(ComponentFactory.createTwoLineLabel(teamStanding.getLosses().toString(), this.resources.getString(LocalizedStringKey.STANDINGS_COLUMN_LOSSES_TITLE)))
                .withOtLossesLabelPair(ComponentFactory.createTwoLineLabel(teamStanding.getOvertimeLosses().toString(), this.resources.getString(LocalizedStringKey.STANDINGS_COLUMN_OVERTIME_LOSSES_TITLE)))
                .apply();
    }
}

package app.teamcolors;

import app.constants.TeamConfig;
import color.Color2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves the colors of teams from the loaded team colors, using the fallback colors for unknown teams.
 */
public class TeamColorResolver implements ColorResolver {

    // team code -> colors
    private final Map teamColors;
    /**
     * Used for every code that has no entry in teamColors.
     */
    private final ResolvedColors fallbackColors;

    TeamColorResolver() {
        // Reads and parses the resource again for each new resolver; a load or parse failure is
        // thrown as an unchecked exception.
        TeamColors loaded = TeamColorsLoader.loadTeamColors();

        fallbackColors = ResolvedColors.fromColorSet(loaded.getFallback());

        teamColors = new HashMap();
        for (TeamColors.TeamWithColorSet team : (List<TeamColors.TeamWithColorSet>) loaded.getTeams()) {
            // Keys are upper-cased so that colorsFor matches codes in any case. If two teams share
            // a code, the later one overwrites the earlier one.
            teamColors.put(team.getCode().toUpperCase(), ResolvedColors.fromColorSet(team.getColorSet()));
        }
    }

    /**
     * Returns the tint color of the given team, or the fallback tint if the team is unknown.
     */
    public Color2 tint(String perspectiveCode) {
        return colorsFor(perspectiveCode).getTint();
    }

    public Color2 resolve(String perspectiveCode){
        // These checks use the code exactly as given, while colorsFor upper-cases it, so a
        // lower-case code can miss both lists.
        if (TeamConfig.teamCodes.contains(perspectiveCode)) {
            return tint(perspectiveCode);
        } else if (TeamConfig.otherTeamCodes.contains(perspectiveCode)) {
            return secondaryText(perspectiveCode);
        } else {
            return background(perspectiveCode);
        }
    }

    /**
     * Returns the text color of the given team, or the fallback text color if the team is unknown.
     */
    public Color2 text(String perspectiveCode) {
        return colorsFor(perspectiveCode).getText();
    }

    public Color2 secondaryText(String perspectiveCode) {
        return colorsFor(perspectiveCode).getSecondaryText();
    }

    public Color2 background(String perspectiveCode) {
        return colorsFor(perspectiveCode).getBackground();
    }

    public ResolvedColors colorsFor(String perspectiveCode) {
        // Upper-cased to match the stored keys; a null code throws NullPointerException.
        ResolvedColors teamMatch = (ResolvedColors)teamColors.get(perspectiveCode.toUpperCase());
        if (teamMatch != null) {
            return teamMatch;
        }
        return fallbackColors;
    }
}

/*
 * Read-only view of the loaded team colors: a fallback color set plus a raw list of teams, each
 * pairing a code with four color strings.
 */
package app.teamcolors;

import java.util.List;

public interface TeamColors {

    interface ColorSet {
        String getBackground();

        String getText();

        String getSecondaryText();

        String getTint();
    }

    interface TeamWithColorSet {
        String getCode();

        TeamColors.ColorSet getColorSet();
    }

    TeamColors.ColorSet getFallback();

    List getTeams();

}

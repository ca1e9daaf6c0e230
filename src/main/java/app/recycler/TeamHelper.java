/*
 * Static helpers that turn a team or team code into display values: a logo resource name, a
 * wins-losses-overtime-losses record string, and whether a code belongs to the home team. Logo
 * names are "logo_" plus the lowercased code. The home check and the default logo both rest on the
 * code "MTL".
 */
package app.recycler;

import app.graph.Team;

import java.util.Map;

import util.MapBuilder;

public abstract class TeamHelper {
    /**
     * Fixed raw-typed map from integer ids 1 to 32 to lowercase codes. Callers must cast both keys
     * and values.
     */
    public static final Map TEAM_CODES_BY_ID = MapBuilder.of(1, "ana")
            .put(2, "wpg")
            .put(3, "bos")
            .put(4, "buf")
            .put(5, "cgy")
            .put(6, "car")
            .put(7, "chi")
            .put(8, "col")
            .put(9, "cbj")
            .put(10, "dal")
            .put(11, "det")
            .put(12, "edm")
            .put(13, "fla")
            .put(14, "lak")
            .put(15, "min")
            .put(16, "mtl")
            .put(17, "nsh")
            .put(18, "njd")
            .put(19, "nyi")
            .put(20, "nyr")
            .put(21, "ott")
            .put(22, "phi")
            .put(23, "ari")
            .put(24, "pit")
            .put(25, "sjs")
            .put(26, "stl")
            .put(27, "tbl")
            .put(28, "tor")
            .put(29, "van")
            .put(30, "wsh")
            .put(31, "vgk")
            .put(32, "sea")
            .build();

    public static String getDefaultLogoName() {
        // Goes through the same path as any code, so the result is "logo_mtl".
        return getLogoNameForCode("MTL");
    }

    public static String getLogoName(Team team) {
        // team must be non-null. If its code is null, the result is null.
        return getLogoNameForCode(team.getCode());
    }

    public static String getLogoNameForCode(String code) {
        if (code == null) {
            return null;
        }
        // Example: code "TOR" gives "logo_tor". Lowercasing lets codes given in either case map to
        // the same name.
        return "logo_" + code.toLowerCase();
    }

    public static String getRecord(Team team) {
        // Returns "-" when there is no team or no current standing. Example: 10 wins, 5 losses and
        // 2 overtime losses give "10-5-2". A null count prints as "null" through string
        // concatenation.
        if (team == null || team.getCurrentSeasonStanding() == null) return "-";

        Integer numberOfWin = team.getCurrentSeasonStanding().getWins();
        Integer numberOfLoss = team.getCurrentSeasonStanding().getLosses();
        Integer numberOfOTL = team.getCurrentSeasonStanding().getOvertimeLosses();

        return numberOfWin + "-" + numberOfLoss + "-" + numberOfOTL;
    }

    public static Boolean isHomeTeam(Team team) {
        return isHomeTeamCode(team.getCode());
    }

    public static Boolean isHomeTeamCode(String teamCode) {
        // teamCode must be non-null, since the method is called on it. Case is ignored, so "mtl"
        // and "Mtl" also return true.
        return teamCode.equalsIgnoreCase("MTL");
    }
}

/*
 * Builds a roster from two lists of PlayerInfo, wrapping each entry as a Player2 with the shared
 * localizer, ordinal formatter and random provider, then serves lookups, action-shot urls and stat
 * rows from those wrapped lists. Active players turn into skater rows and inactive players into
 * goalie rows, each for either the regular season or the playoffs of the current season. Lookups
 * by id or tracking id search only the active list, while action shots and the playoff threshold
 * consider both lists.
 */
package app.stats2;

import app.deeplink2.OrdinalSuffixFormatter;
import app.deeplink2.RandomProvider;

import sports.game.TeamSide;

import app.graph.SeasonStats;
import app.graph.GraphGoalieStatistics;
import app.graph.PlayerInfo;
import app.graph.SeasonSplits;
import app.graph.SkaterSeasonStats;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import localization.LocalizedStringSource;

import app.stats.PlayerStats;

import com.annimon.stream.Stream;

/**
 * Holds active and inactive players wrapped as Player2 objects. The list a player is in decides
 * which stat rows the getters build for it.
 */
public class PlayerRoster {

    /**
     * Raw list of Player2 built from the first constructor argument; every element is cast to
     * Player2 when read.
     */
    private final List activePlayers;

    private final List inactivePlayers;

    public PlayerRoster(final List activePlayers, final List inactivePlayers, final LocalizedStringSource localizer, final OrdinalSuffixFormatter ordinalFormatter, final RandomProvider random) {
        // Each element must be a PlayerInfo, since the lambda casts it; any other element type
        // throws ClassCastException when toList runs the mapping.
        this.activePlayers = Stream.of(activePlayers).map(info -> createPlayer(localizer, ordinalFormatter, random, (PlayerInfo) info)).toList();
        this.inactivePlayers = Stream.of(inactivePlayers).map(info -> createPlayerCopy(localizer, ordinalFormatter, random, (PlayerInfo) info)).toList();
    }

    private static String getRandomActionShotUrl(final TeamSide teamSide, final Player2 player) {
        return player.getRandomActionShotImageUrl(teamSide);
    }

    private static PlayerStats createGoaliePlayoffStats(final Player2 player) {
        SeasonStats goalieCurrentSeasonStatistics = player.getGoalieCurrentSeasonStatistics();
        // A missing season object gives a null split, which GoaliePlayerStats turns into an
        // all-null goalie row rather than failing.
        GraphGoalieStatistics statistics = goalieCurrentSeasonStatistics == null ? null : goalieCurrentSeasonStatistics.getPlayoff();
        return new GoaliePlayerStats(player, statistics);
    }

    private static PlayerStats createSkaterPlayoffStats(final Player2 player) {
        SeasonSplits skaterCurrentSeasonStatistics = player.getSkaterCurrentSeasonStatistics();
        SkaterSeasonStats statistics = skaterCurrentSeasonStatistics == null ? null : skaterCurrentSeasonStatistics.getPlayoff();
        return new PlayerStatsAdapter(player, statistics);
    }

    private static PlayerStats createGoalieRegularStats(final Player2 player) {
        SeasonStats goalieCurrentSeasonStatistics = player.getGoalieCurrentSeasonStatistics();
        GraphGoalieStatistics statistics = goalieCurrentSeasonStatistics == null ? null : goalieCurrentSeasonStatistics.getRegular();
        return new GoaliePlayerStats(player, statistics);
    }

    private static PlayerStats createSkaterRegularStats(final Player2 player) {
        SeasonSplits skaterCurrentSeasonStatistics = player.getSkaterCurrentSeasonStatistics();
        SkaterSeasonStats statistics = skaterCurrentSeasonStatistics == null ? null : skaterCurrentSeasonStatistics.getRegular();
        return new PlayerStatsAdapter(player, statistics);
    }

    /**
     * Checks the skater season first: once skater stats exist, the result depends on their playoff
     * split alone and goalie stats are never consulted. Only when skater stats are null does it
     * fall back to the goalie playoff split. A player counts only with a non-null games-played
     * count above zero, so 0 or null gives false.
     */
    private static boolean hasPlayoffGames(final Player2 player) {
        SeasonSplits skaterCurrentSeasonStatistics = player.getSkaterCurrentSeasonStatistics();
        if (skaterCurrentSeasonStatistics != null) {
            SkaterSeasonStats playoff = player.getSkaterCurrentSeasonStatistics().getPlayoff();
            if (playoff == null) {
                return false;
            }
            return playoff.getGamesPlayed() != null && playoff.getGamesPlayed().intValue() > 0;
        }
        if (player.getGoalieCurrentSeasonStatistics() != null) {
            GraphGoalieStatistics playoff = player.getGoalieCurrentSeasonStatistics().getPlayoff();
            if (playoff == null) {
                return false;
            }
            return playoff.getGamesPlayed() != null && playoff.getGamesPlayed().intValue() > 0;
        }
        return false;
    }

    private static Player2 createPlayer(final LocalizedStringSource localizer, final OrdinalSuffixFormatter ordinalFormatter, final RandomProvider random, final PlayerInfo player) {
        return new Player2(player, localizer, ordinalFormatter, random);
    }

    private static Player2 createPlayerCopy(final LocalizedStringSource localizer, final OrdinalSuffixFormatter ordinalFormatter, final RandomProvider random, final PlayerInfo player) {
        return new Player2(player, localizer, ordinalFormatter, random);
    }

    /**
     * Active here means not injured, regardless of which list the player came from.
     */
    private static boolean isActive(final Player2 player) {
        return !player.isInjured();
    }

    /**
     * Keeps players that have an action shot for the side, takes the url from
     * getRandomActionShotImageUrl, and drops repeated urls with distinct, so two players yielding
     * the same url add it once.
     */
    private List collectActionShotUrls(final Stream stream, final TeamSide teamSide) {
        return stream.filter(player -> hasActionShotFor(teamSide, (Player2) player))
                .map(player -> getRandomActionShotUrl(teamSide, (Player2) player))
                .distinct()
                .toList();
    }

    private static boolean hasId(final String targetPlayerId, final Player2 player) {
        return targetPlayerId.equals(player.getId());
    }

    private static boolean hasTrackingId(final String targetPlayerTrackingId, final Player2 player) {
        return targetPlayerTrackingId.equals(player.getTrackingId());
    }

    private static boolean hasActionShotFor(final TeamSide side, final Player2 player) {
        return player.hasActionShot(side);
    }

    /**
     * Returns a flat, nonnull list of action shot image urls of the players who are not injured, for the specified team side. This list should contain no duplicates, but no guarantee is made regarding the order of these urls.
     */
    public List getActionShotUrls(final TeamSide teamSide) {
        // Concatenates both lists before filtering out injured players, so an uninjured player in
        // the inactive list still contributes a url.
        return Collections.unmodifiableList(collectActionShotUrls(
                Stream.concat(Stream.of(activePlayers), Stream.of(inactivePlayers))
                        .filter(player -> isActive((Player2) player)),
                teamSide));
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a PlayerRoster; list
        // equality is order-sensitive.
        if (that != null && getClass() == that.getClass()) {
            PlayerRoster other = (PlayerRoster) that;
            return activePlayers.equals(other.activePlayers) && inactivePlayers.equals(other.inactivePlayers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(activePlayers, inactivePlayers);
    }

    /**
     * Returns the first player in the primary list of active players with a matching player id.
     */
    public Player2 findPlayerById(final String playerId) {
        // hasId calls equals on the argument, so a null id throws NullPointerException once any
        // active player is tested; with an empty active list the result is null.
        return (Player2) Stream.of(getActivePlayers()).filter(player -> hasId(playerId, (Player2) player)).findFirst().orElse(null);
    }

    public Player2 findPlayerByNumber(final int jerseyNumber) {
        // Converts the number to its decimal string, e.g. 23 becomes "23", then matches it against
        // tracking ids.
        return findPlayerByTrackingId(String.valueOf(jerseyNumber));
    }

    /**
     * Returns the first player in the list of active players whose `trackingId` matches the provided one. The tracking id of a player is the jersey number as a String.
     */
    public Player2 findPlayerByTrackingId(final String trackingId) {
        return (Player2) Stream.of(getActivePlayers()).filter(player -> hasTrackingId(trackingId, (Player2) player)).findFirst().orElse(null);
    }

    public List getInactivePlayers() {
        return inactivePlayers;
    }

    public List getInactivePlayoffGoalieStats() {
        // Every inactive player gets a goalie playoff row, even one with no goalie stats, whose
        // goalie getters then return null.
        return Stream.of(getInactivePlayers()).map(player -> createGoaliePlayoffStats((Player2) player)).toList();
    }

    public List getActivePlayoffSkaterStats() {
        // Rows come out in active-list order, one per player; PlayerStatsAdapter receives a null
        // split when skater stats are missing.
        return Stream.of(getActivePlayers()).map(player -> createSkaterPlayoffStats((Player2) player)).toList();
    }

    public List getInactiveRegularGoalieStats() {
        return Stream.of(getInactivePlayers()).map(player -> createGoalieRegularStats((Player2) player)).toList();
    }

    public List getActiveRegularSkaterStats() {
        return Stream.of(getActivePlayers()).map(player -> createSkaterRegularStats((Player2) player)).toList();
    }

    public List getActivePlayers() {
        return activePlayers;
    }

    // True when at least ten players of both lists have played playoff games this season.
    public boolean hasEnoughPlayoffGames() {
        // The count spans both lists, so nine qualifying players give false and ten give true.
        return Stream.concat(Stream.of(getActivePlayers()), Stream.of(getInactivePlayers()))
                .filter(player -> hasPlayoffGames((Player2) player))
                .count() >= 10L;
    }

}

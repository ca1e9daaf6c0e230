package app.stats2;

import app.deeplink2.OrdinalSuffixFormatter;
import app.deeplink2.RandomProvider;

import sports.game.TeamSide;

import graph.GoalieSeasonSplits;
import app.graph.GraphGoalieStatistics;
import app.graph.PlayerInfo;
import graph.SkaterSeasonSplits;
import app.graph.SkaterSeasonStats;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import localization.LocalizedStringSource;

import app.stats.PlayerStats;

import stream.FluentStream;

/**
 * Holds active and inactive players wrapped as Player objects. The list a player is in decides
 * which stat rows the getters build for it.
 */
public class PlayerRoster {

    private final List activePlayers;

    private final List inactivePlayers;

    /**
     * Both lists are converted once here, and later getters return these converted lists.
     */
    public PlayerRoster(final List activePlayers, final List inactivePlayers, final LocalizedStringSource localizer, final OrdinalSuffixFormatter ordinalFormatter, final RandomProvider random) {
        this.activePlayers = FluentStream.of(activePlayers).map(info -> createPlayer(localizer, ordinalFormatter, random, (PlayerInfo) info)).toList();
        this.inactivePlayers = FluentStream.of(inactivePlayers).map(info -> createPlayerCopy(localizer, ordinalFormatter, random, (PlayerInfo) info)).toList();
    }

    private static String getRandomActionShotUrl(final TeamSide teamSide, final Player player) {
        return player.getRandomActionShotImageUrl(teamSide);
    }

    private static PlayerStats createGoaliePlayoffStats(final Player player) {
        GoalieSeasonSplits goalieCurrentSeasonStatistics = player.getGoalieCurrentSeasonStatistics();
        // A missing season split gives a stats row whose getters return null, rather than dropping
        // the player.
        GraphGoalieStatistics statistics = goalieCurrentSeasonStatistics == null ? null : goalieCurrentSeasonStatistics.getPlayoff();
        return new GoaliePlayerStats(player, statistics);
    }

    private static PlayerStats createSkaterPlayoffStats(final Player player) {
        SkaterSeasonSplits skaterCurrentSeasonStatistics = player.getSkaterCurrentSeasonStatistics();
        SkaterSeasonStats statistics = skaterCurrentSeasonStatistics == null ? null : skaterCurrentSeasonStatistics.getPlayoff();
        return new SkaterPlayerStats(player, statistics);
    }

    private static PlayerStats createGoalieRegularStats(final Player player) {
        GoalieSeasonSplits goalieCurrentSeasonStatistics = player.getGoalieCurrentSeasonStatistics();
        GraphGoalieStatistics statistics = goalieCurrentSeasonStatistics == null ? null : goalieCurrentSeasonStatistics.getRegular();
        return new GoaliePlayerStats(player, statistics);
    }

    private static PlayerStats createSkaterRegularStats(final Player player) {
        SkaterSeasonSplits skaterCurrentSeasonStatistics = player.getSkaterCurrentSeasonStatistics();
        SkaterSeasonStats statistics = skaterCurrentSeasonStatistics == null ? null : skaterCurrentSeasonStatistics.getRegular();
        return new SkaterPlayerStats(player, statistics);
    }

    /**
     * Skater splits take precedence. When they exist, goalie splits are never checked, even if the
     * skater playoff entry is null. Zero or null games played count as no playoff games.
     */
    private static boolean hasPlayoffGames(final Player player) {
        SkaterSeasonSplits skaterCurrentSeasonStatistics = player.getSkaterCurrentSeasonStatistics();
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

    private static Player createPlayer(final LocalizedStringSource localizer, final OrdinalSuffixFormatter ordinalFormatter, final RandomProvider random, final PlayerInfo player) {
        return new Player(player, localizer, ordinalFormatter, random);
    }

    private static Player createPlayerCopy(final LocalizedStringSource localizer, final OrdinalSuffixFormatter ordinalFormatter, final RandomProvider random, final PlayerInfo player) {
        return new Player(player, localizer, ordinalFormatter, random);
    }

    /**
     * Active here means not injured, regardless of which list holds the player.
     */
    private static boolean isActive(final Player player) {
        return !player.isInjured();
    }

    /**
     * Takes one random URL per player, then distinct drops repeats shared between players. The
     * result can therefore change between calls.
     */
    private List collectActionShotUrls(final FluentStream stream, final TeamSide teamSide) {
        return stream.filter(player -> hasActionShotFor(teamSide, (Player) player))
                .map(player -> getRandomActionShotUrl(teamSide, (Player) player))
                .distinct()
                .toList();
    }

    /**
     * targetPlayerId must not be null, since equals is called on it.
     */
    private static boolean hasId(final String targetPlayerId, final Player player) {
        return targetPlayerId.equals(player.getId());
    }

    private static boolean hasTrackingId(final String targetPlayerTrackingId, final Player player) {
        return targetPlayerTrackingId.equals(player.getTrackingId());
    }

    private static boolean hasActionShotFor(final TeamSide side, final Player player) {
        return player.hasActionShot(side);
    }

    /**
     * Returns a flat, nonnull list of action shot image urls of the players who are not injured, for the specified team side. This list should contain no duplicates, but no guarantee is made regarding the order of these urls.
     */
    public List getActionShotUrls(final TeamSide teamSide) {
        return Collections.unmodifiableList(collectActionShotUrls(
                FluentStream.concat(FluentStream.of(activePlayers), FluentStream.of(inactivePlayers))
                        .filter(player -> isActive((Player) player)),
                teamSide));
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal.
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
    public Player findPlayerById(final String playerId) {
        // Returns null when no active player matches. Inactive players are never searched.
        return (Player) FluentStream.of(getActivePlayers()).filter(player -> hasId(playerId, (Player) player)).findFirst().orElse(null);
    }

    public Player findPlayerByNumber(final int jerseyNumber) {
        // Jersey 9 becomes "9" with no padding, so only an unpadded tracking id can match.
        return findPlayerByTrackingId(String.valueOf(jerseyNumber));
    }

    /**
     * Returns the first player in the list of active players whose `trackingId` matches the provided one. The tracking id of a player is the jersey number as a String.
     */
    public Player findPlayerByTrackingId(final String trackingId) {
        // Returns null when no active player matches. trackingId must not be null.
        return (Player) FluentStream.of(getActivePlayers()).filter(player -> hasTrackingId(trackingId, (Player) player)).findFirst().orElse(null);
    }

    public List getInactivePlayers() {
        return inactivePlayers;
    }

    public List getInactivePlayoffGoalieStats() {
        // Every inactive player gets a goalie row, whatever its position.
        return FluentStream.of(getInactivePlayers()).map(player -> createGoaliePlayoffStats((Player) player)).toList();
    }

    public List getActivePlayoffSkaterStats() {
        // Every active player gets a skater row, whatever its position.
        return FluentStream.of(getActivePlayers()).map(player -> createSkaterPlayoffStats((Player) player)).toList();
    }

    public List getInactiveRegularGoalieStats() {
        return FluentStream.of(getInactivePlayers()).map(player -> createGoalieRegularStats((Player) player)).toList();
    }

    public List getActiveRegularSkaterStats() {
        return FluentStream.of(getActivePlayers()).map(player -> createSkaterRegularStats((Player) player)).toList();
    }

    public List getActivePlayers() {
        return activePlayers;
    }

    // True when at least ten players of both lists have played playoff games this season.
    public boolean hasEnoughPlayoffGames() {
        // Counts players, not games: ten players with one playoff game each is enough.
        return FluentStream.concat(FluentStream.of(getActivePlayers()), FluentStream.of(getInactivePlayers()))
                .filter(player -> hasPlayoffGames((Player) player))
                .count() >= 10L;
    }

}

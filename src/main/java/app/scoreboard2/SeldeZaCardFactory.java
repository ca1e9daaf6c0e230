/*
 * Static helpers that turn predictor data into card view models: the first-goal scorer podium, the
 * vote split between the two teams, and a power-play or shorthanded label. buildFirstGoalStats
 * takes the first three player votes, and buildIconCard turns each into a visible player row, a
 * visible no-goal row, or a hidden blank slot. The class is abstract and has no instance members.
 */
package app.scoreboard2;

import te.ComponentFactory;
import app.button.IconSize;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.deeplink2.LocaleUtils;
import app.game.model.GameSummary;
import app.game.model.GameSummaryImpl;
import app.graph.PlayStrength;
import app.graph.PlayerVote;
import app.graph.PredictorGame2;
import app.model.state.TextModel;
import app.recycler.TeamHelper;
import app.stats2.Player2;
import app.stats2.PlayerRoster;
import app.teamcolors.ColorResolver;
import app.ui.scoring.SelectableRow;
import app.ui.scoring.SelectableRowModel;
import color.Color2;
import feed.predictor.PredictorItemModel;
import feed.predictor.PredictorMath;
import id.ImageResource;
import localization.LocalizedStringSource;

import java.util.List;

public abstract class SeldeZaCardFactory {


    /**
     * The order of getPlayersVotes is taken as the ranking, with no sorting here, so index 0 gets
     * rank 1. With fewer than three votes, the missing ranks get null and come back as hidden
     * cards. The vote list must not be null, because getPlayerAt calls size() on it.
     */
    static TitledButtonsModel buildFirstGoalStats(LocalizedStringSource localizedStringSource,
                                        PredictorGame2 predictorGame,
                                        PlayerRoster roster) {
        return ScorersViewModel.builder()
                .setTitle(ComponentFactory.createTextStyle(localizedStringSource.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PREDICTOR_STATS_FIRST_GOAL_TITLE)))
                .setFirstScorer(buildIconCard(localizedStringSource, 1, predictorGame.getTotalParticipations(), getPlayerAt(predictorGame.getPlayersVotes(), 0), roster))
                .setSecondScorer(buildIconCard(localizedStringSource, 2, predictorGame.getTotalParticipations(), getPlayerAt(predictorGame.getPlayersVotes(), 1), roster))
                .setThirdScorer(buildIconCard(localizedStringSource, 3, predictorGame.getTotalParticipations(), getPlayerAt(predictorGame.getPlayersVotes(), 2), roster))
                .build();
    }

    /**
     * Each team's percentage comes from its own votes over the same participation total, and its
     * color is resolved from its team code. The isHabs flag is set by a code match on either side,
     * while HabsAtHome is true only when the home team's code matches.
     */
    static GameSummary buildWinnerStats(LocalizedStringSource localizedStringSource, ColorResolver colorResolver, PredictorGame2 predictorGame) {
        Color2 awayTeamColor = colorResolver.resolve(predictorGame.getAwayTeam().getCode());
        Color2 homeTeamColor = colorResolver.resolve(predictorGame.getHomeTeam().getCode());
        int percentageAway = PredictorMath.percentOf(predictorGame.getAwayTeam().getTotalVotes(), predictorGame.getTotalParticipations());
        int percentageHome = PredictorMath.percentOf(predictorGame.getHomeTeam().getTotalVotes(), predictorGame.getTotalParticipations());
        PredictorItemModel awayTeam = PredictorItemModel.builder()
                .setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(predictorGame.getAwayTeam().getCode()), LocaleUtils.isFrenchRegion(localizedStringSource), false, IconSize.DEFAULT))
                .setPercentage(ComponentFactory.createTextStyleWithAction(PredictorMath.formatPercent(percentageAway), awayTeamColor))
                .setPercentageValue(percentageAway)
                .setTeamColor(awayTeamColor)
                .setIsSelected(false)
                .setIsHabs(TeamHelper.isHomeTeamCode(predictorGame.getAwayTeam().getCode()))
                .build();
        PredictorItemModel homeTeam = PredictorItemModel.builder()
                .setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoNameForCode(predictorGame.getHomeTeam().getCode()), LocaleUtils.isFrenchRegion(localizedStringSource), false, IconSize.DEFAULT))
                .setPercentage(ComponentFactory.createTextStyleWithAction(PredictorMath.formatPercent(percentageHome), homeTeamColor))
                .setPercentageValue(percentageHome)
                .setTeamColor(homeTeamColor)
                .setIsSelected(false)
                .setIsHabs(TeamHelper.isHomeTeamCode(predictorGame.getHomeTeam().getCode()))
                .build();
        // Neither team is marked selected, and the vote count gets an empty default text style.
        return GameSummaryImpl.builder()
                .setAwayTeam(awayTeam)
                .setHomeTeam(homeTeam)
                .setWinnerTitle(ComponentFactory.createTextStyle(localizedStringSource.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PREDICTOR_STATS_WINNER_TITLE)))
                .setVoteCount(ComponentFactory.createDefaultTextStyle())
                .setHabsAtHome(TeamHelper.isHomeTeamCode(predictorGame.getHomeTeam().getCode()))
                .build();
    }

    /**
     * Row for a vote that names no player: the no-goal icon and the localized label in upper case,
     * with setPlayer(false) and a default number text.
     */
    private static SelectableRow buildNoGoalPlaceholder(LocalizedStringSource localizedStringSource) {
        return SelectableRowModel.newBuilder()
                .setImage(ComponentFactory.createResourceImageFromIcon(ImageResource.PREDICTOR_NO_GOAL))
                .setSpecialIcon(ComponentFactory.createResourceImageDefault())
                .setHighlightedColor(ThemeColors.translucentBlue)
                .setStrokeColor(ThemeColors.translucentGreenAlt)
                .setEnabled(true)
                .setSelected(false)
                .setPlayer(false)
                .setNumber(ComponentFactory.createDefaultTextStyleFlat())
                .setName(ComponentFactory.createTextStyleWithAction(localizedStringSource.getString(LocalizedStringKey.PREDICTOR_NO_GOAL).toUpperCase(), ThemeColors.darkGray))
                .setTapAction(null)
                .build();
    }

    /**
     * Row for a known player, or a blank row when all three strings are empty for a hidden slot.
     * name is upper-cased, so it must not be null or toUpperCase throws NullPointerException.
     */
    private static SelectableRow buildPlayerPlaceholder(String headShotUrl, String number, String name) {
        return SelectableRowModel.newBuilder()
                .setImage(ComponentFactory.createRemoteImageNamed(headShotUrl, ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
                .setSpecialIcon(ComponentFactory.createResourceImageDefault())
                .setHighlightedColor(ThemeColors.translucentBlue)
                .setStrokeColor(ThemeColors.translucentGreenAlt)
                .setEnabled(true)
                .setSelected(false)
                .setPlayer(true)
                .setNumber(ComponentFactory.createTextStyleWithAction(number, ThemeColors.red))
                .setName(ComponentFactory.createTextStyleWithAction(name.toUpperCase(), ThemeColors.darkGray))
                .setTapAction(null)
                .build();
    }

    /**
     * Ranks 1 and 2 map to their own icons; any other rank, 0 and 4 included, gets the third icon.
     */
    private static ScorerViewModel buildIconCard(LocalizedStringSource localizedStringSource, int rank, int totalParticipations, PlayerVote playerVote, PlayerRoster roster) {
        ImageResource icon = null;
        if (rank == 1) {
            icon = ImageResource.ICN_FIRST;
        }
        else if (rank == 2) {
            icon = ImageResource.ICN_SECOND;
        }
        else {
            icon = ImageResource.ICN_THIRD;
        }
        // Both the vote and the roster are required. If either is null, or the roster has no
        // player for the id, control falls through to the hidden card at the end.
        if (playerVote != null && roster != null) {
            int votePercent = 0;
            // Guards against a non-positive participation total. With 0 participations the card
            // shows formatPercent(0).
            if (totalParticipations > 0) {
                votePercent = PredictorMath.percentOf(playerVote.getTotalVotes(), totalParticipations);
            }
            Integer playerId = playerVote.getExternalId();
            // A null external id marks the no-goal choice, which still yields a visible ranked
            // card rather than a hidden one.
            if (playerId == null) {
                return ScorerViewModelImpl.builder()
                        .setIcon(ComponentFactory.createResourceImageFromIcon(icon))
                        .setPlayer(buildNoGoalPlaceholder(localizedStringSource))
                        .setPercentage(ComponentFactory.createTextStyle(PredictorMath.formatPercent(votePercent)))
                        .setIsHidden(false)
                        .build();
            }
            else {
                // The external id is passed to findPlayerByNumber as the lookup value. A null
                // result falls through to the hidden card.
                Player2 player = roster.findPlayerByNumber(playerId);
                if (player != null) {
                    return ScorerViewModelImpl.builder()
                            .setIcon(ComponentFactory.createResourceImageFromIcon(icon))
                            .setPlayer(buildPlayerPlaceholder(player.getHeadShotCutImageUrl(), player.getNumberInString(), player.getLastName()))
                            .setPercentage(ComponentFactory.createTextStyle(PredictorMath.formatPercent(votePercent)))
                            .setIsHidden(false)
                            .build();
                }
            }
        }
        // Hidden fallback: a default icon, a blank player row and default percentage text, flagged
        // with setIsHidden(true).
        return ScorerViewModelImpl.builder()
                .setIcon(ComponentFactory.createResourceImageDefault())
                .setPlayer(buildPlayerPlaceholder("", "", ""))
                .setPercentage(ComponentFactory.createDefaultTextStyle())
                .setIsHidden(true)
                .build();
    }


    /**
     * Returns null for any index at or past the end instead of throwing. A negative index still
     * reaches get() and throws IndexOutOfBoundsException.
     */
    static PlayerVote getPlayerAt(List<PlayerVote> votes, int index) {
        if (votes.size() > index) {
            return votes.get(index);
        }
        return null;
    }

    /**
     * Returns null for a null vote instead of throwing.
     */
    static String getPlayerName(PlayerVote vote) {
        if (vote == null) {
            return null;
        }
        return vote.getName();
    }

    /**
     * Null-safe like getPlayerName: the vote's external id as text, the form of a first-goal response.
     */
    static String getPlayerId(PlayerVote vote) {
        if (vote == null || vote.getExternalId() == null) {
            return null;
        }
        return String.valueOf(vote.getExternalId());
    }

    /**
     * A null strength and any value other than POWER_PLAY or SHORTHANDED both yield the default
     * text style. Each of those two cases returns its own localized indicator.
     */
    public static TextModel getPowerPlayIndicator(LocalizedStringSource localizedStringSource, PlayStrength playStrength) {
        if (playStrength == null) {
            return ComponentFactory.createDefaultTextStyle();
        }
        switch (playStrength) {
            case POWER_PLAY:
                return ComponentFactory.createTextStyle(localizedStringSource.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PP_INDICATOR));
            case SHORTHANDED:
                return ComponentFactory.createTextStyle(localizedStringSource.getString(LocalizedStringKey.GAME_PLAY_BY_PLAY_PK_INDICATOR));
            default:
                return ComponentFactory.createDefaultTextStyle();
        }
    }
}

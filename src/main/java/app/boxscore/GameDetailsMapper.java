/*
 * Turns a game's scoring plays, shootout attempts and penalties into per-period list sections for
 * a game-details screen. The two package-visible builders walk periods 1 through the given count
 * and filter the plays for each period. For each period they append either a section of item
 * models or a titled empty row when that period has none. Playoff games get a section for every
 * period, while other games stop at four, with a fifth goal section holding shootout goals
 * instead. Titles and text come from the injected localized strings, ordinal formatter, time
 * formatter and team-code resolver, which all item builders share.
 */
package app.boxscore;

import app.model.section.ItemList;
import app.model.section.ItemListModel;
import app.model.section.PeriodItemModel;
import app.model.section.SectionType;
import app.model.section.ShootoutItemModel;
import app.model.section.SportItem;
import app.model.section.SportItemModel;

import app.graph.GameType;
import app.graph.GraphPlay;
import app.graph.GraphPlayer;
import app.graph.ScoringPlay;
import app.graph.ShootoutGoal;
import app.graph.ShotResult;
import app.graph.Team;

import te.ComponentFactory;
import app.button.IconSize;

import app.recycler.TeamHelper;

import app.scoreboard2.SeldeZaCardFactory;

import app.deeplink2.DateFormatter;
import app.deeplink2.LocaleUtils;
import app.deeplink2.OrdinalSuffixFormatter;

import app.match.model.MatchEvent;
import app.match.model.MatchEventViewModel;
import app.match.model.ItemListViewModel;

import app.model.state.TextModel;

import app.constants.LocalizedStringKey;

import id.ImageResource;

import app.teamcolors.ColorResolver;

import localization.LocalizedStringSource;

import util.ListUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameDetailsMapper {

    /**
     * Source of every localized string here; also passed to the locale check and the power-play
     * indicator helper.
     */
    private final LocalizedStringSource context;
    /**
     * Resolves a team code into the value attached to time text and shootout-score text.
     */
    private final ColorResolver resolver;
    /**
     * Formats the ordinal numbers used in period titles and playoff overtime titles.
     */
    private final OrdinalSuffixFormatter resources;
    /**
     * Formats a play's in-period time, given in seconds, for display.
     */
    private final DateFormatter numberFormatter;

    /**
     * Package-private; instances are built by GameDetailsMapperProvider from injected
     * dependencies.
     */
    GameDetailsMapper(LocalizedStringSource context, ColorResolver resolver, OrdinalSuffixFormatter resources,
                            DateFormatter numberFormatter) {
        this.context = context;
        this.resolver = resolver;
        this.resources = resources;
        this.numberFormatter = numberFormatter;
    }

    /**
     * Returns one goal section per shown period, in period order. A null period count yields an
     * empty list, and the game type only decides whether periods past the third are playoff
     * overtimes or regular overtime and shootout.
     */
    List<ItemList> buildGoalSections(Integer numberOfPeriods, List<ScoringPlay> scoringPlays, GameType gameType, List<ShootoutGoal> shootoutGoals, Team awayTeam, Team homeTeam) {
        List<ItemList> goalSections = new ArrayList<>();
        if (!(numberOfPeriods == null)) {
            for (int i = 1; i <= numberOfPeriods; i++) {
                // The list is passed in and grown in place, so when period five is reached the
                // shootout check sees the sections already added for periods one to four.
                addGoalsSection(i, gameType == GameType.PLAYOFF, scoringPlays, goalSections, shootoutGoals, awayTeam, homeTeam);
            }
        }
        return goalSections;
    }

    /**
     * Same period walk as the goal builder, but for penalties, producing the match-model list
     * type; outside the playoffs, periods after the fourth add nothing.
     */
    List<app.match.model.ItemList> buildPenaltySections(Integer numberOfPeriods, List<GraphPlay> penalties, GameType gameType) {
        List<app.match.model.ItemList> penaltySections = new ArrayList<>();
        if (!(numberOfPeriods == null)) {
            for (int i = 1; i <= numberOfPeriods; i++) {
                addPenaltiesSection(i, gameType == GameType.PLAYOFF, penalties, penaltySections);
            }
        }
        return penaltySections;
    }

    /**
     * Appends at most one section for the given period. For example, a regular game with five
     * periods yields three period sections, an overtime section and a shootout section; outside
     * the playoffs, periods past five add nothing.
     */
    private void addGoalsSection(int period, boolean isPlayoff, List<ScoringPlay> scoringPlays, List<ItemList> goalSections, List<ShootoutGoal> shootoutGoals, Team awayTeam, Team homeTeam) {
        // In a playoff game every period is played time, so each gets a goal section or a no-goals
        // row; in a regular game only periods one to four do.
        if (isPlayoff || period <= 4) {
            List<ScoringPlay> goalsInPeriod = goalsInPeriod(scoringPlays, period);
            String title = periodTitle(period, isPlayoff);
            if (!goalsInPeriod.isEmpty()) {
                goalSections.add(buildGoalSection(title, mapGoals(goalsInPeriod)));
            } else {
                goalSections.add(buildNoGoalsRow(title));
            }
        } else if (period == 5) {
            // Outside the playoffs the fifth period is the shootout
            if (ListUtils.isNotEmpty(goalSections)) {
                // The shootout title is uppercased and its items are only the scored attempts, so
                // a shootout with no goals still adds the section, with no items.
                goalSections.add(buildGoalSection(context.getString(LocalizedStringKey.GAME_SUMMARY_SHOOTOUT).toUpperCase(),
                        buildShootoutItems(shootoutGoals, awayTeam, homeTeam)));
            }
        }
    }

    /**
     * Mirrors addGoalsSection without a shootout branch.
     */
    private void addPenaltiesSection(int period, boolean isPlayoff, List<GraphPlay> penalties, List<app.match.model.ItemList> penaltySections) {
        if (isPlayoff || period <= 4) {
            List<GraphPlay> penaltiesInPeriod = penaltiesInPeriod(penalties, period);
            String title = periodTitle(period, isPlayoff);
            if (!penaltiesInPeriod.isEmpty()) {
                penaltySections.add(buildPenaltySection(title, penaltiesInPeriod));
            } else {
                penaltySections.add(buildNoPenaltiesRow(title));
            }
        }
    }

    /**
     * Builds one penalty row. With a player, the headshot, small team logo and time value come
     * from the player's team. With no player, the penalty's own team supplies the large logo and
     * the time value.
     */
    private MatchEvent buildPenaltyItem(GraphPlay p) {
        if (p.getGamePlayer() != null) {
            return MatchEventViewModel.builder()
                .setImage(ComponentFactory.createRemoteImageNamed(p.getGamePlayer().getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
                .setBigTeamLogo(ComponentFactory.createResourceImageDefault())
                .setPlayerName(ComponentFactory.createTextStyle(p.getGamePlayer().getName()))
                .setPenaltyInfo(penaltyDescription(p))
                .setTime(timeText(p.getPeriodTimeInSeconds(), p.getGamePlayer().getTeam().getCode()))
                .setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(p.getGamePlayer().getTeam()), LocaleUtils.isFrenchRegion(context),
                        false, IconSize.TWENTY_BY_TWENTY))
                .build();
        } else {
            // Bench penalty: no player, so the team logo takes the headshot's place
            return MatchEventViewModel.builder()
                    .setImage(ComponentFactory.createResourceImageDefault())
                    .setBigTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(p.getTeam()), LocaleUtils.isFrenchRegion(context),
                            false, IconSize.DEFAULT))
                    .setPlayerName(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.GAME_DETAILS_BENCH_PENALTIES)))
                    .setPenaltyInfo(penaltyDescription(p))
                    .setTime(timeText(p.getPeriodTimeInSeconds(), p.getTeam().getCode()))
                    .setTeamLogo(ComponentFactory.createResourceImageDefault())
                    .build();
        }
    }

    /**
     * Appends the duration as whole minutes and uppercases the result; for example, a two-minute
     * penalty reads as its description followed by "(2:00)".
     */
    private TextModel penaltyDescription(GraphPlay p) {
        return ComponentFactory.createTextStyle((p.getDescription() + " (" + p.getDurationInMinutes() + ":00)").toUpperCase());
    }

    /**
     * One goal row: headshot with the small-headshot placeholder, scorer with season tally,
     * assists, time resolved against the scorer's team code, team logo and play-strength
     * indicator. The scorer must be non-null, since its image and team are read unconditionally.
     */
    private SportItem buildGoalItem(ScoringPlay scoringPlay) {
        return SportItemModel.builder()
                .setPeriodItem(PeriodItemModel.builder()
                        .setImage(ComponentFactory.createRemoteImageNamed(scoringPlay.getScorer().getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
                        .setScorer(scorerText(scoringPlay.getScorer(), scoringPlay.getScorerSeasonGoalNumber()))
                        .setAssists(assistText(scoringPlay.getPrimaryAssist(), scoringPlay.getSecondaryAssist()))
                        .setTime(timeText(scoringPlay.getScoreTimeInSeconds(), scoringPlay.getScorer().getTeam().getCode()))
                        .setTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(scoringPlay.getScorer().getTeam()),
                                LocaleUtils.isFrenchRegion(context), false, IconSize.TWENTY_BY_TWENTY))
                        .setPlayStrength(SeldeZaCardFactory.getPowerPlayIndicator(context, scoringPlay.getPlayStrength()))
                        .build()
                )
                .setSectionType(SectionType.PERIOD)
                .build();
    }

    /**
     * Each row shows the shooter, both team logos and the running shootout score carried on the
     * goal itself. For example, a goal reporting 1 away and 2 home shows 1 beside the away logo
     * and 2 beside the home logo.
     */
    private SportItem buildShootoutGoalItem(ShootoutGoal shootoutGoal, Team awayTeam, Team homeTeam) {
            return SportItemModel.builder()
                    .setShootoutItem(ShootoutItemModel.builder()
                            .setImage(ComponentFactory.createRemoteImageNamed(shootoutGoal.getShooter().getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
                            .setScorerTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(shootoutGoal.getShooter().getTeam()), LocaleUtils.isFrenchRegion(context),
                                    false, IconSize.TWENTY_BY_TWENTY))
                            .setScorer(ComponentFactory.createTextStyle(shootoutGoal.getShooter().getName()))
                            .setResult(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.GAME_SUMMARY_SHOOTOUT_GOAL).toUpperCase()))
                            .setAwayTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(awayTeam), LocaleUtils.isFrenchRegion(context), false, IconSize.TWENTY_BY_TWENTY))
                            .setHomeTeamLogo(ComponentFactory.createNamedTeamLogo(TeamHelper.getLogoName(homeTeam), LocaleUtils.isFrenchRegion(context), false, IconSize.TWENTY_BY_TWENTY))
                            .setAwayTeamScore(ComponentFactory.createTextStyleWithAction(String.valueOf(shootoutGoal.getAwayTeamShootoutGoals()), resolver.resolve(awayTeam.getCode())))
                            .setHomeTeamScore(ComponentFactory.createTextStyleWithAction(String.valueOf(shootoutGoal.getHomeTeamShootoutGoals()), resolver.resolve(homeTeam.getCode())))
                            .build())
                    .setSectionType(SectionType.SHOOTOUT)
                    .build();
    }

    /**
     * Periods one to three use the numbered period title. Beyond that, playoffs count overtimes
     * from one, so period 5 gives ordinal 2 in the playoff-overtime title. Regular games use a
     * single unnumbered overtime title.
     */
    private String periodTitle(int ordinal, boolean isPlayoff) {
        return ordinal <= 3 ? context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_PERIOD_NAME, resources.formatOrdinal(ordinal, true))
                : isPlayoff ? context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_OVERTIME_PLAYOFF,
                resources.formatOrdinal(ordinal - 3, true)) : context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_OVERTIME);
    }

    /**
     * Shared by goal and penalty rows: formats the period time and attaches the value resolved for
     * the given team code.
     */
    private TextModel timeText(Integer time, String teamCode) {
        return ComponentFactory.createTextStyleWithAction(numberFormatter.formatPeriodTime(time), resolver.resolve(teamCode));
    }

    /**
     * Three outcomes: a primary alone gives that name, both give "PRIMARY, SECONDARY", and a
     * missing primary gives the localized no-assists text, with any secondary then ignored.
     */
    private TextModel assistText(GraphPlayer primary, GraphPlayer secondary) {
        if (primary != null && secondary == null) {
            return ComponentFactory.createTextStyle(primary.getName().toUpperCase());
        } else {
            // Reaching here with a non-null primary means the secondary is also non-null, so both
            // names can be read.
            return primary != null
                    ? ComponentFactory.createTextStyle((primary.getName() + ", " + secondary.getName()).toUpperCase())
                    : ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_NO_ASSISTS).toUpperCase());
        }
    }

    /**
     * A null or non-positive season goal number shows the name alone.
     */
    private TextModel scorerText(GraphPlayer scorer, Integer s) {
        if (s == null || s <= 0) {
            return ComponentFactory.createTextStyle(scorer.getName());
        } else {
            // The non-breaking space keeps the count on the same line as the name; for example, a
            // 12th goal reads as the name then "(12)".
            return ComponentFactory.createTextStyle((scorer.getName() + "\u00A0(" + s + ")"));
        }
    }

    /**
     * Keeps the input order of the period's scoring plays.
     */
    private List<SportItem> mapGoals(List<ScoringPlay> goals) {
        return Stream.of(goals).map(this::buildGoalItem).toList();
    }

    private List<SportItem> buildShootoutItems(List<ShootoutGoal> shootoutGoals, Team awayTeam, Team homeTeam) {
        // Any attempt whose result is not a goal is dropped, so only goals reach the shootout
        // section, in their given order.
        return Stream.of(shootoutGoals).filter(GameDetailsMapper::isGoal).map(shootoutGoal -> createShootoutGoalItem(awayTeam,
                homeTeam, shootoutGoal)).toList();
    }

    private SportItem createShootoutGoalItem(Team awayTeam, Team homeTeam, ShootoutGoal shootoutGoal) {
        return buildShootoutGoalItem(shootoutGoal, awayTeam,
                homeTeam);
    }

    /**
     * Row for a period without goals: an uppercased title, no items, and the localized no-goals
     * text as the empty view.
     */
    private ItemList buildNoGoalsRow(String title) {
        return ItemListModel.builder()
                .setTitle(ComponentFactory.createTextStyle(title.toUpperCase()))
                .setEmptyView(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_NO_GOALS).toUpperCase()))
                .setItems(Collections.emptyList())
                .build();
    }

    /**
     * Penalty counterpart of the no-goals row, built from the match-model list type.
     */
    private app.match.model.ItemList buildNoPenaltiesRow(String title) {
        return ItemListViewModel.builder()
                .setTitle(ComponentFactory.createTextStyle(title.toUpperCase()))
                .setEmptyView(ComponentFactory.createTextStyle(context.getString(LocalizedStringKey.GAME_DETAILS_PENALTY_NO_PENALTIES).toUpperCase()))
                .setItems(Collections.emptyList())
                .build();
    }

    /**
     * Used for periods with goals and for the shootout; the empty view is only the default text
     * style.
     */
    private ItemList buildGoalSection(String title, List<SportItem> sportItem) {
        return ItemListModel.builder()
                .setTitle(ComponentFactory.createTextStyle(title.toUpperCase()))
                .setEmptyView(ComponentFactory.createDefaultTextStyle())
                .setItems(sportItem)
                .build();
    }
    /**
     * Same shape for penalties, mapping each play to a row in input order.
     */
    private app.match.model.ItemList buildPenaltySection(String title, List<GraphPlay> penalties) {
        return ItemListViewModel.builder()
                .setTitle(ComponentFactory.createTextStyle(title.toUpperCase()))
                .setEmptyView(ComponentFactory.createDefaultTextStyle())
                .setItems(mapPenalties(penalties))
                .build();
    }

    private List<MatchEvent> mapPenalties(List<GraphPlay> penalties) {
        return Stream.of(penalties).map(this::buildPenaltyItem).toList();
    }

    /**
     * Filters by exact period number, so plays whose period falls outside the walked range appear
     * in no section.
     */
    private static List<GraphPlay> penaltiesInPeriod(List<GraphPlay> plays, int ordinal) {
        return Stream.of(plays).filter(p -> isPenaltyInPeriod(ordinal, p)).toList();
    }

    private static List<ScoringPlay> goalsInPeriod(List<ScoringPlay> plays, int ordinal) {
        return Stream.of(plays).filter(p -> isGoalInPeriod(ordinal, p)).toList();
    }

    private static boolean isGoalInPeriod(int ordinal, ScoringPlay p) {
        return p.getPeriod() == ordinal;
    }

    /**
     * Only a GOAL result counts; every other shot result is excluded.
     */
    private static boolean isGoal(ShootoutGoal shootoutGoal) {
        return shootoutGoal.getResult() == ShotResult.GOAL;
    }

    private static boolean isPenaltyInPeriod(int ordinal, GraphPlay p) {
        return p.getPeriod() == ordinal;
    }

}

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
import app.match.model.MatchEventList;
import app.match.model.MatchEventViewModel;
import app.match.model.ItemListViewModel;

import app.model.state.TextModel;

import app.constants.LocalizedStringKey;

import id.ImageResource;

import app.teamcolors.ColorResolver;

import localization.LocalizedStringSource;

import util.ListUtils;

import app.stream.FluentStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns scoring plays and penalties into one titled section per period. A period with nothing in
 * it still gets a section, carrying a "no goals" or "no penalties" subtitle.
 */
public class GameDetailsMapper {

    private final LocalizedStringSource context;
    private final ColorResolver resolver;
    private final OrdinalSuffixFormatter resources;
    private final DateFormatter numberFormatter;

    GameDetailsMapper(LocalizedStringSource context, ColorResolver resolver, OrdinalSuffixFormatter resources,
                            DateFormatter numberFormatter) {
        this.context = context;
        this.resolver = resolver;
        this.resources = resources;
        this.numberFormatter = numberFormatter;
    }

    /**
     * A null period count yields an empty list. Otherwise periods are visited in order from 1, so
     * section order follows period order.
     */
    List<ItemList> buildGoalSections(Integer numberOfPeriods, List<ScoringPlay> scoringPlays, GameType gameType, List<ShootoutGoal> shootoutGoals, Team awayTeam, Team homeTeam) {
        List<ItemList> goalSections = new ArrayList<>();
        if (!(numberOfPeriods == null)) {
            for (int i = 1; i <= numberOfPeriods; i++) {
                // Only PLAYOFF counts as playoff. Every other game type uses the regular-season
                // layout, with a single overtime and a shootout.
                addGoalsSection(i, gameType == GameType.PLAYOFF, scoringPlays, goalSections, shootoutGoals, awayTeam, homeTeam);
            }
        }
        return goalSections;
    }

    /**
     * Same period walk as the goals, but a regular-season period 5 adds nothing, because the
     * shootout has no penalty section.
     */
    List<MatchEventList> buildPenaltySections(Integer numberOfPeriods, List<GraphPlay> penalties, GameType gameType) {
        List<MatchEventList> penaltySections = new ArrayList<>();
        if (!(numberOfPeriods == null)) {
            for (int i = 1; i <= numberOfPeriods; i++) {
                addPenaltiesSection(i, gameType == GameType.PLAYOFF, penalties, penaltySections);
            }
        }
        return penaltySections;
    }

    /**
     * In playoffs every period gets a section. In the regular season periods 1 to 4 do (4 being
     * overtime), period 5 becomes the shootout, and any later period is skipped.
     */
    private void addGoalsSection(int period, boolean isPlayoff, List<ScoringPlay> scoringPlays, List<ItemList> goalSections, List<ShootoutGoal> shootoutGoals, Team awayTeam, Team homeTeam) {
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
                // Reaching period 5 means periods 1 to 4 have each added a section, so the
                // shootout always follows them. Only the goals are listed, with no "no goals" row.
                goalSections.add(buildGoalSection(context.getString(LocalizedStringKey.GAME_SUMMARY_SHOOTOUT).toUpperCase(),
                        buildShootoutItems(shootoutGoals, awayTeam, homeTeam)));
            }
        }
    }

    /**
     * Outside the playoffs, periods past 4 add no section.
     */
    private void addPenaltiesSection(int period, boolean isPlayoff, List<GraphPlay> penalties, List<MatchEventList> penaltySections) {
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
     * A play without a game player is a bench penalty. Its team and time colour come from the
     * play's own team instead of the player's.
     */
    private MatchEvent buildPenaltyItem(GraphPlay p) {
        if (p.getGamePlayer() != null) {
            return MatchEventViewModel.builder()
                .headshot(ComponentFactory.image(p.getGamePlayer().getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
                .teamImage(ComponentFactory.emptyImage())
                .name(ComponentFactory.text(p.getGamePlayer().getName()))
                .description(penaltyDescription(p))
                .time(timeText(p.getPeriodTimeInSeconds(), p.getGamePlayer().getTeam().getCode()))
                .teamLogo(ComponentFactory.teamLogo(TeamHelper.logoUrl(p.getGamePlayer().getTeam()), LocaleUtils.isDarkTheme(context),
                        false, IconSize.TWENTY_BY_TWENTY))
                .build();
        } else {
            // Bench penalty: no player, so the team logo takes the headshot's place
            return MatchEventViewModel.builder()
                    .headshot(ComponentFactory.emptyImage())
                    .teamImage(ComponentFactory.teamLogo(TeamHelper.logoUrl(p.getTeam()), LocaleUtils.isDarkTheme(context),
                            false, IconSize.DEFAULT))
                    .name(ComponentFactory.text(context.getString(LocalizedStringKey.GAME_DETAILS_BENCH_PENALTIES)))
                    .description(penaltyDescription(p))
                    .time(timeText(p.getPeriodTimeInSeconds(), p.getTeam().getCode()))
                    .teamLogo(ComponentFactory.emptyImage())
                    .build();
        }
    }

    /**
     * The duration is shown as whole minutes, so a duration of 2 reads "(2:00)". The whole line is
     * upper-cased.
     */
    private TextModel penaltyDescription(GraphPlay p) {
        return ComponentFactory.text((p.getDescription() + " (" + p.getDurationInMinutes() + ":00)").toUpperCase());
    }

    /**
     * The time and logo are coloured by the scorer's team, not the team that was scored on.
     */
    private SportItem buildGoalItem(ScoringPlay scoringPlay) {
        return SportItemModel.builder()
                .periodItem(PeriodItemModel.builder()
                        .headshot(ComponentFactory.image(scoringPlay.getScorer().getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
                        .scorer(scorerText(scoringPlay.getScorer(), scoringPlay.getScorerSeasonGoalNumber()))
                        .assists(assistText(scoringPlay.getPrimaryAssist(), scoringPlay.getSecondaryAssist()))
                        .time(timeText(scoringPlay.getScoreTimeInSeconds(), scoringPlay.getScorer().getTeam().getCode()))
                        .teamLogo(ComponentFactory.teamLogo(TeamHelper.logoUrl(scoringPlay.getScorer().getTeam()),
                                LocaleUtils.isDarkTheme(context), false, IconSize.TWENTY_BY_TWENTY))
                        .strength(SeldeZaCardFactory.strengthText(context, scoringPlay.getPlayStrength()))
                        .build()
                )
                .type(SectionType.PERIOD)
                .build();
    }

    /**
     * Each item carries the away and home shootout tallies from that goal. A sequence of items
     * therefore shows the running shootout score.
     */
    private SportItem buildShootoutGoalItem(ShootoutGoal shootoutGoal, Team awayTeam, Team homeTeam) {
            return SportItemModel.builder()
                    .shootoutItem(ShootoutItemModel.builder()
                            .headshot(ComponentFactory.image(shootoutGoal.getShooter().getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
                            .teamLogo(ComponentFactory.teamLogo(TeamHelper.logoUrl(shootoutGoal.getShooter().getTeam()), LocaleUtils.isDarkTheme(context),
                                    false, IconSize.TWENTY_BY_TWENTY))
                            .shooterName(ComponentFactory.text(shootoutGoal.getShooter().getName()))
                            .resultText(ComponentFactory.text(context.getString(LocalizedStringKey.GAME_SUMMARY_SHOOTOUT_GOAL).toUpperCase()))
                            .awayLogo(ComponentFactory.teamLogo(TeamHelper.logoUrl(awayTeam), LocaleUtils.isDarkTheme(context), false, IconSize.TWENTY_BY_TWENTY))
                            .homeLogo(ComponentFactory.teamLogo(TeamHelper.logoUrl(homeTeam), LocaleUtils.isDarkTheme(context), false, IconSize.TWENTY_BY_TWENTY))
                            .awayScore(ComponentFactory.coloredText(String.valueOf(shootoutGoal.getAwayTeamShootoutGoals()), resolver.getTeamColor(awayTeam.getCode())))
                            .homeScore(ComponentFactory.coloredText(String.valueOf(shootoutGoal.getHomeTeamShootoutGoals()), resolver.getTeamColor(homeTeam.getCode())))
                            .build())
                    .type(SectionType.SHOOTOUT)
                    .build();
    }

    /**
     * Periods 1 to 3 are named with their ordinal. In playoffs, overtimes are numbered from 1, so
     * period 5 is the 2nd overtime. A regular-season period 4 or later gets the plain overtime
     * title.
     */
    private String periodTitle(int ordinal, boolean isPlayoff) {
        return ordinal <= 3 ? context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_PERIOD_NAME, resources.formatOrdinal(ordinal, true))
                : isPlayoff ? context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_OVERTIME_PLAYOFF,
                resources.formatOrdinal(ordinal - 3, true)) : context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_OVERTIME);
    }

    /**
     * The time is coloured with the given team's colour, so callers pass the team that made the
     * play.
     */
    private TextModel timeText(Integer time, String teamCode) {
        return ComponentFactory.coloredText(numberFormatter.formatPeriodTime(time), resolver.getTeamColor(teamCode));
    }

    /**
     * With one assist only the primary is shown, and with two they are joined as "PRIMARY,
     * SECONDARY". When there is no primary, the no-assists text is shown even if a secondary is
     * present.
     */
    private TextModel assistText(GraphPlayer primary, GraphPlayer secondary) {
        if (primary != null && secondary == null) {
            return ComponentFactory.text(primary.getName().toUpperCase());
        } else {
            return primary != null
                    ? ComponentFactory.text((primary.getName() + ", " + secondary.getName()).toUpperCase())
                    : ComponentFactory.text(context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_NO_ASSISTS).toUpperCase());
        }
    }

    /**
     * A missing or non-positive season goal number shows the name alone. Otherwise 12 gives "Name
     * (12)", where the non-breaking space keeps the count on the name's line.
     */
    private TextModel scorerText(GraphPlayer scorer, Integer s) {
        if (s == null || s <= 0) {
            return ComponentFactory.text(scorer.getName());
        } else {
            return ComponentFactory.text((scorer.getName() + "\u00A0(" + s + ")"));
        }
    }

    private List<SportItem> mapGoals(List<ScoringPlay> goals) {
        return FluentStream.of(goals).map(this::buildGoalItem).toList();
    }

    /**
     * Missed attempts are dropped, so only goals appear, in their input order.
     */
    private List<SportItem> buildShootoutItems(List<ShootoutGoal> shootoutGoals, Team awayTeam, Team homeTeam) {
        return FluentStream.of(shootoutGoals).filter(GameDetailsMapper::isGoal).map(shootoutGoal -> createShootoutGoalItem(awayTeam,
                homeTeam, shootoutGoal)).toList();
    }

    private SportItem createShootoutGoalItem(Team awayTeam, Team homeTeam, ShootoutGoal shootoutGoal) {
        return buildShootoutGoalItem(shootoutGoal, awayTeam,
                homeTeam);
    }

    private ItemList buildNoGoalsRow(String title) {
        return ItemListModel.builder()
                .title(ComponentFactory.text(title.toUpperCase()))
                .subtitle(ComponentFactory.text(context.getString(LocalizedStringKey.GAME_DETAILS_GOALS_NO_GOALS).toUpperCase()))
                .items(Collections.emptyList())
                .build();
    }

    private MatchEventList buildNoPenaltiesRow(String title) {
        return ItemListViewModel.builder()
                .title(ComponentFactory.text(title.toUpperCase()))
                .subtitle(ComponentFactory.text(context.getString(LocalizedStringKey.GAME_DETAILS_PENALTY_NO_PENALTIES).toUpperCase()))
                .items(Collections.emptyList())
                .build();
    }

    /**
     * The title is upper-cased here, so callers may pass titles in any case.
     */
    private ItemList buildGoalSection(String title, List<SportItem> sportItem) {
        return ItemListModel.builder()
                .title(ComponentFactory.text(title.toUpperCase()))
                .subtitle(ComponentFactory.emptyText())
                .items(sportItem)
                .build();
    }
    private MatchEventList buildPenaltySection(String title, List<GraphPlay> penalties) {
        return ItemListViewModel.builder()
                .title(ComponentFactory.text(title.toUpperCase()))
                .subtitle(ComponentFactory.emptyText())
                .items(mapPenalties(penalties))
                .build();
    }

    private List<MatchEvent> mapPenalties(List<GraphPlay> penalties) {
        return FluentStream.of(penalties).map(this::buildPenaltyItem).toList();
    }

    /**
     * Filtering keeps the input order, so penalties in a period appear as they are listed.
     */
    private static List<GraphPlay> penaltiesInPeriod(List<GraphPlay> plays, int ordinal) {
        return FluentStream.of(plays).filter(p -> isPenaltyInPeriod(ordinal, p)).toList();
    }

    /**
     * Filtering keeps the input order, so goals in a period appear as they are listed.
     */
    private static List<ScoringPlay> goalsInPeriod(List<ScoringPlay> plays, int ordinal) {
        return FluentStream.of(plays).filter(p -> isGoalInPeriod(ordinal, p)).toList();
    }

    private static boolean isGoalInPeriod(int ordinal, ScoringPlay p) {
        return p.getPeriod() == ordinal;
    }

    private static boolean isGoal(ShootoutGoal shootoutGoal) {
        return shootoutGoal.getResult() == ShotResult.GOAL;
    }

    private static boolean isPenaltyInPeriod(int ordinal, GraphPlay p) {
        return p.getPeriod() == ordinal;
    }

}

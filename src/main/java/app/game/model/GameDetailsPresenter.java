/*
 * Drives a single game's detail screen. The constructor builds every sub-model once: the header
 * banner, two team rows, the upcoming-game card, the score card, the loading indicator and the
 * error row. updateGame and showGame then fill those sub-models from a Game, and setState leaves
 * at most one of the upcoming card, score card, error row or loading indicator visible. For
 * regular-season games, the header text comes from a schedule list loaded asynchronously; other
 * game types get a season label instead. The view is reached only through a WeakRef installed by
 * setView, and the retry and ticket actions do nothing once it is gone.
 */
package app.game.model;

import te.ComponentFactory;
import app.button.ErrorItem;
import app.button.IconSize;
import app.button.LoadingIndicator;
import app.constants.LocalizedStringKey;
import app.calendar2.CalendarUtils;
import app.deeplink2.DateFormatter;
import app.deeplink2.EmptyCallback;
import app.deeplink2.HtmlUtils;
import app.deeplink2.LocaleUtils;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.game2.Game;
import app.graph.GameSummary;
import app.graph.GameType;
import app.graph.PeriodTeamStatistics;
import app.graph.ScheduledEvent;
import app.graph.Score;
import app.graph.StatusCode;
import app.graph.Team;
import app.recycler.TeamHelper;
import app.repository.ResourceFactory;
import id.ImageResource;
import action.Action;
import action.CallbackAction;
import sports.game.PeriodUtils;
import sports.game.TeamSide;
import time.Clock;
import ref.WeakRef;
import localization.LocalizedStringSource;
import com.annimon.stream.Stream;
import com.dralanor.scratch.core.connectivity.ConnectivityService;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class GameDetailsPresenter extends GameListModel
{
    /**
     * Starts as an empty WeakRef, and setView replaces it; both action callbacks check get() for
     * null before using the view.
     */
    private WeakRef viewRef;
    private final ConnectivityService connectivity;
    private final DateFormatter formatter;
    private final Clock clock;
    private final LocalizedStringSource localizer;
    private final ResourceFactory dataService;
    private final time.DateFormatter timeFormat;
    private final time.DateFormatter dateFormat;
    /**
     * Set to true once refreshFromGame has shown a final score or an upcoming card; onLoadFailed
     * reads it so that this content is kept instead of switching to the error row.
     */
    private boolean hasData;
    /**
     * Read at bind time by updateScoreVisibility and bindGameState; setScoresEnabled changes it
     * without rebinding, so it only takes effect on the next update.
     */
    private boolean refreshEnabled;
    /**
     * Cached by bindGameState from game.isInProgress() and exposed through isInProgress().
     */
    private boolean inProgress;
    /**
     * Null until refreshFromGame or showGame first sees a game.
     */
    private String gameId;

    public GameDetailsPresenter(
    ConnectivityService connectivity,
    Clock clock,
    DateFormatter formatter,
    LocalizedStringSource localizer,
    ResourceFactory dataService)
    {
        refreshEnabled = true;
        inProgress = false;
        gameId = null;
        viewRef = new WeakRef();
        this.connectivity = connectivity;
        this.clock = clock;
        this.formatter = formatter;
        this.localizer = localizer;
        this.dataService = dataService;
        // Both formatters are built once from localized patterns; later binds reuse them for start
        // times and long dates.
        timeFormat = formatter.createDefaultFormatter(localizer.getString(LocalizedStringKey.TIME_FORMAT));
        dateFormat = formatter.createDefaultFormatter(localizer.getString(LocalizedStringKey.DATE_FORMAT_LONG_SHORT_DAY));
        // Creates all sub-models in one edit()...apply() chain; the error row carries the generic
        // message, an alert icon and an upper-cased retry label bound to createRetryAction.
        edit().setHeader(createOfflineBanner()).setAwayTeam(createHeader()).setHomeTeam(createHeader()).setUpcomingGame(createTicketingButton()).setStartedGame(createScoreCard()).setLoadingIndicator(ComponentFactory.createNegatedState(true)).setError(ComponentFactory.createImageTextRowWithSubtitle(localizer.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), ImageResource.ICN_COMMON_ALERT, true, localizer.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(), createRetryAction())).apply();
        // Leaves only the loading indicator visible until a game is bound.
        setState(GameState.LOADING);
    }

    /**
     * Subscribes to the first emission of the basic data source; the handler receives this
     * presenter back as its second argument instead of reading it from the enclosing scope.
     */
    private void loadGameDetails(final Game game)
    {
        dataService.createBasicSource().data().first().subscribe(new ValidatedPairEventHandler(getEventSource(), this) {

            @Override
            protected void handleValidated(Object response, Object presenter)
            {
                onResult((ResultState)response, (GameDetailsPresenter)presenter);
            }

            protected void onResult(ResultState response, GameDetailsPresenter presenter)
            {
                final List data = (List)response.getData();
                // A failed or null result leaves the header text as it was, and no error state is
                // shown.
                if (response.isSuccess() && data != null)
                {
                    GameDetailsPresenter.updateGameNumber(presenter, data, game);
                    return;
                } else
                {
                    return;
                }
            }

        });
    }

    /**
     * Runs both binding paths in order. For an ended game that has both a final score and a box
     * score, refreshFromGame binds the final score first, and showGame then overwrites the score
     * texts with the box-score values.
     */
    public void updateGame(Game game)
    {
        refreshFromGame(game);
        showGame(game);
    }

    /**
     * Picks one case. An in-progress game binds shot totals and clears hasData. An ended game with
     * a final score shows that score and sets hasData. A game whose start is still in the future
     * shows the upcoming card and sets hasData. Any other game, for example an ended game without
     * a final score, changes nothing here.
     */
    public void refreshFromGame(Game game)
    {
        gameId = game.getId();
        Score finalScore = game.getFinalScore();
        final Calendar now = CalendarUtils.createCalendar(localizer, clock);
        if (game.isInProgress())
        {
            bindGameInfo(game, true);
            hasData = false;
        } else
        {
            if (game.isEnded() && finalScore != null)
            {
                showFinalScore(game, finalScore.getAwayTeamScore(), finalScore.getHomeTeamScore());
                hasData = true;
                return;
            }
            // Example: a game starting at 19:00 while the clock reads 18:30 takes the
            // upcoming-card path.
            if (now.getTime().before(game.getStartsAt()))
            {
                showUpcomingGame(game);
                hasData = true;
                return;
            }
        }
    }

    /**
     * Checks in order: an expired period clock gives the end-of-period text, then shootout, then
     * overtime (numbered through overtimePeriodIndex when isDelayed is true), then the plain
     * period number. The result is upper-cased into the score card's info text.
     */
    private void showGameHeader(Game game, GameSummary summary)
    {
        String headerText;
        if (PeriodUtils.isPeriodClockExpired(summary))
        {
            headerText = getGameHeaderText(game, summary);
        } else
        {
            if (PeriodUtils.isShootoutPeriod(game, summary))
            {
                headerText = localizer.getString(LocalizedStringKey.GAME_HEADER_SHOOTOUT);
            } else
            {
                if (PeriodUtils.isOvertime(game, summary))
                {
                    if (game.isDelayed())
                    {
                        headerText = localizer.getString(LocalizedStringKey.GAME_HEADER_OT_PLAYOFFS, String.valueOf(PeriodUtils.overtimePeriodIndex(game, summary)));
                    } else
                    {
                        headerText = localizer.getString(LocalizedStringKey.GAME_HEADER_OT);
                    }
                } else
                {
                    final Integer period = summary.getCurrentPeriod();
                    if (period != null)
                    {
                        headerText = localizer.getString(LocalizedStringKey.GAME_HEADER_PERIOD, String.valueOf(period));
                    } else
                    {
                        // With no current period, the empty string clears the info text and keeps
                        // the toUpperCase call below valid.
                        headerText = "";
                    }
                }
            }

        }
        ComponentFactory.setTextValue(getStartedGame().getInfo(), headerText.toUpperCase());
    }

    /**
     * Called only for non-REGULAR games, so the default branch covers every type other than
     * PRE_SEASON and PLAYOFF.
     */
    private void showSeasonHeader(GameType gameType)
    {
        final String headerText;
        switch (gameType)
        {
            case PRE_SEASON: 
                headerText = localizer.getString(LocalizedStringKey.GAME_DETAILS_HEADER_PRE_SEASON).toUpperCase();
                break;

            case PLAYOFF: 
                headerText = localizer.getString(LocalizedStringKey.GAME_DETAILS_HEADER_PLAYOFFS).toUpperCase();
                break;

            default: 
                headerText = localizer.getString(LocalizedStringKey.GAME_DETAILS_HEADER_REGULAR_SEASON).toUpperCase();
                break;
        }
        ComponentFactory.setTextValue(getHeader().getGameInfo(), headerText.toUpperCase());
    }

    /**
     * When scores are hidden or refresh is disabled, the flag is set to true on the live
     * indicator, the offline indicator and the offline label. Otherwise the no-internet branch
     * sets it to false on the offline pair and to true on the live indicator, and the connected
     * branch does the reverse.
     */
    private void updateScoreVisibility(boolean showScore)
    {
        if (!showScore || !refreshEnabled)
        {
            ComponentFactory.setBoxFlag(getHeader().getLiveGameIndicator(), true);
            ComponentFactory.setBoxFlag(getHeader().getOfflineGameIndicator(), true);
            ComponentFactory.setTextFlag(getHeader().getOfflineLabel(), true);
            return;
        }
        // Connectivity is read once per call, so a change in connection only shows after the next
        // bind.
        if (connectivity.getConnectionType() == ConnectivityService.ConnectionType.NO_INTERNET)
        {
            ComponentFactory.setBoxFlag(getHeader().getLiveGameIndicator(), true);
            ComponentFactory.setBoxFlag(getHeader().getOfflineGameIndicator(), false);
            ComponentFactory.setTextFlag(getHeader().getOfflineLabel(), false);
        } else
        {
            ComponentFactory.setBoxFlag(getHeader().getLiveGameIndicator(), false);
            ComponentFactory.setBoxFlag(getHeader().getOfflineGameIndicator(), true);
            ComponentFactory.setTextFlag(getHeader().getOfflineLabel(), true);
        }
    }

    /**
     * Fills each team's info row (records or shot totals) first, then its logo and name.
     */
    private void bindGameInfo(Game game, boolean showScore)
    {
        bindBoxScoreStats(game, showScore);
        bindTeam(getAwayTeam(), game.getAwayTeam());
        bindTeam(getHomeTeam(), game.getHomeTeam());
    }

    /**
     * Regular-season games start the asynchronous game-number lookup, and other types get the
     * season label at once. Venue and indicators are then set, followed by either the period
     * header for a live game with a box score or the long start date for an ended game.
     */
    private void bindGameState(Game game)
    {
        final GameSummary summary = game.getBoxScore();
        inProgress = game.isInProgress();
        if (game.getType() == GameType.REGULAR)
        {
            loadGameDetails(game);
        } else
        {
            showSeasonHeader(game.getType());
        }
        // game.getLocation() must be non-null, because it is upper-cased directly.
        ComponentFactory.setTextValue(getHeader().getVenue(), game.getLocation().toUpperCase());
        updateScoreVisibility(inProgress);
        ComponentFactory.setTextFlag(getHeader().getGameInfo(), inProgress && refreshEnabled);
        if (inProgress && summary != null)
        {
            showGameHeader(game, summary);
        } else
        {
            if (game.isEnded())
            {
                ComponentFactory.setTextValue(getStartedGame().getInfo(), formatter.formatDate(dateFormat, game.getStartsAt()).toUpperCase());
                return;
            }
        }
    }

    private void updateTicketingButton(final Game game)
    {
        boolean hideTicketingButton;
        if (game.getTicketingEventId() != null && game.getState() == TeamSide.HOME)
        {
            hideTicketingButton = true;
        } else
        {
            hideTicketingButton = false;
        }
        ComponentFactory.setButtonVisible(getUpcomingGame().getTicketsButton(), !hideTicketingButton);
        if (hideTicketingButton)
        {
            ComponentFactory.setButtonHandler(getUpcomingGame().getTicketsButton(), createTicketingAction(game));
        }
    }

    /**
     * The action holds this presenter as its target and reaches the view only through the weak
     * reference, so a collected view makes the click do nothing.
     */
    private Action createTicketingAction(final Game game)
    {
        return new CallbackAction(this){

            @Override
            protected void execute(Object target)
            {
                onExecute((GameDetailsPresenter)target);
            }

            protected void onExecute(GameDetailsPresenter presenter)
            {
                final GameDetailsView view = (GameDetailsView)GameDetailsPresenter.getViewRef(presenter).get();
                if (view == null)
                {
                    return;
                }
                view.showGame(game);
            }

        };
    }

    /**
     * Clears the logo's image flag before naming the logo resource that TeamHelper derives from
     * the team.
     */
    private void bindTeam(TeamItem teamHeader, Team team)
    {
        ComponentFactory.setImageFlag(teamHeader.getLogo(), false);
        ComponentFactory.setImageNameAsNamed(teamHeader.getLogo(), TeamHelper.getLogoName(team));
        ComponentFactory.setTextValue(teamHeader.getName(), team.getName());
    }

    private void bindTeamRecords(Game game)
    {
        ComponentFactory.setTextValue(getAwayTeam().getInfo(), localizer.getString(LocalizedStringKey.TEAM_RECORD, TeamHelper.getRecord(game.getAwayTeam())));
        ComponentFactory.setTextValue(getHomeTeam().getInfo(), localizer.getString(
            LocalizedStringKey.TEAM_RECORD, TeamHelper.getRecord(game.getHomeTeam())));
    }

    /**
     * When not in progress, each team row shows its record. During play it shows shot totals, or a
     * single space in both rows when there is no box score or no per-period statistics.
     */
    private void bindBoxScoreStats(Game game, boolean inProgress)
    {
        final GameSummary summary = game.getBoxScore();
        List statisticsList;
        if (summary == null)
        {
            statisticsList = null;
        } else
        {
            statisticsList = summary.getPeriodStatistics();
        }
        if (!inProgress)
        {
            bindTeamRecords(game);
        } else
        {
            if (summary == null || statisticsList == null)
            {
                ComponentFactory.setTextValue(getAwayTeam().getInfo(), " ");
                ComponentFactory.setTextValue(getHomeTeam().getInfo(), " ");
                return;
            }
            bindShotTotals(statisticsList);
        }
    }

    /**
     * Each total is a reduce starting at 0. Example: away shots of 10, 8 and 12 over three periods
     * give 30. The string key is derived from GAME_HEADER_SHOT and that total through
     * HtmlUtils.indexedKey.
     */
    private void bindShotTotals(List periods)
    {
        // Totals each team's shots over all periods
        final Integer awayShots = (Integer)Stream.of(periods).reduce(Integer.valueOf(0), (total, period) -> addAwayShots((Integer)total, (PeriodTeamStatistics)period));
        final Integer homeShots = (Integer)Stream.of(periods).reduce(Integer.valueOf(0), (total, period) -> addHomeShots((Integer)total, (PeriodTeamStatistics)period));
        ComponentFactory.setTextValue(getAwayTeam().getInfo(), localizer.getString(HtmlUtils.indexedKey(LocalizedStringKey.GAME_HEADER_SHOT, awayShots), new Object[] {
            String.valueOf(awayShots)
        }).toUpperCase());
        ComponentFactory.setTextValue(getHomeTeam().getInfo(), localizer.getString(HtmlUtils.indexedKey(LocalizedStringKey.GAME_HEADER_SHOT, homeShots), new Object[] {
            String.valueOf(homeShots)
        }).toUpperCase());
    }

    /**
     * getShots() must be non-null for every period, because it is unboxed here, as it is in
     * addHomeShots.
     */
    private static Integer addAwayShots(final Integer total, final PeriodTeamStatistics period)
    {
        return Integer.valueOf(total.intValue() + period.getAwayTeamStatistics().getShots().intValue());
    }

    private static Integer addHomeShots(final Integer total, final PeriodTeamStatistics period)
    {
        return Integer.valueOf(total.intValue() + period.getHomeTeamStatistics().getShots().intValue());
    }

    /**
     * A null current period counts as 0. A shootout is checked before the period number. Periods 1
     * to 3 get their own ended strings, and any other value, including 0, falls to the
     * overtime-ended text. Example: period 4 in a game where isDelayed is true gives the numbered
     * overtime text with overtimePeriodIndex.
     */
    private String getGameHeaderText(final Game game, final GameSummary summary)
    {
        final int period;
        int currentPeriod;
        final Integer summaryPeriod = summary.getCurrentPeriod();
        if (summaryPeriod != null)
        {
            currentPeriod = summaryPeriod;
        } else
        {
            currentPeriod = 0;
        }
        period = currentPeriod;
        if (PeriodUtils.isShootoutPeriod(game, summary))
        {
            return localizer.getString(LocalizedStringKey.GAME_HEADER_SHOOTOUT);
        }
        if (period == 1)
        {
            return localizer.getString(LocalizedStringKey.GAME_HEADER_PERIOD_ONE_ENDED);
        }
        if (period == 2)
        {
            return localizer.getString(LocalizedStringKey.GAME_HEADER_PERIOD_TWO_ENDED);
        }
        if (period == 3)
        {
            return localizer.getString(LocalizedStringKey.GAME_HEADER_PERIOD_THREE_ENDED);
        }
        if (game.isDelayed())
        {
            return localizer.getString(LocalizedStringKey.GAME_HEADER_OT_ENDED_PLAYOFFS, String.valueOf(PeriodUtils.overtimePeriodIndex(game, summary)));
        } else
        {
            return localizer.getString(LocalizedStringKey.GAME_HEADER_OT_ENDED);
        }
    }

    /**
     * Switches to the score card, binds header and team rows with shot totals, and writes both
     * scores. The time-remaining label is then chosen by game.isScheduled() first and
     * game.isPregame() second. showInProgressGame reuses this method and overwrites that label
     * afterwards.
     */
    private void showFinalGame(final Game game, int awayTeamScore, int homeTeamScore)
    {
        setState(GameState.STARTED_OR_ENDED_GAME);
        bindGameState(game);
        bindGameInfo(game, true);
        ComponentFactory.setTextValue(getStartedGame().getAwayScore(), String.valueOf(awayTeamScore));
        ComponentFactory.setTextValue(getStartedGame().getHomeScore(), String.valueOf(homeTeamScore));
        if (game.isScheduled())
        {
            ComponentFactory.setTextValue(getStartedGame().getTimeRemaining(), localizer.getString(LocalizedStringKey.GAME_DETAILS_TIME_REMAINING_FINAL_OVERTIME).toUpperCase());
        } else
        {
            if (game.isPregame())
            {
                ComponentFactory.setTextValue(getStartedGame().getTimeRemaining(), localizer.getString(LocalizedStringKey.GAME_DETAILS_TIME_REMAINING_FINAL_SHOOTOUT).toUpperCase());
                return;
            }
            ComponentFactory.setTextValue(getStartedGame().getTimeRemaining(), localizer.getString(LocalizedStringKey.GAME_DETAILS_TIME_REMAINING_FINAL).toUpperCase());
        }
    }

    /**
     * Reuses the final-game binding with the box-score scores. If the game has not ended, it
     * replaces the time-remaining text with the shootout label or with formatDuration of the
     * remaining seconds, where null counts as 0.
     */
    private void showInProgressGame(final Game game, final GameSummary summary)
    {
        showFinalGame(game, summary.getAwayTeamScore(), summary.getHomeTeamScore());
        if (game.isEnded())
        {
            return;
        }
        final Integer period = summary.getCurrentPeriodTimeRemainingInSeconds();
        int periodTimeRemaining;
        if (period != null)
        {
            periodTimeRemaining = period.intValue();
        } else
        {
            periodTimeRemaining = 0;
        }
        if (PeriodUtils.isShootoutPeriod(game, summary))
        {
            ComponentFactory.setTextValue(getStartedGame().getTimeRemaining(), localizer.getString(LocalizedStringKey.GAME_HEADER_SHOOTOUT_TIME_REMAINING));
            return;
        }
        ComponentFactory.setTextValue(getStartedGame().getTimeRemaining(), formatter.formatDuration(periodTimeRemaining));
    }

    /**
     * Shows the upcoming card with team records instead of shot totals, the long date, the start
     * time or a to-be-determined label, and the ticket button state.
     */
    private void showUpcomingGame(final Game game)
    {
        setState(GameState.UPCOMING_GAME);
        bindGameState(game);
        bindGameInfo(game, false);
        ComponentFactory.setTextValue(getUpcomingGame().getDate(), formatter.formatDate(dateFormat, game.getStartsAt()).toUpperCase());
        ComponentFactory.setTextValue(getUpcomingGame().getTime(), getStartTimeText(game));
        updateTicketingButton(game);
    }

    private String getStartTimeText(final Game game)
    {
        if (game.getScheduleStatus() == StatusCode.TO_BE_DETERMINED)
        {
            return localizer.getString(LocalizedStringKey.GAME_CARD_UPCOMING_GAME_HOUR_TO_BE_DETERMINED);
        } else
        {
            return timeFormat.format(game.getStartsAt());
        }
    }

    /**
     * A failed load only shows the error row when no final score or upcoming card is on screen.
     */
    public void onLoadFailed()
    {
        if (!hasData)
        {
            setState(GameState.ERROR);
        }
    }

    /**
     * Hides the loading indicator first, whatever branch follows. Only three cases change state:
     * ended with a box score, postponed, and in progress. A plain future game is left as is here,
     * and updateGame relies on refreshFromGame to show it.
     */
    public void showGame(Game game)
    {
        gameId = game.getId();
        final GameSummary summary = game.getBoxScore();
        ((LoadingIndicator)getLoadingIndicator()).setHidden(Boolean.TRUE);
        if (game.isEnded() && summary != null)
        {
            showFinalScore(game, summary.getAwayTeamScore(), summary.getHomeTeamScore());
        } else
        {
            if (game.isPostponed())
            {
                showUpcomingGame(game);
                return;
            }
            if (game.isInProgress())
            {
                if (summary != null)
                {
                    showInProgressGame(game, summary);
                    return;
                } else
                {
                    // A live game without a box score cannot be rendered, so the error row is
                    // shown.
                    setState(GameState.ERROR);
                    return;
                }
            }
        }
    }

    /**
     * Keeps only the regular games of the same season, sorts them by start time and writes the
     * 1-based position of this game. Example: a game third by start time has index 2 and shows
     * number 3. If the game is not in the list, the header is left unchanged.
     */
    private void updateGameNumberText(List list, Game game)
    {
        // Numbers the game by its start order among the season's regular games
        list = Stream.of(list).filter(event -> isSameSeasonRegularGame(game, (ScheduledEvent)event)).sorted((Comparator<ScheduledEvent>)(a, b) -> compareGamesByStart(a, b)).toList();
        for (int indexOfGame = 0; indexOfGame < list.size(); indexOfGame++)
        {
            final ScheduledEvent event = (ScheduledEvent)list.get(indexOfGame);
            // Events without a game are skipped before their id is compared.
            if (event.getGame() != null && event.getGame().getId().equals(game.getId()))
            {
                ComponentFactory.setTextValue(getHeader().getGameInfo(), localizer.getString(LocalizedStringKey.GAME_DETAILS_HEADER_GAME_NUMBER, new Object[] {
                    Integer.valueOf(indexOfGame + 1)
                }).toUpperCase());
                return;
            }
        }
    }

    /**
     * Requires a non-null season on each regular-season event game, because equals is called on
     * it.
     */
    private static boolean isSameSeasonRegularGame(final Game game, final ScheduledEvent event)
    {
        return event.getGame() != null && event.getGame().getType() == GameType.REGULAR && event.getGame().getSeason().equals(game.getSeason());
    }

    /**
     * Sorts ascending by start time; both events need a non-null start.
     */
    private static int compareGamesByStart(final ScheduledEvent a, final ScheduledEvent b)
    {
        return a.getStartsAt().compareTo(b.getStartsAt());
    }

    /**
     * Only a weak reference is kept, so the view's lifetime is not extended by the presenter.
     */
    public void setView(GameDetailsView gamesView)
    {
        viewRef = new WeakRef(gamesView);
    }

    public String getGameId()
    {
        return gameId;
    }
    /**
     * Header banner: game-info text, live and offline indicators, an upper-cased offline label and
     * the venue text.
     */
    private GameDetailsItem createOfflineBanner()
    {
        return GameDetailsModel.newBuilder().setGameInfo(ComponentFactory.createDefaultTextStyleFlat()).setLiveGameIndicator(ComponentFactory.createBoldStyle()).setOfflineGameIndicator(ComponentFactory.createBoldStyle()).setOfflineLabel(ComponentFactory.createTextStyleTrue(localizer.getString(LocalizedStringKey.OFFLINE).toUpperCase())).setVenue(ComponentFactory.createDefaultTextStyleFlat()).build();
    }

    /**
     * Team row whose logo variant depends on LocaleUtils.isFrenchRegion; the name and info texts
     * start empty-styled.
     */
    private TeamItem createHeader()
    {
        return TeamModel.newBuilder().setLogo(ComponentFactory.createTeamLogo(LocaleUtils.isFrenchRegion(localizer), false, IconSize.DEFAULT, true)).setName(ComponentFactory.createDefaultTextStyleFlat()).setInfo(ComponentFactory.createDefaultTextStyleFlat()).build();
    }

    /**
     * Starts hidden. The tickets button holds an EmptyCallback until updateTicketingButton
     * installs a real handler.
     */
    private UpcomingGameItem createTicketingButton()
    {
        return UpcomingGameModel.newBuilder().setDate(ComponentFactory.createDefaultTextStyleFlat()).setTime(ComponentFactory.createDefaultTextStyleFlat()).setTicketsButton(ComponentFactory.createTextButton(localizer.getString(LocalizedStringKey.GAME_HEADER_TICKETING_BUTTON).toUpperCase(), new EmptyCallback())).setIsHidden(Boolean.TRUE).build();
    }

    /**
     * Starts hidden until setState selects STARTED_OR_ENDED_GAME.
     */
    private LiveGameItem createScoreCard()
    {
        return LiveGameModel.newBuilder().setInfo(ComponentFactory.createDefaultTextStyleFlat()).setAwayScore(ComponentFactory.createDefaultTextStyleFlat()).setHomeScore(ComponentFactory.createDefaultTextStyleFlat()).setTimeRemaining(ComponentFactory.createDefaultTextStyleFlat()).setIsHidden(Boolean.TRUE).build();
    }
    public boolean isInProgress()
    {
        return inProgress;
    }
    public void setScoresEnabled(boolean refreshEnabled)
    {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * Each of the four sub-models is hidden unless it matches the given state, so a single call
     * decides all of them.
     */
    private void setState(GameState state)
    {
        ((UpcomingGameModel)getUpcomingGame()).setIsHidden(state != GameState.UPCOMING_GAME);
        ((LiveGameModel)getStartedGame()).setIsHidden(state != GameState.STARTED_OR_ENDED_GAME);
        ((ErrorItem)getError()).setHidden(state != GameState.ERROR);
        ((LoadingIndicator)getLoadingIndicator()).setHidden(state != GameState.LOADING);
    }

    /**
     * Forwards a tap on the error row's retry button to the view, if it is still referenced.
     */
    private Action createRetryAction()
    {
        return new CallbackAction(this){

            @Override
            protected void execute(Object target)
            {
                onExecute((GameDetailsPresenter)target);
            }

            protected void onExecute(GameDetailsPresenter presenter)
            {
                final GameDetailsView view = (GameDetailsView)GameDetailsPresenter.getViewRef(presenter).get();
                if (view == null)
                {
                    return;
                }
                view.retry();
            }

        };
    }

    /**
     * Static accessor that lets the anonymous actions read the weak view reference.
     */
    static WeakRef getViewRef(GameDetailsPresenter instance)
    {
        return instance.viewRef;
    }
    /**
     * Both scores must be non-null, because they are unboxed here.
     */
    private void showFinalScore(Game game, Integer awayTeamScore, Integer homeTeamScore)
    {
        showFinalGame(game, awayTeamScore.intValue(), homeTeamScore.intValue());
    }

    /**
     * Static bridge that the subscription handler in loadGameDetails uses to reach the private
     * numbering method.
     */
    static void updateGameNumber(GameDetailsPresenter instance, List gameList, Game game)
    {
        instance.updateGameNumberText(gameList, game);
    }

    /**
     * Callbacks back to the screen: retry comes from the error row, and showGame comes from the
     * tickets action.
     */
    public static interface GameDetailsView
    {
        public abstract void retry();
        public abstract void showGame(Game game);
    }


}

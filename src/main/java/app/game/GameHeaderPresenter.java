/*
 * Drives a calendar header card from two repositories whose data streams are combined into pairs.
 * Each pair is stored under a lock, and updateHeader then picks a game to show. Given an event
 * list and a roster, it chooses the next event, or else the earliest event that has a game. It
 * fills the GameBinding fields and toggles the visibility of the loading, error and game parts.
 * The constructor seeds those three sub-models before subscribing. Button actions are
 * CallbackActions that call back into the presenter, which tracks analytics and notifies the
 * CalendarListener set through setActivity.
 */
package app.game;

import action.Action;
import action.CallbackAction;
import analytics.AnalyticsEventTrigger;
import app.analytics2.AnalyticsEvents;
import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.events2.PairCombineObservable;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.Game2;
import app.graph.ScheduledEvent;
import app.graph.StatusCode;
import localization.LocalizedStringSource;
import app.stats2.PlayerRoster;
import com.annimon.stream.Stream;
import util.ListUtils;
import ref.WeakRef;

import event.EventHelper;

import gamedetails.GameDetailsPresenter;

import java.util.Date;
import java.util.List;

import sports.game.GameStateUtils;
import sports.game.TeamSide;

import time.Clock;
import time.DateFormatter;

public class GameHeaderPresenter extends app.game.BaseGameViewModel {

  private static final String TAG = "h";

  private final LocalizedStringSource strings;

  private final app.repository.DataSource scheduleRepo;

  private final app.repository.DataSource gameRepo;

  /**
   * Starts empty, so clicks before setActivity only track analytics and skip the listener call.
   */
  private ref.WeakRef activityRef = new ref.WeakRef();

  /**
   * Time of the last background image change; null means the next updateBackground always changes
   * it.
   */
  private Date lastUpdate;

  private final Object lock = new Object();

  /**
   * Latest results from the pair stream; updateHeader does nothing until both this and gameResult
   * are non-null.
   */
  private ResultState scheduleResult;

  private ResultState gameResult;

  /**
   * The event last bound; bindGame skips rebinding when the same event arrives again.
   */
  private ScheduledEvent lastGame;

  private final app.deeplink2.DateFormatter formatter;

  private final DateFormatter timeFormatter;

  private final DateFormatter dateFormatter;

  private final Clock clock;

  private final app.tracking3.AnalyticsTracker analytics;

  private final app.deeplink2.RandomProvider random;

  GameHeaderPresenter(LocalizedStringSource strings, Clock clock,
      app.deeplink2.DateFormatter formatter, app.repository.ResourceFactory resourceFactory,
      app.tracking3.AnalyticsTracker analytics, app.deeplink2.RandomProvider random) {
    this.strings = strings;
    this.clock = clock;
    this.analytics = analytics;
    this.random = random;
    this.scheduleRepo = resourceFactory.createEmptySource();
    this.gameRepo = resourceFactory.createBasicSource();
    this.formatter = formatter;
    // Both formatters are built once from localized pattern strings and reused for every bound
    // game.
    this.timeFormatter = formatter.createDefaultFormatter(strings.getString(LocalizedStringKey.TIME_FORMAT));
    this.dateFormatter = formatter.createDefaultFormatter(strings.getString(LocalizedStringKey.DATE_FORMAT_LONG));
    // The three sub-models are applied before subscribeData so that any result handled later finds
    // getError, getLoading and getGame set; applyState and bindGame cast them without null checks.
    builder().setLoading(te.ComponentFactory.createNegatedState(true)).setError(te.ComponentFactory.createImageTextRow("", id.ImageResource.ICN_COMMON_ALERT, true)).setGame(createBinding()).apply();
    subscribeData();
  }

  private boolean isRecent(Date date) {
    // Positive delta means the start lies in the past. For example, a game that started 30 minutes
    // ago is recent only if GAME_DURATION_MILLIS exceeds 1,800,000; a future start gives a
    // negative delta and false.
    long delta = clock.now().getTime() - date.getTime();
    return delta > 0 && delta < EventHelper.GAME_DURATION_MILLIS;
  }

  private void subscribeData() {
    // The first stream is gameRepo and the second is scheduleRepo, so data.first() becomes
    // gameResult and data.second() becomes scheduleResult.
    new PairCombineObservable(gameRepo.data(), scheduleRepo.data()).subscribe(new ValidatedPairEventHandler(getEvents(), this) {
      @Override
      protected void handleValidated(Object event, Object context) {
        handlePair((PairCombineObservable.PairValue) event, (GameHeaderPresenter) context);
      }

      protected void handlePair(PairCombineObservable.PairValue data,
          app.game.GameHeaderPresenter presenter) {
        app.game.GameHeaderPresenter.dispatchResults(presenter, (ResultState) data.first(),
            (ResultState) data.second());
      }
    });
  }

  private static boolean hasGame(ScheduledEvent event) {
    return event.getGame() != null;
  }

  static void handleGame(app.game.GameHeaderPresenter presenter, Game2 game) {
    presenter.handleTicketing(game);
  }

  /**
   * Orders events by ascending start time; findCurrentGame uses it to put the earliest event
   * first.
   */
  private static int compareStartTimes(ScheduledEvent first, ScheduledEvent second) {
    return first.getStartsAt().compareTo(second.getStartsAt());
  }

  /**
   * The results flag only selects which analytics event is tracked; both choices then ask the
   * listener to refresh with the game's id.
   */
  private Action createOnClick(Game2 game, boolean results) {
    return new CallbackAction(this) {
      @Override
      protected void run(Object associated) {
        invoke(((GameHeaderPresenter) associated));
      }

      protected void invoke(app.game.GameHeaderPresenter presenter) {
        app.game.GameHeaderPresenter.handleClick(presenter, game, results);
      }
    };
  }

  private void handleTicketing(final Game2 game) {
    // The tap is tracked even when no listener is attached or the game has no ticketing id.
    analytics.track(AnalyticsEvents.calendarHeaderTicketsButtonTapped(game));
    app.calendar2.CalendarListener listener = ((app.calendar2.CalendarListener) activityRef.get());
    if (listener != null) {
      if (game.getTicketingEventId() != null) {
        listener.onSelect(AnalyticsEventTrigger.create());
      } else {
        logging.Logger.log(TAG, "No ticketmasterEventId for a home game!");
      }
    }
  }

  private void updateHeader() {
    synchronized (lock) {
      // gameResult's data is used as the event list and scheduleResult's data as the roster. A
      // non-null list, even an empty one, counts as having events, and isDownloading then no
      // longer matters to applyState.
      if (gameResult != null && scheduleResult != null) {
        boolean isDownloading = gameResult.isPending();
        boolean haveEvents;
        boolean haveGame = false;
        List<ScheduledEvent> scheduleData = ((List) gameResult.getData());
        if (scheduleData != null) {
          haveEvents = true;
        } else {
          haveEvents = false;
        }
        if (haveEvents) {
          ScheduledEvent nextGame = EventHelper.findNextEvent(clock, scheduleData);
          Game2 nextGameData = (nextGame != null) ? nextGame.getGame() : null;
          haveGame = nextGame != null && nextGameData != null;
          if (haveGame) {
            bindGame(nextGame, nextGameData, ((PlayerRoster) scheduleResult.getData()), false);
          } else {
            // No upcoming game: fall back to the earliest event that has a game.
            ScheduledEvent item = findCurrentGame(scheduleData);
            Game2 itemGameData = (item != null) ? item.getGame() : null;
            haveGame = (item != null && itemGameData != null);
            if (haveGame) {
              bindGame(item, itemGameData, ((PlayerRoster) scheduleResult.getData()), true);
            }
          }
        }
        // Cases by inputs. No list while downloading shows loading. No list while idle shows the
        // download error. A list with no usable game shows the no-next-game message in the error
        // item. A bound game shows the game card.
        applyState(isDownloading, haveEvents, haveGame);
      }
    }
  }

  private void setResults(ResultState newGameResult, ResultState newScheduleResult) {
    // The pair is swapped in atomically; updateHeader takes the same lock again when it reads both
    // fields.
    synchronized (lock) {
      gameResult = newGameResult;
      scheduleResult = newScheduleResult;
    }
    updateHeader();
  }

  private app.game.GameFields createBinding() {
    boolean isFrench = LocaleUtils.isFrenchLanguage(strings);
    // The card starts hidden with venue HOME and placeholder text and images until a game is
    // bound. isFrench picks the sponsor logo variant, while the team logos use isFrenchRegion.
    return app.game.GameBinding.builder().setHidden(Boolean.TRUE).setGameVenue(TeamSide.HOME).setBackgroundImage(te.ComponentFactory.createRemoteImageNamed(null, id.ImageResource.PLACEHOLDER_ACTION_SHOT)).setDate(te.ComponentFactory.createDefaultTextStyleFlat()).setTimeAndLocation(te.ComponentFactory.createDefaultTextStyleFlat()).setVersus(te.ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.VERSUS))).setLeftTeamImage(te.ComponentFactory.createTeamLogo(LocaleUtils.isFrenchRegion(strings), true, app.button.IconSize.DEFAULT, true)).setLeftTeamRecord(te.ComponentFactory.createDefaultTextStyleFlat()).setRightTeamImage(te.ComponentFactory.createTeamLogo(LocaleUtils.isFrenchRegion(strings), true, app.button.IconSize.DEFAULT, true)).setRightTeamRecord(te.ComponentFactory.createDefaultTextStyleFlat()).setPrimaryActionButton(te.ComponentFactory.createDefaultButton()).setSecondaryActionButton(te.ComponentFactory.createNamedButtonFlag(strings.getString(LocalizedStringKey.CALENDAR_HEADER_PRE_GAME_BUTTON), id.ImageResource.ICN_RIGHT_ARROW, true)).setSponsorTitle(te.ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.PRESENTED_BY))).setSponsorLogo(te.ComponentFactory.createResourceImageFromIcon(isFrench? id.ImageResource.MITSUBISHI_ELECTRIC_FR : id.ImageResource.MITSUBISHI_ELECTRIC_EN)).build();
  }

  private String getLocationText(ScheduledEvent event, Game2 game) {
    // A game with status TO_BE_DETERMINED shows only its location; otherwise the text reads
    // "<formatted start time> - <location>".
    return (game.getScheduleStatus() == StatusCode.TO_BE_DETERMINED) ? game.getLocation() : timeFormatter.format(event.getStartsAt()) + " - " + game.getLocation();
  }

  private void updateBackground(PlayerRoster roster, sports.game.TeamSide side) {
    Date now = new Date();
    // The background image changes at most once every five minutes.
    if (lastUpdate == null || now.getTime() - lastUpdate.getTime() > 5 * 60 * 1000) {
      lastUpdate = now;
      // The image text is a random action-shot URL for the given side, or an empty string when
      // none is available.
      te.ComponentFactory.setImageText(getGame().getBackgroundImage(), pickRandomText(roster, side));
    }
  }

  private void applyState(boolean isDownloading, boolean noError, boolean showGame) {
    // noError carries haveEvents. An error requires no events and no download in progress, and
    // loading requires no events while downloading. So at most one of error, loading, showGame and
    // noGame ends up true.
    boolean isError = !noError && !isDownloading;
    boolean isLoading = !isError && !noError;
    showGame = (!isError && !isLoading && showGame);
    boolean noGame = !isError && !isLoading && !showGame;
    ((app.button.ErrorItem) getError()).setHidden(!isError && !noGame);
    ((app.button.LoadingIndicator) getLoading()).setHidden(!isLoading);
    ((app.game.GameBinding) getGame()).setHidden(!showGame);
    if (isError) {
      te.ComponentFactory.setTextFromMessage(getError(), strings.getString(LocalizedStringKey.CALENDAR_HEADER_ERROR_DOWNLOADING_DATA));
    } else if (noGame) {
      te.ComponentFactory.setTextFromMessage(getError(), strings.getString(LocalizedStringKey.CALENDAR_HEADER_NO_NEXT_GAME));
    }
  }

  private Action createOnClickNoTicket(Game2 game) {
    return new CallbackAction(this) {
      @Override
      protected void run(Object associated) {
        invoke(((GameHeaderPresenter) associated));
      }

      protected void invoke(app.game.GameHeaderPresenter arg) {
        app.game.GameHeaderPresenter.handleGame(arg, game);
      }
    };
  }

  /**
   * allowReschedule is true only for the fallback earliest event when no upcoming one exists. It
   * forces the results-style primary button even for a game that is not recent.
   */
  private void bindGame(ScheduledEvent event, Game2 game, PlayerRoster roster, boolean allowReschedule) {
    // A repeated event only refreshes the background, and that refresh is itself throttled, so an
    // unchanged game leaves the card untouched for up to five minutes.
    if (lastGame != null && lastGame.equals(event)) {
      updateBackground(roster, GameStateUtils.getAwayTeamSide(game));
      return;
    }
    lastGame = event;
    boolean isRecent = isRecent(event.getStartsAt());
    app.game.GameBinding builder = ((app.game.GameBinding) getGame());
    // The left slot always holds the away team and the right slot the home team, matching the logo
    // and record lines below.
    sports.game.TeamSide venue = GameStateUtils.getAwayTeamSide(game);
    builder.setGameVenue(venue);
    updateBackground(roster, venue);
    te.ComponentFactory.setTextValue(builder.getDate(), formatter.formatDate(dateFormatter, event.getStartsAt()).toUpperCase());
    te.ComponentFactory.setTextValue(builder.getTimeAndLocation(), getLocationText(event, game));
    te.ComponentFactory.setImageNameAsNamed(builder.getLeftTeamImage(), app.recycler.TeamHelper.getLogoName(game.getAwayTeam()));
    te.ComponentFactory.setImageFlag(builder.getLeftTeamImage(), false);
    te.ComponentFactory.setImageNameAsNamed(builder.getRightTeamImage(), app.recycler.TeamHelper.getLogoName(game.getHomeTeam()));
    te.ComponentFactory.setImageFlag(builder.getRightTeamImage(), false);
    te.ComponentFactory.setTextValue(builder.getLeftTeamRecord(), strings.getString(LocalizedStringKey.TEAM_RECORD, app.recycler.TeamHelper.getRecord(game.getAwayTeam())));
    te.ComponentFactory.setTextValue(builder.getRightTeamRecord(), strings.getString(LocalizedStringKey.TEAM_RECORD, app.recycler.TeamHelper.getRecord(game.getHomeTeam())));
    boolean noTicketing = game.getTicketingEventId() == null;
    // Recent or fallback games get one results or in-progress button that tracks as results. Other
    // games get a pre-game button when there is no ticketing id, or a ticket button wired to
    // handleTicketing. In that branch the secondary button also gets a pre-game handler.
    if (isRecent || allowReschedule) {
      String title = (isRecent ? strings.getString(LocalizedStringKey.CALENDAR_HEADER_GAME_IN_PROGRESS_BUTTON) : strings.getString(LocalizedStringKey.CALENDAR_HEADER_GAME_RESULTS_BUTTON)).toUpperCase();
      te.ComponentFactory.configureButtonText(builder.getPrimaryActionButton(), title, createOnClick(game, true), false);
    } else {
      Action action;
      String title = strings.getString(noTicketing ? LocalizedStringKey.CALENDAR_HEADER_PRE_GAME_BUTTON : LocalizedStringKey.CALENDAR_HEADER_TICKET).toUpperCase();
      if (noTicketing) {
        action = createOnClick(game, false);
      } else {
        action = createOnClickNoTicket(game);
      }
      te.ComponentFactory.configureButtonText(builder.getPrimaryActionButton(), title, action, false);
      te.ComponentFactory.setButtonHandler(builder.getSecondaryActionButton(), createOnClick(game, false));
    }
    // Runs in both branches, so the secondary button is visible for every bound game, even when
    // only the first branch ran and left its handler from an earlier binding.
    te.ComponentFactory.setButtonVisible(builder.getSecondaryActionButton(), true);
  }

  private ScheduledEvent findCurrentGame(List<ScheduledEvent> items) {
    // Returns the earliest event that has a game, or null for an empty list or when no event has a
    // game.
    return Stream.of(items).filter((app.game.GameHeaderPresenter::hasGame)).sorted((app.game.GameHeaderPresenter::compareStartTimes)).findFirst().orElse(null);
  }

  static void handleClick(app.game.GameHeaderPresenter presenter, Game2 game, boolean results) {
    presenter.trackClick(game, results);
  }

  private void trackClick(final Game2 game, boolean results) {
    if (results) {
      analytics.track(AnalyticsEvents.calendarHeaderResultsButtonTapped(game));
    } else {
      analytics.track(AnalyticsEvents.calendarHeaderPregameButtonTapped(game));
    }
    app.calendar2.CalendarListener listener = ((app.calendar2.CalendarListener) activityRef.get());
    if (listener == null) {
      return;
    }
    // Runs only when a listener is attached; the tap has already been tracked above either way.
    listener.onRefresh(GameDetailsPresenter.createGameParamsById(game.getId()));
  }

  private String pickRandomText(PlayerRoster roster, TeamSide side) {
    // An empty string comes back for a null roster or a side with no action-shot URLs; otherwise
    // one URL is picked at random.
    if (roster == null) {
      return "";
    }
    List<String> urls = roster.getActionShotUrls(side);
    if (ListUtils.isNotEmpty(urls)) {
      return urls.get(random.nextInt2(0, urls.size()));
    }
    return "";
  }

  static void dispatchResults(app.game.GameHeaderPresenter recv, ResultState gameResult, ResultState scheduleResult) {
    recv.setResults(gameResult, scheduleResult);
  }

  public void onStart() {}

  public void refresh() {
    // The header is redrawn from cached results first, then both repositories are asked to
    // refresh; new data arrives later through the pair subscription.
    updateHeader();
    gameRepo.refreshIfNeeded(getEvents());
    scheduleRepo.refreshIfNeeded(getEvents());
  }

  public void setActivity(app.calendar2.CalendarListener listener) {
    // Replaces the reference read by handleTicketing and trackClick; both skip the listener call
    // whenever get() returns null.
    activityRef = new WeakRef(listener);
  }
}

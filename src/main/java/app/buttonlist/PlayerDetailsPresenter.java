/*
 * Drives the player details screen: initialize builds every section with placeholder content and
 * commits it, then subscribes to three sources for the player id. The first settled query result
 * becomes the stored player and is bound into all sections; the roster source only sets
 * playoffMode and rebinds the summary stats; the search source rebinds all sections, marked as
 * from search, or flags career stats as failed. The page view event needs both a loaded player and
 * active, which onStart sets and onStop clears, and each section is reported once per presenter.
 */
package app.buttonlist;

import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.ResultHandler;
import app.constants.LocalizedStringKey;
import time.DateFormatter;
import app.deeplink2.NotificationViewModel;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.GraphGoalieStatistics;
import app.graph.SeasonSplits;
import app.graph.SeasonStats;
import app.graph.SkaterSeasonStats;
import items.BindableItem;
import app.repository.ResourceFactory;
import app.route.Route;
import app.stats.StatsTableBuilder;
import app.stats2.Player2;
import app.stats2.PlayerRoster;
import app.article.HtmlBlockModel;
import app.status.NotPendingPredicate;
import app.tracking3.AnalyticsTracker;
import id.ImageResource;
import action.CallbackAction;
import localization.LocalizedStringSource;
import util.StringUtils;
import ref.WeakRef;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayerDetailsPresenter extends PlayerProfileModel implements BindableItem
{
  /**
   * Holds the view passed to setView; the Twitter button reads it at tap time and does nothing
   * when get() yields null.
   */
  private WeakRef<PlayerNoteView> pageState = new WeakRef<>();

  private final ComponentFactory router;

  private final DateFormatter dateFormatter;
  private final LocalizedStringSource strings;
  private final ResourceFactory playerService;
  private final NotificationViewModel scheduler;
  private final AnalyticsTracker analytics;
  private final app.deeplink2.DateFormatter formatterProvider;

  /**
   * Sections already reported by attachSection; a set, so a repeated section is tracked only once.
   */
  private final Set<PlayerSection> shownStats = new HashSet<>();
  /**
   * Picks playoff over regular season stats; written by the roster result and read each time
   * bindStats runs.
   */
  private boolean playoffMode = false;
  /**
   * Set only by the first settled query result; search results are bound without being stored
   * here.
   */
  private Player2 player = null;
  /**
   * True between onStart and onStop; gates the page view event.
   */
  private boolean active = false;

  PlayerDetailsPresenter(final ResourceFactory playerService, final LocalizedStringSource strings, final NotificationViewModel scheduler,
                         final AnalyticsTracker analytics, final app.deeplink2.DateFormatter formatterProvider, final ComponentFactory router)
  {
    this.playerService = playerService;
    this.strings = strings;
    this.scheduler = scheduler;
    this.analytics = analytics;
    this.formatterProvider = formatterProvider;
    this.router = router;

    // Built once from the localized short date pattern in UTC and reused by bindBio for the birth
    // date.
    dateFormatter = formatterProvider.createUtcFormatter(strings.getString(LocalizedStringKey.DATE_FORMAT_SHORT));
  }

  /**
   * The key written here is the one initialize reads, so both must change together.
   */
  public static Route createArguments(final String playerId)
  {
    return Route.builder().put("playerId", playerId).build();
  }

  public boolean isModal()
  {
    return false;
  }

  @Override
  public void setView(final ResultHandler resultHandler)
  {
    // The handler must be a PlayerNoteView, otherwise the cast throws.
    setPlayerData((PlayerNoteView) resultHandler);
  }

  @Override
  public void onStop()
  {
    active = false;
  }

  @Override
  public void onStart()
  {
    active = true;

    // Tracks now if the player has already arrived; otherwise the query handler tracks once it
    // lands. Every restart after onStop tracks the view again.
    trackPlayerView();
  }

  private void trackPlayerView()
  {
    if (player != null && active)
    {
      analytics.track(AnalyticsEvents.playerViewed(player));
    }
  }

  @Override
  public void handleRoute(final Route route)
  {
  }

  @Override
  public void bind(final Object arguments)
  {
    // Arguments must be a Route, such as one made by createArguments.
    final Route route = (Route) arguments;

    initialize(route);
  }

  @Override
  public void attachSection(final PlayerSection section)
  {
    // each section is reported only once
    if (!shownStats.contains(section) && player != null)
    {
      // Sections attached before the player loads are not added to the set, so a later call after
      // loading still reports them.
      analytics.track(AnalyticsEvents.playerSectionSeen(player, section));
      shownStats.add(section);
    }
  }

  public void initialize(final Route route)
  {
    // All sections are created with placeholder content and committed first, so they exist even
    // when the id check below throws.
    this.newBuilder()
        .setHeader(createHeader())
        .setStatsSummary(createStatsSection())
        .setCareerStats(new PlayerStatsPresenter(strings, analytics))
        .setAttributes(createAttributes())
        .setInfos(createInfos())
        .setBio(createBio())
        .setAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_PLAYER_DETAILS, strings, router))
        .commit();

    final String playerId = route.getParam("playerId");

    // A null or empty id stops here, before any subscription is made.
    if (StringUtils.isEmpty(playerId))
    {
      throw new RuntimeException("PlayerDetailsViewModelImpl can't be initialize without a player id");
    }

    subscribeToPlayer(playerId);
  }

  private void bindAll(final Player2 playerData, final boolean isFromSearch)
  {
    // Each step writes its own section; bindStats uses whatever playoffMode holds at this moment.
    bindHeader(playerData);
    bindStats(playerData);
    bindAttributes(playerData);
    bindAttributesData(playerData, isFromSearch);
    bindBio(playerData);
    bindBioSection(playerData);
  }

  /**
   * Forwards the player and whether it came from the search source to the career stats presenter
   * created in initialize; the cast relies on that instance.
   */
  private void bindAttributesData(final Player2 playerData, final boolean isFromSearch)
  {
    ((PlayerStatsPresenter) getCareerStats()).bindPlayer(playerData, isFromSearch);
  }

  private GraphGoalieStatistics selectGoalieSeasonStats(SeasonStats goalieSeasonStats)
  {
    GraphGoalieStatistics selectedSeasonStats = null;

    if (goalieSeasonStats == null)
    {
      return null;
    }

    //We display stats only when a valid stat category is present (according to playoffMode)
    if (goalieSeasonStats.getPlayoff() != null && playoffMode)
    {
      selectedSeasonStats = goalieSeasonStats.getPlayoff();
    }
    else if (goalieSeasonStats.getRegular() != null && !playoffMode)
    {
      selectedSeasonStats = goalieSeasonStats.getRegular();
    }
    // No fallback: with playoffMode true and no playoff stats the result is null even if regular
    // stats exist, and bindStats then shows dashes.
    return selectedSeasonStats;
  }

  private SkaterSeasonStats selectSkaterSeasonStats(SeasonSplits seasonSplits)
  {
    SkaterSeasonStats selectedSkaterSeasonStat = null;

    if (seasonSplits == null)
    {
      return null;
    }

    // Same choice as for goalies: playoffMode picks playoff or regular splits, and a missing
    // chosen split gives null.
    if (seasonSplits.getPlayoff() != null && playoffMode)
    {
      selectedSkaterSeasonStat = seasonSplits.getPlayoff();
    }
    else if (seasonSplits.getRegular() != null && !playoffMode)
    {
      selectedSkaterSeasonStat = seasonSplits.getRegular();
    }

    return selectedSkaterSeasonStat;
  }

  private void bindStats(final Player2 playerData)
  {
    // The season text handed to the localized title is a fixed string, not taken from the player
    // data.
    ComponentFactory.setTextValue(getStatsSummary().getTitle(), strings.getString(LocalizedStringKey.PLAYER_DETAILS_STATS_TITLE, "2018-2019"));

    if (playerData.isGoalie())
    {
      // Goalie boxes in order: wins, losses, overtime losses and goals against average, all
      // upper-cased.
      setStatTitles(strings.getString(LocalizedStringKey.PLAYER_STATS_WINS).toUpperCase(), strings.getString(LocalizedStringKey.PLAYER_STATS_LOSSES).toUpperCase(),
          strings.getString(LocalizedStringKey.PLAYER_STATS_OVERTIME_LOSSES).toUpperCase(), strings.getString(LocalizedStringKey.PLAYER_STATS_GOAL_AGAINST_AVERAGE).toUpperCase());

      final GraphGoalieStatistics seasonStats = selectGoalieSeasonStats(playerData.getGoalieCurrentSeasonStatistics());

      if (seasonStats != null)
      {
        // Only the average goes through the decimal formatter with the two-decimal pattern; the
        // three counts use the nullable int formatter.
        setStatValues(StatsTableBuilder.formatNullableInt(seasonStats.getWins()),
            StatsTableBuilder.formatNullableInt(seasonStats.getLosses()),
            StatsTableBuilder.formatNullableInt(seasonStats.getOvertimeLosses()),
            StatsTableBuilder.formatNullableDouble(seasonStats.getGoalsAgainstAverage(), "%.2f", strings));
      }
      else
      {
        // No split matching playoffMode, so all four boxes show a dash.
        setStatValues("-", "-", "-", "-");
      }
    }
    else
    {
      // Skater boxes in order: games, goals, assists and points.
      setStatTitles(strings.getString(LocalizedStringKey.PLAYER_STATS_GAMES).toUpperCase(), strings.getString(LocalizedStringKey.PLAYER_STATS_GOALS).toUpperCase(),
          strings.getString(LocalizedStringKey.PLAYER_STATS_ASSISTS).toUpperCase(), strings.getString(LocalizedStringKey.PLAYER_STATS_POINTS).toUpperCase());

      final SkaterSeasonStats seasonStats = selectSkaterSeasonStats(playerData.getSkaterCurrentSeasonStatistics());

      if (seasonStats != null)
      {
        setStatValues(StatsTableBuilder.formatNullableInt(seasonStats.getGamesPlayed()),
            StatsTableBuilder.formatNullableInt(seasonStats.getGoals()),
            StatsTableBuilder.formatNullableInt(seasonStats.getAssists()),
            StatsTableBuilder.formatNullableInt(seasonStats.getPoints()));
      }
      else
      {
        setStatValues("-", "-", "-", "-");
      }
    }
  }

  /**
   * Writes box titles by index 0 to 3, so it needs the four PlayerLabeledValue boxes made in
   * createStatsSection.
   */
  private void setStatTitles(final String title1, final String title2, final String title3, final String title4)
  {
    ComponentFactory.setTextValue(((PlayerLabeledValue) getStatsSummary().getStatBoxes().get(0)).getTitle(), title1);
    ComponentFactory.setTextValue(((PlayerLabeledValue) getStatsSummary().getStatBoxes().get(1)).getTitle(), title2);
    ComponentFactory.setTextValue(((PlayerLabeledValue) getStatsSummary().getStatBoxes().get(2)).getTitle(), title3);
    ComponentFactory.setTextValue(((PlayerLabeledValue) getStatsSummary().getStatBoxes().get(3)).getTitle(), title4);
  }

  /**
   * Uses the same indexes as setStatTitles; the parameter names follow the skater order, but
   * goalie values pass through the same four slots.
   */
  private void setStatValues(final String gp, final String g, final String a, final String p)
  {
    ComponentFactory.setTextValue(((PlayerLabeledValue) getStatsSummary().getStatBoxes().get(0)).getValue(), gp);
    ComponentFactory.setTextValue(((PlayerLabeledValue) getStatsSummary().getStatBoxes().get(1)).getValue(), g);
    ComponentFactory.setTextValue(((PlayerLabeledValue) getStatsSummary().getStatBoxes().get(2)).getValue(), a);
    ComponentFactory.setTextValue(((PlayerLabeledValue) getStatsSummary().getStatBoxes().get(3)).getValue(), p);
  }

  private void bindAttributes(final Player2 playerData)
  {
    // Age and weight are turned to text with toString, so both must be non-null here; height is
    // passed as the string the player provides.
    ComponentFactory.setLabelText(getAttributes().getAgeTitleValue(), playerData.getAge().toString());

    ComponentFactory.setLabelText(getAttributes().getHeightTitleValue(), playerData.getHeightInFeet());
    // Weight is inserted as text into the localized weight pattern.
    ComponentFactory.setLabelText(getAttributes().getWeightTitleValue(), strings.getString(LocalizedStringKey.WEIGHT_VALUE, playerData.getWeightInLbs().toString()));

    // The ice position set next replaces the CENTER default from createAttributes; its cast relies
    // on that builder producing PlayerAttributesImpl.
    ComponentFactory.setTextValue(getAttributes().getPlayerNumberLabel(), playerData.getNumberInString());
    ((PlayerAttributesImpl) getAttributes()).setIcePosition(playerData.playerIcePosition());
  }

  private void bindBioSection(final Player2 playerData)
  {
    // A null or empty biography hides the HTML block, which gets empty text instead of null.
    final String biography = playerData.getBiography();
    ((HtmlBlockModel) getBio().getBiographySection()).setIsHidden(StringUtils.isEmpty(biography));
    ((HtmlBlockModel) getBio().getBiographySection()).setHtmlText(StringUtils.nullToEmpty(biography));

    // The quote label is flagged when empty and shows a non-null quote upper-cased. The whole
    // section is hidden only when both are empty, so a quote with no biography keeps the section
    // showing just the quote.
    final String quote = playerData.getQuote();
    ComponentFactory.setTextFlag(getBio().getQuoteLabel(), StringUtils.isEmpty(quote));
    ComponentFactory.setTextValue(getBio().getQuoteLabel(), quote != null ? quote.toUpperCase() : null);

    ((PlayerBioModel) getBio()).setHidden(StringUtils.isEmpty(biography) && StringUtils.isEmpty(quote));
  }

  private void bindHeader(final Player2 playerData)
  {
    ((PlayerHeaderModel) getHeader()).setPlayerInfoBox(ComponentFactory.createPlayerCell(playerData));
    // The default status row is replaced by a cell built from this player before its flag is set.
    ComponentFactory.setImageFlag(getHeader().getPlayerInfoBox().getCountryFlag(), true);

    ((PlayerHeaderModel) getHeader()).setPlayerImage(ComponentFactory.createRemoteImageNamed(StringUtils.nullToEmpty(playerData.getHeadShotFullImageUrl()), ImageResource.PLACEHOLDER_HEAD_SHOT_BIG));

    final String nickname = playerData.getNickname();
    if (StringUtils.isNotEmpty(nickname))
    {
      // A nickname ace is shown as "ACE", quotes included; an empty one only sets the flag and
      // keeps the old text.
      ComponentFactory.setTextValue(getHeader().getNickname(), ('\"' + nickname + '\"').toUpperCase());

      ComponentFactory.setTextFlag(getHeader().getNickname(), false);
    }
    else
    {
      ComponentFactory.setTextFlag(getHeader().getNickname(), true);
    }

    // The button is set up only when the handle has non-space characters; otherwise it keeps the
    // plain style from createHeader.
    if (StringUtils.isNotBlank(playerData.getTwitterHandle()))
    {
      ComponentFactory.setButtonVisible(getHeader().getTwitterLink(), false);
      ComponentFactory.setButtonIcon(getHeader().getTwitterLink(), ImageResource.ICN_TWITTER);
      // The action is given this presenter and hands it to execute, so the handler reads the view
      // and tracker from that argument.
      ComponentFactory.setButtonHandler(getHeader().getTwitterLink(), new CallbackAction<PlayerDetailsPresenter>(this)
      {
        @Override
        protected void execute(final PlayerDetailsPresenter playerDetailsPresenter)
        {
          showTwitterNote(playerDetailsPresenter);
        }

        protected void showTwitterNote(final PlayerDetailsPresenter playerDetailsPresenter)
        {
          final PlayerNoteView playerNoteView = playerDetailsPresenter.pageState.get();

          // View gone or never set: the tap is ignored and nothing is tracked.
          if (playerNoteView == null)
          {
            return;
          }

          // Shows a note with the Twitter profile address built from the handle, then tracks the
          // link press.
          playerNoteView.showNote("https://twitter.com/" + playerData.getTwitterHandle());

          playerDetailsPresenter.analytics.track(AnalyticsEvents.playerDetailsTwitterLinkPressed(playerData));
        }
      });
    }

    ((PlayerHeaderModel) getHeader()).setPlayerImage(ComponentFactory.createRemoteImageNamed(StringUtils.nullToEmpty(playerData.getHeadShotFullImageUrl()), ImageResource.PLACEHOLDER_HEAD_SHOT_BIG));
  }

  private PlayerHeaderView createHeader()
  {
    // Placeholders until bindHeader: a status row, an image with an empty name and the big
    // head-shot placeholder, plain nickname text and a filled button.
    return PlayerHeaderModel.builder()
        .setPlayerInfoBox(ComponentFactory.createInjuryStatusRow())
        .setPlayerImage(ComponentFactory.createRemoteImageNamed("", ImageResource.PLACEHOLDER_HEAD_SHOT_BIG))
        .setNickname(ComponentFactory.createDefaultTextStyle())
        .setTwitterLink(ComponentFactory.createFilledButtonStyle())
        .build();
  }

  private StatsSummary createStatsSection()
  {
    // Exactly four boxes, because setStatTitles and setStatValues address them by indexes 0 to 3.
    final List<PlayerLabeledValue> statsItems = new ArrayList<>();
    statsItems.add(createStatItem());
    statsItems.add(createStatItem());
    statsItems.add(createStatItem());
    statsItems.add(createStatItem());

    return StatsSummaryModel.builder()
        .setTitle(ComponentFactory.createDefaultTextStyleFlat())
        .setDownArrow(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_DOWN_ARROW))
        .setStatBoxes(statsItems)
        .build();
  }

  private PlayerLabeledValue createStatItem()
  {
    return TitleValueModel.builder()
        .setTitle(ComponentFactory.createDefaultTextStyleFlat())
        .setValue(ComponentFactory.createDefaultTextStyleFlat())
        .build();
  }

  private PlayerAttributes createAttributes()
  {
    // Labels carry only their localized titles here; bindAttributes fills in values, and CENTER
    // holds until a player is bound.
    return PlayerAttributesImpl.builder()
        .withAgeTitleValue(ComponentFactory.createTitleLabel(strings.getString(LocalizedStringKey.AGE)))
        .withHeightTitleValue(ComponentFactory.createTitleLabel(strings.getString(LocalizedStringKey.HEIGHT)))
        .withWeightTitleValue(ComponentFactory.createTitleLabel(strings.getString(LocalizedStringKey.WEIGHT)))
        .withPlayerNumberLabel(ComponentFactory.createDefaultTextStyleFlat())
        .withIcePosition(IcePosition.CENTER)
        .build();
  }

  private PlayerBio createBio()
  {
    // Starts hidden with empty, hidden HTML so nothing shows until bindBioSection decides
    // visibility.
    return PlayerBioModel.builder()
        .setTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.PLAYER_BIO_SECTION_TITLE).toUpperCase()))
        .setBio(HtmlBlockModel.builder().setHtmlText("").setIsHidden(true).build())
        .setQuote(ComponentFactory.createDefaultTextStyle())
        .setHidden(true)
        .build();
  }

  private PlayerInfoTitlesView createInfos()
  {
    // Injury and acquisition use clock labels; whether they show is decided from the data in
    // bindBio.
    return PlayerInfoTitlesModel.builder()
        .setBirthdateTitleValue(ComponentFactory.createTitleLabel(strings.getString(LocalizedStringKey.PLAYER_BIO_BIRTHDATE)))
        .setBirthplaceTitleValue(ComponentFactory.createTitleLabel(strings.getString(LocalizedStringKey.PLAYER_BIO_BIRTHPLACE)))
        .setHandednessTitleValue(ComponentFactory.createTitleLabel(strings.getString(LocalizedStringKey.PLAYER_BIO_HANDEDNESS_PLAYER)))
        .setDraftInfoTitleValue(ComponentFactory.createTitleLabel(strings.getString(LocalizedStringKey.PLAYER_BIO_DRAFTED)))
        .setInjuryInfoTitleValue(ComponentFactory.createLabelWithClock(strings.getString(LocalizedStringKey.PLAYER_BIO_INJURY)))
        .setAcquisitionTitleValue(ComponentFactory.createLabelWithClock(strings.getString(LocalizedStringKey.PLAYER_BIO_ACQUISITION)))
        .build();
  }

  private void bindBio(final Player2 playerData)
  {
    ComponentFactory.setLabelText(getInfos().getBirthdateTitleValue(), formatterProvider.formatDate(dateFormatter, playerData.getBirthDate()));
    ComponentFactory.setLabelText(getInfos().getBirthplaceTitleValue(), playerData.getFormattedBirthPlace());
    // The handedness title switches between goalie and skater wording before its value is set.
    ComponentFactory.setLabelTextFromOptions(getInfos().getHandednessTitleValue(), strings.getString(playerData.isGoalie()
        ? LocalizedStringKey.PLAYER_BIO_HANDEDNESS_GOALIE
        : LocalizedStringKey.PLAYER_BIO_HANDEDNESS_PLAYER));
    ComponentFactory.setLabelText(getInfos().getHandednessTitleValue(), playerData.getFormattedShootsCatches());
    ComponentFactory.setLabelText(getInfos().getDraftInfoTitleValue(), playerData.getFormattedDraftInfo());

    final String injury = playerData.getInjury();
    // The injury row is flagged when empty and given empty text rather than null.
    ComponentFactory.setLabelFlag(getInfos().getInjuryInfoTitleValue(), StringUtils.isEmpty(injury));
    ComponentFactory.setLabelText(getInfos().getInjuryInfoTitleValue(), StringUtils.nullToEmpty(injury));

    final String acquisition = playerData.getAcquisition();
    // Acquisition text is passed on as it comes, which may be null.
    ComponentFactory.setLabelFlag(getInfos().getAcquisitionTitleValue(), StringUtils.isEmpty(acquisition));
    ComponentFactory.setLabelText(getInfos().getAcquisitionTitleValue(), acquisition);
  }

  public void setPlayerData(PlayerNoteView playerNoteView)
  {
    // Replaces the reference on each call, so only the latest view receives notes.
    pageState = new WeakRef<>(playerNoteView);
  }

  private void subscribeToPlayer(final String playerId)
  {
    // first() after the pending filter takes one settled result, so later updates from this source
    // are never bound.
    playerService.createQuerySource(playerId)
        .data()
        .filter(new NotPendingPredicate())
        .first()
        .observeOn(scheduler)
        .subscribe(new ValidatedPairEventHandler<ResultState<Player2>, PlayerDetailsPresenter>(getObservable(), this)
        {
          @Override
          protected void handleValidated(final ResultState<Player2> result, final PlayerDetailsPresenter playerDetailsModel)
          {
            bindResult(result, playerDetailsModel);
          }

          protected void bindResult(final ResultState<Player2> result, final PlayerDetailsPresenter playerDetailsModel)
          {
            final Player2 player = result.getData();

            // A settled result without data leaves player null, which keeps page tracking and
            // roster rebinding off.
            if (player != null)
            {
              // Stored before tracking and binding because trackPlayerView and the roster handler
              // read this field.
              playerDetailsModel.player = player;
              playerDetailsModel.trackPlayerView();
              playerDetailsModel.bindAll(player, false);
            }
          }
        });

    // No first() here, so every settled roster result can change playoffMode and rebind the
    // summary.
    playerService.createEmptySource()
        .data()
        .filter(new NotPendingPredicate())
        .observeOn(scheduler)
        .subscribe(new ValidatedPairEventHandler<ResultState<PlayerRoster>, PlayerDetailsPresenter>(getObservable(), this)
        {
          @Override
          protected void handleValidated(final ResultState<PlayerRoster> result, final PlayerDetailsPresenter playerDetailsModel)
          {
            bindResult(result, playerDetailsModel);
          }

          protected void bindResult(final ResultState<PlayerRoster> source, final PlayerDetailsPresenter playerDetailsModel)
          {
            final PlayerRoster playerRoster = source.getData();

            if (playerRoster != null)
            {
              // If the roster arrives first, playoffMode is already set when the query result
              // binds the stats.
              playerDetailsModel.playoffMode = playerRoster.hasEnoughPlayoffGames();

              // player can be null if roster result return before player result
              if (playerDetailsModel.player != null)
              {
                playerDetailsModel.bindStats(playerDetailsModel.player);
              }
            }
          }
        });

    // No pending filter, so in-flight results reach the handler too; they bind only when they
    // carry data.
    playerService.createSearchSource(playerId)
        .data()
        .observeOn(scheduler)
        .subscribe(new ValidatedPairEventHandler<ResultState<Player2>, PlayerDetailsPresenter>(getObservable(), this)
        {
          @Override
          protected void handleValidated(final ResultState<Player2> result, final PlayerDetailsPresenter playerDetailsModel)
          {
            bindResult(result, playerDetailsModel);
          }

          protected void bindResult(final ResultState<Player2> result, final PlayerDetailsPresenter playerDetailsModel)
          {
            // First check if the data is available
            Player2 playerData = result.getData();
            if (playerData != null)
            {
              // Bound with isFromSearch true but not stored as player, so roster updates still
              // rebind from the query player.
              playerDetailsModel.bindAll(playerData, true);
            }
            // then check if the data is failed
            else if (!result.isPending())
            {
              ((PlayerStatsPresenter) playerDetailsModel.getCareerStats()).setLoadFailed(true);
            }
          }
        });
  }
}

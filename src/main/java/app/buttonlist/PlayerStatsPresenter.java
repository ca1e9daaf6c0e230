/*
 * Drives the career stats card. The constructor fills the store with a title, two empty tables, a
 * loading state and a two-tab season picker, then hides the tabs and both tables. A subscription
 * on the picker's selected index switches which table is visible and tracks the change. bindPlayer
 * fills both tables from skater or goalie statistics and reveals them, or hides the card when an
 * async load lacks them; setLoadFailed hides it too.
 */
package app.buttonlist;

import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.constants.LocalizedStringKey;
import app.events2.ValidatedPairEventHandler;
import app.graph.CareerStatistics;
import app.graph.CareerStats;
import app.stats.PlayerStatsAction;
import app.stats.PlayerStatsSummary;
import app.stats.StatsTableBuilder;
import app.stats.TableViewModel;
import app.stats2.Player2;
import app.tracking3.AnalyticsTracker;
import tabs.TabsModel;
import tabs.TabsPropertyFields;
import tabs.TabsView;

import localization.LocalizedStringSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p>Implementation class for the {@code PlayerStatsView} model's presentation
 * logic.
 */
public class PlayerStatsPresenter extends PlayerStatsModel {

  private final LocalizedStringSource resources;
  private final AnalyticsTracker navigator;

  /**
   * Last bound player; while it is null, season changes are not tracked.
   */
  private Player2 statistics;
  private PlayerStatsPresenter.SeasonType seasonType = SeasonType.REGULAR;

  /**
   * Ordinals must follow the picker's tab order, regular season first and playoffs second, because
   * selectSeason maps the tab index straight through values().
   */
  private enum SeasonType {
    REGULAR,
    PLAYOFFS
  }

  PlayerStatsPresenter(final LocalizedStringSource resources, final AnalyticsTracker navigator) {
    this.resources = resources;
    this.navigator = navigator;

    this.builder().setTitle(ComponentFactory.createTextStyle(resources.getString(
            LocalizedStringKey.PLAYER_DETAILS_CAREER_STATS_TITLE).toUpperCase()))
            .setRegularSeasonTable(this.createEmptyTable()).setPlayoffTable(this.createEmptyTable())
            .setLoadingIndicator(ComponentFactory.createNegatedState(true)).
                    setButtonsPicker(this.createSeasonPicker()).apply();
    // These calls read the picker and tables back from the store, so they run after apply has
    // written them.
    this.bindPicker();
    this.updateTableVisibility();
    this.showSeasonTable(true);
  }

  private PlayerStatsSummary createEmptyTable() {
    // Starts with no columns; bindPlayer later fills columns and the scroll event on this same
    // object.
    return new PlayerStatsAction(navigator, null, Collections.emptyList(), null,  null);
  }

  private void bindPicker() {
    // The handler is tied to this model's lifecycle group and gets this presenter as its second
    // value.
    this.getButtonsPicker().observe(TabsPropertyFields.selectedIndex).subscribe(new ValidatedPairEventHandler(
            this.getLifecycle(), this) {

      @Override
      protected void handleValidated(Object index, Object presenter) {
        this.onSeasonSelected((Integer) index, (PlayerStatsPresenter) presenter);
      }

      protected void onSeasonSelected(Integer index, PlayerStatsPresenter presenter) {
        PlayerStatsPresenter.selectSeasonFrom(presenter, index);
      }

    });
  }

  private void selectSeason(Integer index) {
    // Index 1 gives PLAYOFFS, which hides the regular table and shows the playoff one. An index
    // outside 0..1 throws ArrayIndexOutOfBoundsException.
    this.seasonType = SeasonType.values()[index];
    this.updateTableVisibility();
    if (this.statistics != null) {
      this.navigator.track(AnalyticsEvents.playerDetailsStatsTypeChanged(this.statistics, this.seasonType.name()));
    }
  }

  /**
   * When hidden is true, the loading flag is set and the tabs and both tables are hidden. When it
   * is false, the tabs show and table visibility follows the chosen season.
   */
  private void showSeasonTable(boolean hidden) {
    ComponentFactory.setNegatedFlag(this.getLoadingIndicator(), hidden);
    ((TabsModel) this.getButtonsPicker()).setHidden(hidden);
    if(hidden) {
      ((TableViewModel) this.getRegularSeasonTable()).setHidden(true);
      ((TableViewModel) this.getPlayoffTable()).setHidden(true);
    } else {
      this.updateTableVisibility();
    }
  }

  private TabsView createSeasonPicker() {
    return ComponentFactory.createListFromItems(Arrays.asList(resources.getString(LocalizedStringKey.STATS_PICKER_REGULAR_SEASON),
            resources.getString(LocalizedStringKey.STATS_PICKER_PLAYOFFS)));
  }

  /**
   * Exactly one table is visible: REGULAR hides the playoff table, PLAYOFFS hides the regular one.
   */
  private void updateTableVisibility() {
    ((TableViewModel) this.getRegularSeasonTable()).setHidden(this.seasonType == SeasonType.PLAYOFFS);
    ((TableViewModel) this.getPlayoffTable()).setHidden(this.seasonType == SeasonType.REGULAR);
  }

  static void selectSeasonFrom(final PlayerStatsPresenter player, final Integer index) {
    player.selectSeason(index);
  }

  /**
   * The casts expect the PlayerStatsAction objects made by createEmptyTable.
   */
  private static void fillTable(PlayerStatsSummary table, Player2 player, String seasonType, final List columns) {
    ((TableViewModel) table).setColumns(columns);
    ((PlayerStatsAction) table).setTarget(AnalyticsEvents.playerDetailsStatsScrolled(player, seasonType));
  }

  /**
   * The player request settled without data: the card is hidden, as bindPlayer does for a player
   * without statistics.
   */
  void setLoadFailed(boolean failed) {
    // true hides the card; false clears the hidden flag.
    this.setHidden(failed);
  }

  /**
   * A skater needs skater statistics and a goalie needs goalie statistics. If the needed set is
   * present, both tables are filled and shown. If it is missing, the card is hidden only when
   * async is true; otherwise nothing changes.
   */
  void bindPlayer(Player2 player, boolean async) {
    this.statistics = player;
    CareerStatistics skater = player.getSkaterStatistics();
    CareerStats goalie = player.getGoalieStatistics();
    if (!player.isGoalie() && skater != null) {
      this.fillTable(this.getRegularSeasonTable(), player, SeasonType.REGULAR.name(), StatsTableBuilder.buildSkaterTable(this.resources,
              skater.getRegularCareer(), skater.getRegularSeasons()));
      this.fillTable(this.getPlayoffTable(), player, SeasonType.PLAYOFFS.name(), StatsTableBuilder.buildSkaterTable(this.resources,
              skater.getPlayoffCareer(), skater.getPlayoffSeasons()));
      this.showSeasonTable(false);
    } else if (player.isGoalie() && goalie != null) {
      this.fillTable(this.getRegularSeasonTable(), player, SeasonType.REGULAR.name(), StatsTableBuilder.buildGoalieTable(this.resources,
              goalie.getRegularCareer(), goalie.getRegularSeasons(), false));
      this.fillTable(this.getPlayoffTable(), player, SeasonType.PLAYOFFS.name(), StatsTableBuilder.buildGoalieTable(this.resources,
              goalie.getPlayoffCareer(), goalie.getPlayoffSeasons(), true));
      this.showSeasonTable(false);
    } else if(async && (!player.isGoalie() && skater == null || player.isGoalie() && goalie == null)) {
      this.setHidden(true);
    }
  }

}

package app.buttonlist;

import app.button.LoadingState;
import app.model.state.TextModel;
import app.stats.PlayerStatsSummary;
import tabs.TabsView;

import bindable.BindableModel;

/**
 * <p>The shared, common interface for {@code PlayerStats} models.</p>
 */
public interface PlayerStatsView extends BindableModel {

  /**
   * Provides access to the {@code PlayerStatsSummary} property of
   * {@code regularSeasonTable}.
   *
   * @return the {@code regularSeasonTable} property value
   */
  public PlayerStatsSummary getRegularSeasonTable();

  /**
   * Provides access to the {@code TabsView} property of
   * {@code buttonsPicker}.
   *
   * @return the {@code buttonsPicker} property value
   */
  public TabsView getButtonsPicker();

  /**
   * Provides access to the {@code TextModel} property of
   * {@code title}.
   *
   * @return the {@code title} property value
   */
  public TextModel getTitle();

  /**
   * Provides access to the {@code PlayerStatsSummary} property of
   * {@code playoffTable}.
   *
   * @return the {@code playoffTable} property value
   */
  public PlayerStatsSummary getPlayoffTable();

  /**
   * Provides access to the {@code LoadingState} property of
   * {@code loadingIndicator}.
   *
   * @return the {@code loadingIndicator} property value
   */
  public LoadingState getLoadingIndicator();
}

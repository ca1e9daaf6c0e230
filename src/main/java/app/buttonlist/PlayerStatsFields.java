/*
 * Declares the six field keys of the player stats model and hands them, with a PlayerStatsModel,
 * to DirtyTrackedModel. PlayerStatsModel's builder and accessors, and PlayerStatsPresenter through
 * them, read and write the store with these keys: the title, a loading state, the season tabs, the
 * regular-season and playoff tables, and a hidden flag.
 */
package app.buttonlist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.LoadingState;
import app.model.state.TextModel;
import app.stats.PlayerStatsSummary;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;
import tabs.TabsView;

/**
 * <p>The field definitions for the {@code PlayerStats} model.</p>
 */
public class PlayerStatsFields extends DirtyTrackedModel {

  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
  public static final NamedFieldKey loadingIndicator = new NamedFieldKey("loadingIndicator", "getLoadingIndicator", "setLoadingIndicator", LoadingState.class);
  public static final NamedFieldKey buttonsPicker = new NamedFieldKey("buttonsPicker", "getButtonsPicker", "setButtonsPicker", TabsView.class);
  public static final NamedFieldKey regularSeasonTable = new NamedFieldKey("regularSeasonTable", "getRegularSeasonTable", "setRegularSeasonTable", PlayerStatsSummary.class);
  public static final NamedFieldKey playoffTable = new NamedFieldKey("playoffTable", "getPlayoffTable", "setPlayoffTable", PlayerStatsSummary.class);
  /**
   * The getter name here is isHidden, not getIsHidden. PlayerStatsModel writes this field only
   * through setHidden, since its builder has no setter for it.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Same order as the declarations above; unmodifiable because this one static list is shared by
   * every instance.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, loadingIndicator, buttonsPicker, regularSeasonTable, playoffTable, isHidden));

  /**
   * Creates the field definitions on top of a backing model instance.
   *
   * @param base the backing model
   */
  public PlayerStatsFields(PlayerStatsModel base, boolean copyForwards, boolean copyBackings) {
    // The backing model and both flags go unchanged to DirtyTrackedModel together with the six
    // keys.
    super(base, copyForwards,copyBackings, propertyFields);
  }

}

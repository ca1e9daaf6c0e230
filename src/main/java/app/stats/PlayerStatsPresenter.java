/*
 * Turns a list of player stats into a sortable table of sections. The first section holds a
 * tappable name header and one name cell per player, and each later section is one stat column
 * whose header sorts by that stat. setPlayers picks a default sort column and builds the sections,
 * then either copies them into the existing ones or passes them to setColumns. A header tap
 * enqueues a sort task that reorders displayedPlayers and rebuilds. Player taps, sorts and loads
 * report to the attached StatsCallback along with filterText, which bind sets.
 */
package app.stats;

import com.annimon.stream.Stream;

import iterables.IterableReverser;
import bindable.BindableModel;
import app.operation.BaseTask;
import app.operation.OperationQueue;
import app.operation.Task;
import action.Action;
import action.CallbackAction;
import app.constants.LocalizedStringKey;
import localization.LocalizedStringSource;
import util.ListUtils;
import items.BindableItem;
import app.recycler.CellModel;
import app.recycler.CellModelImpl;
import app.recycler.CellType;
import app.recycler.ModelCopier;
import app.recycler.SectionModel;
import app.recycler.SectionModelImpl;
import te.ComponentFactory;
import ref.WeakRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerStatsPresenter extends TableViewModel implements BindableItem {

  private final LocalizedStringSource translator;
  private final OperationQueue eventQueue;
  /**
   * Null until setPlayers picks a default or a sort runs; while null, buildTableContent yields no
   * sections.
   */
  private PlayerStat sortColumn;
  private String filterText;
  /**
   * Reassigned, not mutated, by every sort and by setPlayers, which copies the caller's list.
   */
  private List<PlayerStats> displayedPlayers = new ArrayList<>();
  /**
   * Set by the first refresh whether or not a view is attached.
   */
  private boolean loaded = false;
  private boolean sortAscending = true;
  private StatsScreen currentFilter;
  /**
   * Every reader calls get() and skips its callback when it returns null.
   */
  private WeakRef viewReference = new WeakRef();

  public PlayerStatsPresenter(LocalizedStringSource translator, OperationQueue eventQueue) {
    this.translator = translator;
    this.eventQueue = eventQueue;
    edit().withColumns(Collections.emptyList()).apply();
  }

  /**
   * Builds the name column: a header that sorts by player name, then one cell per player in
   * current display order. isSelectable marks both the header and the section when the name is the
   * sort column.
   */
  private SectionModel buildRowsForList(List players, boolean isPlayers, boolean isSelectable) {
    final List cells = Stream
      .of(players)
      .map(player -> buildPlayerCell((PlayerStats) player))
      .toList();

    final String header = translator
      .getString(isPlayers ? LocalizedStringKey.PLAYER_STATS_SKATERS : LocalizedStringKey.PLAYER_STATS_GOALIES)
      .toUpperCase();

    final CellModel headerCell = ComponentFactory.createTappableHeader(header, sortAction(PlayerStat.PLAYER_NAME), isSelectable, sortAscending);
    // Index 0 is the header, so cell i+1 belongs to player i, lining up with the value cells of
    // the stat sections.
    cells.add(0, headerCell);
    return SectionModelImpl.builder().withCells(cells).withHighlighted(isSelectable).build();
  }

  /**
   * Runs from a queued task after a header tap. Tapping the current sort column flips
   * sortAscending, and tapping another column sets it to true, so taps on columns A, A, B leave it
   * true, false, true when A was not already the sort column.
   */
  private void sortBy(PlayerStat key) {
    displayedPlayers = ((Stream) Stream
      .of(displayedPlayers)
      .sorted(key.comparator())
      .custom(new IterableReverser()))
      .toList();

    // Selecting the current sort column again flips the sort direction.
    if (sortColumn == key) {
      sortAscending = !sortAscending;
      if (!sortAscending) {
        displayedPlayers = ((Stream) Stream.of(displayedPlayers).custom(new IterableReverser())).toList();
      }
    } else {
      sortAscending = true;
    }
    // Must be stored before buildTableContent, which reads sortColumn for ordering and
    // highlighting.
    sortColumn = key;

    final List rows = buildTableContent();
    // Copies cells into the existing sections by index, so the table must already have at least as
    // many sections, each with at least as many cells.
    replaceRows(rows);

    final StatsCallback cb = (StatsCallback) viewReference.get();
    if (cb == null) {
      return;
    }

    cb.showTableSorted(filterText, key, sortAscending, displayedPlayers);
  }

  /**
   * Builds one section per stat column: selectRows starts each column list with its tappable
   * header, and each inner list of data becomes label cells spread across those lists, its i-th
   * value going to column i. With two columns and value lists [a0, a1] and [b0, b1], the result is
   * [[header0, a0, b0], [header1, a1, b1]].
   */
  private List buildRowsWithFilter(List columns) {
    final List data = StatsColumns.mapStats(displayedPlayers, columns, translator);
    // indexOf gives -1 when sortColumn is not among columns, so no column is highlighted.
    final Integer sortIndex = columns.indexOf(sortColumn);
    final List output = selectRows(columns, sortIndex);

    Stream.of(flattenRows(data)).forEach(row -> appendRows(output, (List) row));
    return selectRowsByIndex(output, sortIndex);
  }

  private static List translateNames(List columns) {
    return Stream.of(columns).map(col -> ComponentFactory.createLabelRow((String) col)).toList();
  }

  /**
   * The action hands this presenter back to onAction, which queues the sort instead of sorting at
   * once.
   */
  private Action sortAction(PlayerStat key) {
    return new CallbackAction(this) {
      @Override
      protected void onAction(Object o) {
        handle((PlayerStatsPresenter) o);
      }

      protected void handle(PlayerStatsPresenter player) {
        player.queueSortOnUi(key);
      }
    };
  }

  /**
   * Returns a mutable one-element list because appendRows later adds the value cells to it.
   */
  private List buildSelectableCell(Integer sortIndex, int idx, PlayerStat stat) {
    final boolean isSelected = sortIndex != null && sortIndex == idx;
    final String label = translator.getString(stat.label());
    final CellModel modelCell = ComponentFactory.createTappableHeader(label, sortAction(stat), isSelected, sortAscending);

    return new ArrayList<>(Collections.singletonList(modelCell));
  }

  /**
   * Returns no sections when there are no players, no filter or no sort column. Otherwise it sorts
   * by the column's comparator and reverses that order when sortAscending is true, then emits the
   * name section followed by the stat sections.
   */
  private List buildTableContent() {
    final List players = new ArrayList<>();

    if (ListUtils.isNullOrEmpty(displayedPlayers) || currentFilter == null) {
      return players;
    }
    if (sortColumn == null) {
      return players;
    }

    displayedPlayers = Stream
      .of(displayedPlayers)
      .sorted(sortColumn.comparator())
      .toList();

    if (sortAscending) {
      displayedPlayers = ((Stream) Stream
        .of(displayedPlayers)
        .custom(new IterableReverser()))
        .toList();
    }

    // Only the first player's goalie flag decides the header text and the column set for the whole
    // list.
    final boolean isSkaters = !displayedPlayers.get(0).isGoalie();
    final List columns = StatsColumns.columnsFor(currentFilter, isSkaters);

    final SectionModel headerCell = buildRowsForList(displayedPlayers, isSkaters, sortColumn == PlayerStat.PLAYER_NAME);
    players.add(headerCell);
    players.addAll(buildRowsWithFilter(columns));
    return players;
  }

  private static List selectRowsByIndex(List rows, Integer sortIndex) {
    return Stream
      .of(rows)
      .mapIndexed((i, rowCells) -> createSelectableRow(sortIndex, i, (List) rowCells))
      .toList();
  }

  /**
   * Pairs the i-th source cell with the existing cell at the same index; an existing section
   * shorter than the source makes get throw IndexOutOfBoundsException.
   */
  private void propagateCell(SectionModel section, int idx, CellModel sourceCell) {
    final List existingCells = section.getCells();
    syncCell((CellModel) existingCells.get(idx), sourceCell);
  }

  private CellModel buildPlayerCell(PlayerStats player) {
    return CellModelImpl
      .builder()
      .withCellType(CellType.STATS_PLAYER_NAME)
      .withCellComponent(
        PlayerRowModel.newBuilder()
          .withNumber(ComponentFactory.createTextStyle(player.getNumber()))
          .withName(ComponentFactory.createTextStyle(player.getShortName()))
          .withTap(selectAction(player))
          .build()
      )
      .build();
  }

  private List selectRows(List columns, Integer primaryRowIndex) {
    return Stream
      .of(columns)
      .mapIndexed((i, stat) -> buildSelectableCell(primaryRowIndex, i, (PlayerStat) stat))
      .toList();
  }

  /**
   * Updates the section at rowIndex in getStats() in place, whatever its position: it copies the
   * highlight flag, which moves the sort marker between columns, then syncs each cell. The
   * existing section must be a SectionModelImpl for setHighlighted.
   */
  private void updateHeaderRow(int rowIndex, SectionModel sourceSection) {
    final SectionModel targetSection = (SectionModel) getStats().get(rowIndex);
    ((SectionModelImpl) targetSection).setHighlighted(sourceSection.isHighlighted());
    Stream
      .of(sourceSection.getCells())
      .forEachIndexed((i, cell) -> propagateCell(targetSection, i, (CellModel) cell));
  }

  /**
   * Converts each inner list of strings into label cells; the nesting is kept, one cell list per
   * input list.
   */
  private static List flattenRows(List columns) {
    return Stream
      .of(columns)
      .map(column -> translateNames((List) column))
      .toList();
  }

  private static void addToRowList(List rows, int idx, CellModel cell) {
    ((List) rows.get(idx)).add(cell);
  }

  /**
   * Sends the tapped player's id together with every displayed player's id in current display
   * order.
   */
  private void notifySelected(PlayerStats player) {
    final StatsCallback cb = (StatsCallback) viewReference.get();
    if (cb == null) {
      return;
    }

    final List ids = Stream
      .of(displayedPlayers)
      .map(p -> p.getId())
      .toList();

    cb.showSeasonStats(filterText, player.getId(), ids);
  }

  /**
   * Uses the same highlight rule as buildSelectableCell, so the sort column's section and its
   * header cell are marked together.
   */
  private static SectionModel createSelectableRow(Integer sortIndex, int idx, List rowCells) {
    return SectionModelImpl
      .builder()
      .withCells(rowCells)
      .withHighlighted(sortIndex != null && sortIndex == idx)
      .build();
  }

  /**
   * Section i of rows updates section i of the current table; existing sections beyond rows'
   * length are left untouched.
   */
  private void replaceRows(List rows) {
    Stream
      .of(rows)
      .forEachIndexed((i, section) -> updateHeaderRow(i, (SectionModel) section));
  }

  // Copies the source cell's component into the target only when both cells are of the same type.
  private void syncCell(CellModel target, CellModel source) {
    final BindableModel targetModel = target.getCellComponent();
    final BindableModel sourceModel = source.getCellComponent();

    if (!target.getCellType().equals(source.getCellType())) {
      return;
    }

    ModelCopier.copyCell(sourceModel, targetModel);
  }

  /**
   * Adds the i-th cell of rowData to outputRows[i]; rowData longer than outputRows throws on get.
   */
  private static void appendRows(List outputRows, List rowData) {
    Stream
      .of(rowData)
      .forEachIndexed((i, cell) -> addToRowList(outputRows, i, (CellModel) cell));
  }

  /**
   * Sorting goes through eventQueue as a NORMAL-priority task, so it runs when the queue executes
   * it, not inside the tap handler.
   */
  private void queueSortOnUi(PlayerStat key) {
    eventQueue.add(new BaseTask(Task.Priority.NORMAL) {
      @Override
      public void run() {
        PlayerStatsPresenter.this.sortBy(key);
      }
    });
  }

  /**
   * Unlike sorting, a player tap calls notifySelected directly.
   */
  private Action selectAction(PlayerStats player) {
    return new CallbackAction(this) {
      @Override
      protected void onAction(Object o) {
        handle((PlayerStatsPresenter) o);
      }

      protected void handle(PlayerStatsPresenter viewModel) {
        viewModel.notifySelected(player);
      }
    };
  }

  /**
   * An empty list updates the filter and player list but returns before the table or the callback
   * are touched, so the previous sections stay shown. sortColumn is kept across calls once set; a
   * default from the first player's goalie flag and the filter is picked only while it is null.
   */
  public void setPlayers(List players, StatsScreen filter) {
    this.currentFilter = filter;
    displayedPlayers = new ArrayList<>(players);

    if (players.isEmpty()) {
      return;
    }

    if (sortColumn == null) {
      sortColumn = StatsColumns.defaultSortColumn(!((PlayerStats) players.get(0)).isGoalie(), filter);
    }

    final List newRows = buildTableContent();

    // Rows are updated in place when the column count is unchanged, otherwise replaced.
    final boolean shouldRefreshRows = ListUtils.isNotEmpty(getStats())
      && ListUtils.isNotEmpty(newRows)
      && getStats().size() == newRows.size()
      && ((SectionModel) getStats().get(0)).getCells().size() == ((SectionModel) newRows.get(0)).getCells().size();

    // Section counts are compared, and the compared cell count is the first section's, the name
    // column: one header plus one cell per player.
    if (shouldRefreshRows) {
      replaceRows(newRows);
    } else {
      // Taken when the current table or the new one is empty or their shapes differ.
      setColumns(newRows);
    }

    final StatsCallback cb = (StatsCallback) viewReference.get();
    if (sortColumn != null && cb != null) {
      cb.showTable(filterText, sortColumn, sortAscending, displayedPlayers);
    }
  }

  @Override
  public void bind(Object text) {
    // The cast means bind accepts only String or null values.
    setFilterText((String) text);
  }

  public void setViewReference(StatsCallback viewModelDelegate) {
    viewReference = new WeakRef(viewModelDelegate);
  }

  public void setFilterText(String text) {
    filterText = text;
  }

  @Override
  public void refresh() {
    // loaded is set before the callback check, so if no view is attached at the first refresh, no
    // later refresh sends the title.
    if (loaded) {
      return;
    }

    loaded = true;

    final StatsCallback cb = (StatsCallback) viewReference.get();
    if (cb == null) {
      return;
    }

    cb.showTitle(filterText);
  }
}

/*
 * Presents a team-standings screen item: it listens to a data source of standings layouts and to a
 * format tab picker, and turns the chosen layout into a list of stat tables shown in the container
 * built by the constructor. Each data emission stores the layouts, resets the selected column to 5
 * and renders the first layout. A tab change rebuilds and replaces the tables. A scheduled column
 * selection toggles that column's flag and re-renders, reusing the existing table models in place
 * when the new ones have the same shape. The per-column flag map and the selected column are
 * shared by these paths and are passed as the reversed argument when tables are built; analytics
 * events are sent only between refresh() and deactivate().
 */
package app.standings3;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import app.stats.PlayerStatsAction;
import app.stats.PlayerStatsSummary;
import app.stats.TableViewModel;

import app.graph.ContentLayout;
import app.graph.PlayoffType;
import app.graph.Team;
import app.graph.TeamAssignment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.operation.BaseTask;
import app.operation.OperationQueue;
import app.operation.Task;

import te.ComponentFactory;
import app.button.ErrorItem;
import app.button.LoadingIndicator;

import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;

import app.deeplink2.RandomProvider;

import localization.CacheKey;
import localization.LocalizedStringSource;

import app.tracking3.AnalyticsTracker;

import app.repository.DataSource;
import app.repository.ResourceFactory;

import app.constants.LocalizedStringKey;

import app.analytics2.AnalyticsEvents;

import id.ImageResource;

import bindable.BindableModel;

import app.recycler.CellModel;
import app.recycler.ModelCopier;
import app.recycler.SectionModel;
import app.recycler.SectionModelImpl;
import app.recycler.TeamHelper;

import sports.game.TeamSide;

import app.stats2.PlayerRoster;

import tabs.SelectableTabs;
import tabs.TabsPropertyFields;
import tabs.TabsView;

import app.standings2.HomeTeamStandingsRow;
import app.standings2.StandingsRow;

import app.list.section.LabeledIndicator;
import app.list.section.LabeledIndicatorModel;
import app.list.section.ListSection;
import app.list.section.ListSectionModel;

import util.ListUtils;


public class StandingsPresenter extends BaseStandingsItem {

    private final LocalizedStringSource resources;
    private final AnalyticsTracker analytics;
    /**
     * Made from the factory's default source in the constructor; its data stream drives
     * onDataLoaded, and refresh() asks it to reload if needed.
     */
    private final DataSource repository;
    private final OperationQueue taskQueue;
    private final ComponentFactory serviceFactory;
    private final RandomProvider random;

    /**
     * Layouts from the latest data emission, one per format tab in the same order; null until the
     * first emission.
     */
    private List sections;
    /**
     * Time of the last header image change; while null, the next refreshTitle call with a
     * non-empty list always changes the image.
     */
    private Date lastRefresh;
    /**
     * Column used for highlighting and for the flag lookup; every data load resets it to 5.
     */
    private int selectedIndex = 5;

    /**
     * Filled from the home-side action shot URLs in onTeamsLoaded; while empty, refreshTitle does
     * nothing.
     */
    private List homeTeamNames = new ArrayList();
    /**
     * True between refresh() and deactivate(); both tracking methods return early when it is
     * false.
     */
    private boolean active = false;

    /**
     * Per-column flag for keys 0 to 11, all starting true; toggleExpanded flips an entry, and its
     * value is passed as the reversed argument when tables are built.
     */
    private final Map expandedStates = new HashMap() {
        {
            put(0, Boolean.valueOf(true));
            put(1, Boolean.valueOf(true));
            put(2, Boolean.valueOf(true));
            put(3, Boolean.valueOf(true));
            put(4, Boolean.valueOf(true));
            put(5, Boolean.valueOf(true));
            put(6, Boolean.valueOf(true));
            put(7, Boolean.valueOf(true));
            put(8, Boolean.valueOf(true));
            put(9, Boolean.valueOf(true));
            put(10, Boolean.valueOf(true));
            put(11, Boolean.valueOf(true));
        }
    };

    /**
     * The container must be in place before the two subscriptions: selection observing reads the
     * format picker from it, and data callbacks render into it.
     */
    StandingsPresenter(ResourceFactory resourceFactory, LocalizedStringSource resources, AnalyticsTracker analyticsTracker, OperationQueue taskQueue, ComponentFactory componentFactory, RandomProvider randomProvider) {
        this.resources = resources;
        analytics = analyticsTracker;
        this.taskQueue = taskQueue;
        repository = resourceFactory.createDefaultSource();
        serviceFactory = componentFactory;
        random = randomProvider;

        edit()
            .withTitle(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.STANDINGS_SECTION_TITLE)))
            .withHeader(createStandingsService())
            .withContainer(buildNoDataState())
            .apply();

        setTitle(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.STANDINGS_SECTION_TITLE)));
        setHeader(createStandingsService());
        setContainer(buildNoDataState());

        observeData();
        observeSelection();
    }

    /**
     * Static forwarders like this one let the anonymous task and event handlers below reach the
     * private members.
     */
    static void applySections(StandingsPresenter presenter, List sections, int tabIndex, int highlightIndex, boolean reversed) {
        presenter.renderSections(sections, tabIndex, highlightIndex, reversed);
    }

    private void renderSections(List sections, int tabIndex, int highlightIndex, boolean reversed) {
        updateRows(buildSectionRows(sections, tabIndex, highlightIndex, reversed));
    }

    /**
     * Unboxes each Boolean pair result so allMatch in the equality checks can test it.
     */
    private static boolean unboxFlag(Boolean value) {
        return value;
    }

    /**
     * Used by findCurrentStanding to pick the league layout.
     */
    private static boolean isLeague(ContentLayout contentLayout) {
        return contentLayout.getType() == PlayoffType.LEAGUE;
    }

    static void forwardSelection(StandingsPresenter presenter, Integer intValue) {
        presenter.selectSection(intValue);
    }

    static void forwardStandingsData(StandingsPresenter presenter, ResultState response) {
        presenter.onDataLoaded(response);
    }

    /**
     * Initial container: a loading indicator, an error row with the no-data text and alert icon,
     * and content holding an empty table list, a placeholder tab picker, the legend and two
     * banners; updateState later shows exactly one of the three.
     */
    private ContentViewModel buildNoDataState() {
        return ContentModelImpl.builder()
            .setLoadingIndicator(ComponentFactory.createNegatedState(true))
            .setError(ComponentFactory.createImageTextRow(resources.getString(LocalizedStringKey.STANDINGS_NO_DATA_ERROR), ImageResource.ICN_COMMON_ALERT, true))
            .setContent(buildStandingsContent())
            .build();
    }

    /**
     * Stores the layouts before updateState, which reads them for every flag and render step.
     */
    private void onDataLoaded(ResultState apiResponse) {
        sections = (List) apiResponse.getData();
        updateState(apiResponse.isPending());
    }

    static void forwardTabTracking(StandingsPresenter presenter, Integer intValue) {
        presenter.trackTabSelected(intValue);
    }

    static void forwardToggle(StandingsPresenter presenter, int column) {
        presenter.toggleExpanded(column);
    }

    /**
     * Copies component state only when both cells have the same type; a cell whose type differs is
     * left as it is.
     */
    private void copyEntryStyle(CellModel existing, CellModel incoming) {
        BindableModel bindable = existing.getCellComponent();
        BindableModel bindable2 = incoming.getCellComponent();

        if (!existing.getCellType().equals(incoming.getCellType())) {
            return;
        }

        ModelCopier.copyCell(bindable2, bindable);
    }

    // Reuses the existing table models when the new rows have the same layout.
    private void updateRows(List sections) {
        List itemModels = getContainer().getContent().getStandingsTables().getTables();

        // sectionsEqual is true for two empty lists, so the isEmpty test sends an empty starting
        // table list through setRows; the in-place path also needs matching table, row and cell
        // counts.
        if (sectionsEqual(itemModels, sections) && !itemModels.isEmpty()) {
            updateExistingRows(sections);
        } else {
            setRows(sections);
        }
    }

    /**
     * Indicator text is shown as it is; only the label is uppercased.
     */
    private LabeledIndicator buildLegendItem(CacheKey indicatorKey, CacheKey textKey) {
        return LabeledIndicatorModel.builder()
                .setIndicator(ComponentFactory.createTextStyle(resources.getString(indicatorKey)))
                .setLabel(ComponentFactory.createTextStyle(resources.getString(textKey).toUpperCase()))
                .build();
    }

    /**
     * Compares rows pairwise by cell count; the callers check the list sizes first, since zip
     * stops at the end of the shorter list.
     */
    private boolean teamsEqual(List first, List second) {
        return Stream.zip(Stream.of(first), Stream.of(second), (cellModelEntry, cellModelEntry2) ->
                StandingsPresenter.hasSameEntryCount((SectionModel) cellModelEntry, (SectionModel) cellModelEntry2))
                .allMatch(truthyPredicate());
    }

    /**
     * Example: two existing tables of 10 and 8 rows match two incoming tables of 10 and 8 rows
     * only if each row pair has the same cell count; one differing count forces full replacement.
     */
    private boolean sectionsEqual(List existing, List incoming) {
        if (existing.size() != incoming.size()) {
            return false;
        }

        return Stream.zip(Stream.of(existing), Stream.of(incoming), (itemModel, sectionRow) ->
                StandingsPresenter.this.rowsMatch((PlayerStatsSummary) itemModel, (PlayerStatsSummary) sectionRow))
                .allMatch(truthyPredicate());
    }

    private List buildLegendItems() {
        return Arrays.asList(
            buildLegendItem(LocalizedStringKey.STANDINGS_LEGEND_P_INDICATOR, LocalizedStringKey.STANDINGS_LEGEND_P_TEXT),
            buildLegendItem(LocalizedStringKey.STANDINGS_LEGEND_X_INDICATOR, LocalizedStringKey.STANDINGS_LEGEND_X_TEXT),
            buildLegendItem(LocalizedStringKey.STANDINGS_LEGEND_Y_INDICATOR, LocalizedStringKey.STANDINGS_LEGEND_Y_TEXT),
            buildLegendItem(LocalizedStringKey.STANDINGS_LEGEND_Z_INDICATOR, LocalizedStringKey.STANDINGS_LEGEND_Z_TEXT)
        );
    }

    /**
     * Tab changes are delivered on taskQueue and go through the forwarder to selectSection.
     */
    private void observeSelection() {
        getContainer().getContent().getStandingsFormatPicker().observe(TabsPropertyFields.selectedIndex).observeOn(taskQueue).subscribe(new ValidatedPairEventHandler(getChangeListener(), this) {
            @Override
            protected void handleValidated(Object index, Object presenter) {
                handleSelection((Integer) index, (StandingsPresenter) presenter);
            }

            protected void handleSelection(Integer intValue, StandingsPresenter standingsPresenter) {
                StandingsPresenter.forwardSelection(standingsPresenter, intValue);
            }
        });
    }

    /**
     * Example: with 3 layouts, tabIndex 3 returns an empty list, as do null or empty sections or a
     * null layout at the index; otherwise one table is built per team assignment, all with the
     * same highlight column and flag.
     */
    private List buildSectionRows(List sections, int tabIndex, int highlightIndex, boolean reversed) {

        if (!ListUtils.isNotEmpty(sections) || sections.size() <= tabIndex || sections.get(tabIndex) == null) {
            return Collections.emptyList();
        }

        ContentLayout contentLayout = (ContentLayout) sections.get(tabIndex);

        return Stream.of(contentLayout.getSections())
                .map(assignment -> StandingsPresenter.this.createSection(contentLayout, highlightIndex, reversed, assignment))
                .toList();
    }

    /**
     * Skips when there is no data, when inactive, or when the index is past the end; the format
     * title is requested with the language code "en".
     */
    private void trackSectionView(Integer index) {
        List layouts = sections;
        if (layouts == null || !active || index >= layouts.size()) {
            return;
        }

        ContentLayout layout = (ContentLayout) layouts.get(index.intValue());
        analytics.track(AnalyticsEvents.teamStandingsFormatSelected(
                StandingsTableFactory.getFormatTitleForLanguage(layout.getType(), resources, "en")
        ));
    }

    private StandingsRow createStandingsService() {
        return serviceFactory.create(StandingsRow.class);
    }

    private Predicate truthyPredicate() {
        return value -> unboxFlag((Boolean) value);
    }

    /**
     * Reports the column's English title and its current flag; in scheduleSelection this runs
     * after toggleExpanded, so the value sent is the new one.
     */
    private void trackTabSelected(Integer key) {
        if (!active) {
            return;
        }

        analytics.track(AnalyticsEvents.teamStandingsTableSorted(
                StandingsTableFactory.getEnglishColumnTitle(key.intValue(), resources),
                (Boolean) expandedStates.get(key)
        ));
    }

    // Shows a random home image, at most once every five minutes.
    private void refreshTitle() {
        List homeTeamNames = this.homeTeamNames;
        if (homeTeamNames.isEmpty()) {
            return;
        }

        Date now = new Date();
        // 5 * 60 * 1000 is 300000 ms; a call within that window leaves the image unchanged, and
        // lastRefresh is updated before an entry is picked.
        if (lastRefresh == null || now.getTime() - lastRefresh.getTime() > 5 * 60 * 1000) {
            lastRefresh = now;

            // Index drawn from the random provider with bounds 0 and the list size.
            int randomIndex = random.nextInt2(0, homeTeamNames.size());
            ComponentFactory.setImageText(getHeader().getActionShot(), (String) homeTeamNames.get(randomIndex));
        }
    }

    /**
     * Example: with selectedIndex 5, toggling 5 flips its flag from true to false; toggling 3 next
     * only moves the selection to 3 and keeps column 3's flag.
     */
    private void toggleExpanded(int column) {
        boolean sameColumn = selectedIndex == column;
        selectedIndex = column;
        if (sameColumn) {
            expandedStates.put(Integer.valueOf(column), Boolean.valueOf(!((Boolean) expandedStates.get(Integer.valueOf(column))).booleanValue()));
        }
    }

    /**
     * Binds the season standing of the home team found in the first league layout to the header,
     * which is cast to HomeTeamStandingsRow; nothing changes when no such team exists.
     */
    private void applySeasonStanding() {
        if (findCurrentStanding() != null) {
            ((HomeTeamStandingsRow) getHeader()).bindStandings(findCurrentStanding().getCurrentSeasonStanding());
        }
    }

    private TabsView createPlaceholder() {
        return new SelectableTabs(0);
    }

    /**
     * Exactly one of the three flags is true. Example: empty sections while pending give loading,
     * empty sections when not pending give error, and any layouts give data, even while pending.
     */
    private void updateState(boolean pending) {
        boolean isError = ListUtils.isNullOrEmpty(sections) && !pending;
        boolean hasData = !isError && ListUtils.isNotEmpty(sections);
        boolean isLoading = !isError && !hasData;

        // Tracking runs before rendering and counts only when active, reporting the first layout
        // and column 5.
        trackSectionView(0);
        trackTabSelected(5);

        // Each load resets the column to 5 and renders tab 0, the first layout, with column 5's
        // flag.
        selectedIndex = 5;
        renderSections(sections, 0, 5, ((Boolean) expandedStates.get(Integer.valueOf(selectedIndex))).booleanValue());

        ((SelectableTabs) getContainer().getContent().getStandingsFormatPicker())
                .updateUppercaseButtons(buildSectionTitles(sections));

        applySeasonStanding();

        ((ErrorItem) getContainer().getError()).setHidden(!isError);
        ((LoadingIndicator) getContainer().getLoadingIndicator()).setHidden(!isLoading);
        ((StandingsViewModelImpl) getContainer().getContent()).setHidden(!hasData);
    }

    /**
     * Titles follow the order of sections, so a tab index equals a sections index; null sections
     * give no titles.
     */
    private List buildSectionTitles(List sections) {
        return Stream.of(ListUtils.orEmpty(sections))
                .map(contentLayout -> StandingsPresenter.this.sectionTypeLabel((ContentLayout) contentLayout))
                .toList();
    }

    private static Boolean hasSameEntryCount(SectionModel first, SectionModel second) {
        return Boolean.valueOf(first.getCells().size() == second.getCells().size());
    }

    /**
     * Every emission goes through the forwarder to onDataLoaded.
     */
    private void observeData() {
        repository.data().subscribe(new ValidatedPairEventHandler(getChangeListener(), this) {
            @Override
            protected void handleValidated(Object apiResponseModel, Object presenter) {
                handleData((ResultState) apiResponseModel, (StandingsPresenter) presenter);
            }

            protected void handleData(ResultState apiResponse, StandingsPresenter standingsPresenter) {
                StandingsPresenter.forwardStandingsData(standingsPresenter, apiResponse);
            }
        });
    }

    /**
     * Tables match when their row counts are equal and every row pair has the same number of
     * cells.
     */
    private Boolean rowsMatch(PlayerStatsSummary playerStats1, PlayerStatsSummary playerStats2) {
        if (playerStats1.getStats().size() != playerStats2.getStats().size()) {
            return Boolean.valueOf(false);
        }

        return Boolean.valueOf(teamsEqual(playerStats1.getStats(), playerStats2.getStats()));
    }

    /**
     * Rebuilds the chosen tab with the current column and its flag and always replaces the tables,
     * unlike the in-place path used by scheduleSelection.
     */
    private void selectSection(Integer index) {
        trackSectionView(index);
        List sections = this.sections;

        int i = selectedIndex;
        setRows(buildSectionRows(sections, index, i, ((Boolean) expandedStates.get(Integer.valueOf(i))).booleanValue()));
    }

    /**
     * Starts with no tables, so the first updateRows call replaces rather than updates.
     */
    private TableList createEmptyTable() {
        TablesModel tappableHeaderHandler = new TappableHeaderHandler(analytics);
        tappableHeaderHandler.setTables(Collections.emptyList());
        return tappableHeaderHandler;
    }

    private StandingsViewModel buildStandingsContent() {
        StandingsViewModel standingsViewModel = StandingsViewModelImpl.builder()
                .setStandingsTables(createEmptyTable())
                .setHidden(Boolean.FALSE)
                .setStandingsFormatPicker(createPlaceholder())
                .setStandingsLegend(buildLegend())
                .setAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_STANDINGS, resources, serviceFactory))
                .setAdMiddlePage(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_STANDINGS_ATF, resources, serviceFactory))
                .build();

        return standingsViewModel;
    }

    /**
     * Each table gets a scroll event titled with the English section name, columns built from the
     * layout type and assignment, a playoff cutoff index and the highlighted team position; this
     * presenter is passed to createColumns.
     */
    private PlayerStatsSummary createSection(ContentLayout contentLayout, int highlightIndex, boolean reversed, TeamAssignment teamAssignment) {
        return new PlayerStatsAction(
                analytics,
                AnalyticsEvents.teamStandingsTableScrolled(StandingsTableFactory.getSectionTitleForLanguage(teamAssignment.getType(), resources, "en")),
                StandingsTableFactory.createColumns(contentLayout.getType(), teamAssignment, resources, this, highlightIndex, reversed),
                StandingsTableFactory.findPlayoffCutoffIndex(teamAssignment),
                StandingsTableFactory.findHighlightedTeamPosition(contentLayout.getType(), teamAssignment, highlightIndex, reversed)
        );
    }

    static Map getExpandedStates(StandingsPresenter presenter) {
        return presenter.expandedStates;
    }

    private String sectionTypeLabel(ContentLayout contentLayout) {
        return StandingsTableFactory.getFormatTitle(contentLayout.getType(), resources).toUpperCase();
    }

    static List getSections(StandingsPresenter presenter) {
        return presenter.sections;
    }

    private ListSection buildLegend() {
        return ListSectionModel.builder()
                .setTitle(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.STANDINGS_LEGEND_TITLE).toUpperCase()))
                .setItems(buildLegendItems())
                .build();
    }

    /**
     * Returns the first home team in the first assignment of the first league layout, or null when
     * there are no sections, no league layout, no assignments or a null first assignment.
     */
    private Team findCurrentStanding() {
        if (sections == null || sections.size() < 1) {
            return null;
        }

        ContentLayout contentLayout = (ContentLayout) Stream.of(sections).filter(layout -> StandingsPresenter.isLeague((ContentLayout) layout)).findFirst().orElse(null);
        if (contentLayout == null || ListUtils.isNullOrEmpty(contentLayout.getSections())) {
            return null;
        }

        TeamAssignment teamAssignment = contentLayout.getSections().get(0);
        if (teamAssignment == null) {
            return null;
        }

        return Stream.of(teamAssignment.getTeams()).filter(team -> TeamHelper.isHomeTeam(team)).findFirst().orElse(null);
    }

    private void setRows(List tables) {
        ((TablesModel) getContainer().getContent().getStandingsTables()).setTables(tables);
    }

    /**
     * Walks incoming and existing tables, rows and cells by matching index, which holds because
     * updateRows has already confirmed equal counts at every level; it updates the two table
     * indices, the row highlight and the cell components without replacing the table models.
     */
    private void updateExistingRows(List sections) {
        List tableModels = getContainer().getContent().getStandingsTables().getTables();

        int i = 0;
        for (PlayerStatsSummary teamModel : (List<PlayerStatsSummary>) sections) {
            ((TableViewModel) tableModels.get(i)).setHabsRowHighlightIndex(teamModel.getGoals());
            ((TableViewModel) tableModels.get(i)).setSpecialRowBottomDelimiterIndex(teamModel.getTeamId());

            int rowIndex = 0;
            for (SectionModel cellModelEntry : (List<SectionModel>) teamModel.getStats()) {
                SectionModel existingRow = (SectionModel) ((PlayerStatsSummary) tableModels.get(i)).getStats().get(rowIndex);
                ((SectionModelImpl) existingRow).setHighlighted(cellModelEntry.isHighlighted());

                int cellIndex = 0;
                for (CellModel cell : (List<CellModel>) cellModelEntry.getCells()) {
                    copyEntryStyle((CellModel) existingRow.getCells().get(cellIndex), cell);
                    cellIndex++;
                }
                rowIndex++;
            }
            i++;
        }
    }

    /**
     * Stops analytics tracking until the next refresh().
     */
    public void deactivate() {
        active = false;
    }

    /**
     * A null roster is ignored and the previous image list is kept.
     */
    public void onTeamsLoaded(ResultState apiResponse) {
        PlayerRoster teamPreviewModel = (PlayerRoster) apiResponse.getData();
        if (teamPreviewModel == null) {
            return;
        }

        homeTeamNames = teamPreviewModel.getActionShotUrls(TeamSide.HOME);
        refreshTitle();
    }

    /**
     * Queued rather than run at once; the task toggles the column, tracks it, then re-renders the
     * tab currently selected in the picker through updateRows, so tables with an unchanged shape
     * are updated in place.
     */
    void scheduleSelection(final int column) {
        taskQueue.add(new BaseTask(Task.Priority.NORMAL) {
            @Override
            public void run() {
                StandingsPresenter.forwardToggle(StandingsPresenter.this, column);
                StandingsPresenter.forwardTabTracking(StandingsPresenter.this, column);
                int selectedIndex = StandingsPresenter.this.getContainer().getContent().getStandingsFormatPicker().getSelectedIndex();
                StandingsPresenter presenter = StandingsPresenter.this;
                StandingsPresenter.applySections(presenter, StandingsPresenter.getSections(presenter), selectedIndex, column, ((Boolean) StandingsPresenter.getExpandedStates(StandingsPresenter.this).get(Integer.valueOf(column))).booleanValue());
            }
        });
    }

    @Override
    public void refresh() {
        // Set before the reload so events tracked from the resulting data are sent.
        active = true;
        refreshTitle();
        repository.refreshIfNeeded(getChangeListener());
        analytics.track(AnalyticsEvents.screenViewed("Team Standing"));
    }
}

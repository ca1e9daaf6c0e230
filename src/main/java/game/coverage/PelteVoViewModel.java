/*
 * Drives the coverage tab for one coverage id. loadCoverage builds a fresh container with hidden
 * ad slots and a hidden banner, points the news, videos and related-games sections back at this
 * object, and registers five data sources. loadData combines their data streams and holds each
 * combined array back while any source is pending without data. onDataLoaded then fills each
 * section, picks which ad slots show, resets the loading flag, and shows either the error row or
 * the container. refresh re-requests only the sources that need it, while retry refreshes all of
 * them, and section events are forwarded to a weakly held CoverageListener.
 */
package game.coverage;

import action.Action;
import action.CallbackAction;

import ads.AdsHolderBase;

import app.analytics2.AnalyticsEvents;
import app.button.ErrorItem;
import app.button.ErrorState2;
import app.constants.LocalizedStringKey;
import app.events2.ArrayCombineObservable;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.peltevo.ComparisonSection;
import app.peltevo.StandingComparisonViewModel;
import app.graph.AppConfig;
import app.graph.Game2;
import app.graph.ItemInfo;
import app.graph.SeasonRange;
import app.promo.BannerImpl;
import app.promo.BannerModel;
import app.promo.TextCallback;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import game.card.GameSelectionListener;
import game.card.RelatedGamesSection;
import game.card.RelatedGamesSectionViewModel;

import id.ImageResource;
import te.ComponentFactory;
import news.NewsListener;
import news.NewsViewModel;
import news.NewsViewModelImpl;
import predicates.Predicate;
import ref.WeakRef;
import com.annimon.stream.Stream;
import localization.LocalizedStringSource;
import util.ListUtils;
import util.StringUtils;
import videos.ListViewModel;
import videos.ListViewModelImpl;
import videos.VideosListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * View Model for the Coverage tab in Game Details
 */
public class PelteVoViewModel extends BaseCoverageViewModel implements CoverageListener {

    private final LocalizedStringSource resources;
    private final ComponentFactory injector;
    private final ResourceFactory gameDataSource;
    private final AnalyticsTracker analytics;
    /**
     * Held weakly, so every forwarding method drops the event when get() yields null. setListener
     * replaces this reference as a whole.
     */
    private WeakRef listenerRef = new WeakRef();
    /**
     * Set by loadCoverage. refresh and the more-info action read it when they run, so before the
     * first load both see null.
     */
    private String coverageId;

    /**
     * Insertion order matters: loadData combines the streams in this order and onDataLoaded reads
     * results by position. A source equal to one already present is dropped by the Set, which
     * would shift every later index.
     */
    private final Set<DataSource> refreshables = new LinkedHashSet<>();

    PelteVoViewModel(
        final LocalizedStringSource resources,
        final ComponentFactory injector,
        final ResourceFactory gameDataSource,
        final AnalyticsTracker analytics
    ) {
        super();
        this.resources = resources;
        this.injector = injector;
        this.gameDataSource = gameDataSource;
        this.analytics = analytics;
        // Title, loading and error are written in one transaction at construction, so they exist
        // before any load. The container stays unset until loadCoverage.
        newBuilder()
            .withTitle(
                ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.GAME_DETAILS_COVERAGE_TAB))
            )
            .withLoading(ComponentFactory.createNegatedState(true))
            .withError(createErrorState())
            .apply();
    }

    /**
     * Creates three ad holders, each hidden until onDataLoaded decides. adBelowPromotionalNight
     * and adBelowRelatedGames use the ATF ad unit key, and adBelowComparativeStanding uses the
     * other one. The container starts hidden, and the related-games section is created with the
     * coverage id.
     */
    private CoverageContainer buildAdContainer(final String coverageId) {
        final AdsHolderBase adBelowPromotionalNight = (AdsHolderBase) ComponentFactory.createBanner(
            LocalizedStringKey.AD_UNIT_ID_GAME_COVERAGE_ATF,
            this.resources,
            this.injector
        );
        adBelowPromotionalNight.setHidden(true);
        final AdsHolderBase adBelowRelatedGames = (AdsHolderBase) ComponentFactory.createBanner(
            LocalizedStringKey.AD_UNIT_ID_GAME_COVERAGE_ATF,
            this.resources,
            this.injector
        );
        adBelowRelatedGames.setHidden(true);
        final AdsHolderBase adBelowComparativeStanding = (AdsHolderBase) ComponentFactory.createBanner(
            LocalizedStringKey.AD_UNIT_ID_GAME_COVERAGE,
            this.resources,
            this.injector
        );
        adBelowComparativeStanding.setHidden(true);
        return CoverageContainerModel.builder()
            .withHidden(true)
            .withPromotionalNight(createPromoNightCategory())
            .withNews(this.injector.create(NewsViewModel.class))
            .withRelatedGamesContainer(this.injector.create(RelatedGamesSection.class, coverageId))
            .withComparativeStanding((ComparisonSection) this.injector.create(StandingComparisonViewModel.class))
            .withVideos(this.injector.create(ListViewModel.class))
            .withAdBelowPromotionalNight(adBelowPromotionalNight)
            .withAdBelowRelatedGames(adBelowRelatedGames)
            .withAdBelowComparativeStanding(adBelowComparativeStanding)
            .build();
    }

    private void onDataLoaded(
        final String coverageId,
        final Object[] fields
    ) {
        // Positions follow the order of the adds in loadCoverage: 0 related games, 1
        // promotional-night game, 2 news, 3 videos, 4 app config.
        final ResultState relatedGames = (ResultState) fields[0];
        final RelatedGamesSectionViewModel relatedGamesSectionViewModel =
            (RelatedGamesSectionViewModel) getContainer().getRelatedGamesContainer();
        relatedGamesSectionViewModel.updateGames(coverageId, (List) relatedGames.getData());
        final Game2 promotionalNight = (Game2) ((ResultState) fields[1]).getData();
        bindPromotionalNight(promotionalNight);
        final AppConfig currentSeason = (AppConfig) ((ResultState) fields[4]).getData();
        // A missing config leaves seasonRange null, and it is passed on to bindGameIfSeason
        // unchanged.
        final SeasonRange seasonRange = currentSeason != null ? currentSeason.getCurrentSeason() : null;
        final StandingComparisonViewModel standingComparisonViewModel =
            (StandingComparisonViewModel) getContainer().getComparativeStanding();
        standingComparisonViewModel.bindGameIfSeason(promotionalNight, seasonRange);
        final ResultState news = (ResultState) fields[2];
        final NewsViewModelImpl newsViewModel =
            (NewsViewModelImpl) getContainer().getNews();
        newsViewModel.setItems((List) news.getData());
        // With no news items, the ad below the promotional night shows and the one below related
        // games hides. With news items it is the other way round.
        final boolean isEmpty = ListUtils.isEmpty((List) news.getData());
        if (isEmpty) {
            ((AdsHolderBase)getContainer().getAdBelowPromotionalNight()).setHidden(false);
            ((AdsHolderBase)getContainer().getAdBelowRelatedGames()).setHidden(true);
        } else {
            ((AdsHolderBase)getContainer().getAdBelowPromotionalNight()).setHidden(true);
            ((AdsHolderBase)getContainer().getAdBelowRelatedGames()).setHidden(false);
        }
        // The standing ad hides only when the standing section is hidden and news is non-empty.
        // For example, with empty news it shows either way. With news and a visible standing
        // section it shows, and with news and a hidden standing section it hides.
        if (standingComparisonViewModel.isHidden() && !isEmpty) {
            ((AdsHolderBase)getContainer().getAdBelowComparativeStanding()).setHidden(true);
        } else {
            ((AdsHolderBase)getContainer().getAdBelowComparativeStanding()).setHidden(false);
        }
        final ResultState videos = (ResultState) fields[3];
        final ListViewModelImpl videosViewModel =
            (ListViewModelImpl) getContainer().getVideos();
        videosViewModel.setItems((List) videos.getData());
        // Runs only after every section has been filled from the results.
        ComponentFactory.setNegatedFlag(getLoading(), false);
        // The error row and the container are mutually exclusive: any result with errors shows the
        // row and hides the whole container. Sections are still filled above even when errors are
        // present.
        final boolean hasAnyErrors = hasAnyErrors(fields);
        ((ErrorItem) getError()).setHidden(!hasAnyErrors);
        ((CoverageContainerModel) getContainer()).setHidden(hasAnyErrors);
    }

    private BannerModel createPromoNightCategory() {
        return BannerImpl.builder()
            .setImage(ComponentFactory.createRemoteImageDefault())
            .setTitle(ComponentFactory.createDefaultTextStyleFlat())
            .setDescription(ComponentFactory.createDefaultTextStyleFlat())
            .setMoreInfo(
                ComponentFactory.createNamedButton(
                    this.resources.getString(LocalizedStringKey.GAME_COVERAGE_PROMO_NIGHT_MORE_INFO),
                    ImageResource.ICN_RIGHT_ARROW,
                    createMoreInfoAction()
                )
            )
            .setHidden(true)
            .build();
    }

    /**
     * The action carries this view model and casts the view it runs with back to PelteVoViewModel.
     * It reports the outer instance's coverageId through onText, read at click time rather than
     * when the banner was built.
     */
    private Action createMoreInfoAction() {
        return new CallbackAction(this) {

            @Override
            protected void execute(final Object view) {
                executeOn((PelteVoViewModel) view);
            }

            protected void executeOn(final PelteVoViewModel view) {
                view.onText(getCoverageId(PelteVoViewModel.this));
            }
        };
    }

    private Predicate createDataFilter() {
        // Used as the filter in loadData, so combined arrays in which a source is still pending
        // and empty never reach onDataLoaded.
        return fields -> nonePending((Object[]) fields);
    }

    private void loadData(final String coverageId) {
        // Maps each registered source to its data stream, keeping the LinkedHashSet order that
        // fixes the indices onDataLoaded reads.
        final List observables = Stream.of(this.refreshables)
            .map(source -> source.data())
            .toList();
        // Each combined array is expected to hold one ResultState per stream in stream order,
        // since onDataLoaded indexes it that way. The handler is given getPropertyState() and this
        // view model.
        new ArrayCombineObservable(true, (SCRATCHObservable[]) observables.toArray(new SCRATCHObservable[0]))
            .filter(createDataFilter())
            .subscribe(
                new ValidatedPairEventHandler(
                    getPropertyState(), this
                ) {

                    @Override
                    protected void handleValidated(
                        final Object value,
                        final Object viewModel
                    ) {
                        onResults((Object[]) value, (PelteVoViewModel) viewModel);
                    }

                    protected void onResults(
                        final Object[] value,
                        final PelteVoViewModel viewModel
                    ) {
                        // coverageId here is the parameter captured when loadData ran, not the
                        // field. A later loadCoverage therefore does not change what this
                        // subscription passes on.
                        dispatchData(viewModel, coverageId, value);
                    }
                }
            );
    }

    private void refreshAll() {
        // Sets the loading flag and hides the error row before refreshing. Unlike refresh, it asks
        // every source to refresh, not only those that need it, and it tracks no analytics event.
        ComponentFactory.setNegatedFlag(getLoading(), true);
        ((ErrorItem) getError()).setHidden(true);
        for (final DataSource refreshable : this.refreshables) {
            refreshable.refresh(getPropertyState());
        }
    }

    private static boolean isLoadingPending(final ResultState result) {
        // Pending alone is not enough. A pending result that still has non-null data counts as
        // loaded, while one with null data blocks.
        return result.getData() == null && result.isPending();
    }

    private boolean hasAnyErrors(final Object[] results) {
        final List resultsList = toList(results);
        return Stream.of(resultsList)
            .anyMatch(result -> ((ResultState) result).hasErrors());
    }

    /**
     * Every element is cast to ResultState, so any other entry throws ClassCastException.
     */
    private List toList(final Object[] fields) {
        final List result = new ArrayList<>(fields.length);
        for (final Object field : fields) {
            result.add((ResultState) field);
        }
        return result;
    }

    private void bindPromotionalNight(final Game2 promoNight) {
        // The banner shows only when the game and its promotional-night category are present and
        // the short description or the icon URL is non-empty. Any other case, including a null
        // game, hides it. The title is the category name in upper case.
        if (promoNight != null) {
            final ItemInfo category = promoNight.getPromotionalNightCategory();
            if (category != null && (StringUtils.isNotEmpty(promoNight.getShortDescription()) || StringUtils.isNotEmpty(promoNight.getIconImageUrl()))) {
                ((BannerImpl) getContainer().getPromotionalNight()).setHidden(false);
                ComponentFactory.setImageText(getContainer().getPromotionalNight().getImage(), promoNight.getIconImageUrl());
                ComponentFactory.setTextValue(getContainer().getPromotionalNight().getTitle(), category.getName().toUpperCase());
                ComponentFactory.setTextValue(getContainer().getPromotionalNight().getDescription(), promoNight.getShortDescription());
                return;
            }
        }
        ((BannerImpl) getContainer().getPromotionalNight()).setHidden(true);
    }

    /**
     * These static helpers let the anonymous callbacks act on the view model passed to them at
     * execution.
     */
    static String getCoverageId(final PelteVoViewModel target) {
        return target.coverageId;
    }

    static void retryLoad(final PelteVoViewModel target) {
        target.refreshAll();
    }

    static void dispatchData(
        final PelteVoViewModel target,
        final String coverageId,
        final Object[] fields
    ) {
        target.onDataLoaded(coverageId, fields);
    }

    private ErrorState2 createErrorState() {
        // The error row carries a retry action that calls refreshAll on the view model it is
        // executed with.
        return ComponentFactory.createImageTextRowWithSubtitle(
            this.resources.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
            ImageResource.ICN_COMMON_ALERT,
            true,
            this.resources.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(),
            new CallbackAction(this) {

                @Override
                protected void execute(final Object view) {
                    executeOn((PelteVoViewModel) view);
                }

                protected void executeOn(final PelteVoViewModel view) {
                    retryLoad(view);
                }
            }
        );
    }

    // Lets results through once no source is still pending without data
    private boolean nonePending(final Object[] results) {
        // For example, two finished sources and one pending with null data give false, so the
        // array is held back. It passes once that source has data or stops pending.
        final List resultsList = toList(results);
        return Stream.of(resultsList)
            .noneMatch(result -> isLoadingPending((ResultState) result));
    }

    @Override
    public void onText(final String promoNightId) {
        // The weak reference is read afresh on each event. When it yields null, the event is
        // dropped without error.
        final TextCallback listener = (CoverageListener) this.listenerRef.get();
        if (listener == null) return;
        listener.onText(promoNightId);
    }

    @Override
    public void onNewsEvent(final String news) {
        final NewsListener listener = (CoverageListener) this.listenerRef.get();
        if (listener == null) return;
        listener.onNewsEvent(news);
    }

    @Override
    public void bind(final Object model) {
        // The bound model must be the coverage id String; any other type throws
        // ClassCastException.
        loadCoverage((String) model);
    }

    /**
     * The container must be set first, because the section view models that receive this listener
     * are read back from it.
     */
    public void loadCoverage(final String coverageId) {
        this.coverageId = coverageId;
        setContainer(buildAdContainer(coverageId));
        final RelatedGamesSectionViewModel relatedGamesSectionViewModel =
            (RelatedGamesSectionViewModel) getContainer().getRelatedGamesContainer();
        relatedGamesSectionViewModel.setListener(this);
        final NewsViewModelImpl newsViewModel =
            (NewsViewModelImpl) getContainer().getNews();
        newsViewModel.setListener(this);
        final ListViewModelImpl videosViewModel =
            (ListViewModelImpl) getContainer().getVideos();
        videosViewModel.setListener(this);
        // Clearing first leaves only the current id's five sources for refresh, refreshAll and the
        // new subscription.
        this.refreshables.clear();
        this.refreshables.add(this.gameDataSource.createKeyedSource(coverageId));
        this.refreshables.add(this.gameDataSource.createNamedKeySource(coverageId));
        this.refreshables.add(this.gameDataSource.createWrappedPagedSource(coverageId));
        this.refreshables.add(this.gameDataSource.createPagedKeySource(coverageId));
        this.refreshables.add(this.gameDataSource.createRawSource());
        loadData(coverageId);
    }

    @Override
    public void setListener(final CoverageListener listener) {
        // A new WeakRef replaces the old one, so only the latest listener receives forwarded
        // events.
        this.listenerRef = new WeakRef(listener);
    }

    @Override
    public void cancel() {
        // Relies on loadCoverage having set a container. The section listeners are cleared before
        // the delegate is cancelled, so the sections no longer hold this object as their listener.
        final RelatedGamesSectionViewModel relatedGamesSectionViewModel =
            (RelatedGamesSectionViewModel) getContainer().getRelatedGamesContainer();
        relatedGamesSectionViewModel.setListener(null);
        final NewsViewModelImpl newsViewModel =
            (NewsViewModelImpl) getContainer().getNews();
        newsViewModel.setListener(null);
        final ListViewModelImpl videosViewModel =
            (ListViewModelImpl) getContainer().getVideos();
        videosViewModel.setListener(null);
        super.cancel();
    }

    @Override
    public void refresh() {
        // Tracks a display event with the current coverageId on every call. Each source then
        // decides through refreshIfNeeded whether to reload.
        this.analytics.track(AnalyticsEvents.pelteVoDisplayed(this.coverageId));
        for (final DataSource refreshable : this.refreshables) {
            refreshable.refreshIfNeeded(getPropertyState());
        }
    }

    @Override
    public void onGameSelected(final String gameId) {
        final GameSelectionListener listener = (CoverageListener) this.listenerRef.get();
        if (listener == null) return;
        listener.onGameSelected(gameId);
    }

    @Override
    public void onVideosEvent(final String news) {
        final VideosListener listener = (CoverageListener) this.listenerRef.get();
        if (listener == null) return;
        listener.onVideosEvent(news);
    }
}

/*
 * Drives the news screen: bind() turns a route into the initial screen state and then listens to a
 * paged data source for articles. Loaded articles become article rows with ads inserted. They are
 * written into the NewsListImpl that renderPage installed, whose hidden flag follows whether the
 * list is empty. Paging runs from checkHasNextPage through loadNextPage to handlePagingState, and
 * fetchingNextPage ensures only one page fetch runs at a time. Callbacks receive the presenter as
 * an argument and forward to instance methods through small static helpers; the view is held only
 * through a weak reference.
 */
package app.list;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.CallbackAction;
import ads.AdSize;
import app.analytics2.AnalyticsEvents;
import app.article.ArticleDetailsPage;
import app.indicator.ButtonViewModel;
import app.constants.LocalizedStringKey;
import app.content.ContentListener;
import app.events2.ValidatedPairEventHandler;
import app.graph.GraphNewsArticle;
import result.ToggleResultHandler;
import id.ImageResource;
import localization.LocalizedStringSource;
import items.BindableItem;

import ref.WeakRef;
import app.repository.FetchState;
import app.repository.PagedDataSource;
import app.repository.ResourceFactory;
import app.route.Route;
import time.DateFormatter;
import app.tracking3.AnalyticsTracker;
import analytics.AnalyticsEventTrigger;
import te.ComponentFactory;
import app.button.ErrorState;
import app.button.ErrorState2;
import app.button.ResultHandler;
import util.ListUtils;

import java.util.Collections;
import java.util.List;

public class NewsPresenter extends AbstractNewsScreen implements BindableItem {
    private final LocalizedStringSource resources;
    private final ComponentFactory navigator;
    private final AnalyticsTracker analytics;
    private final app.deeplink2.DateFormatter formatterFactory;
    private final DateFormatter dateFormatter;

    /**
     * Weak so the presenter does not keep the view alive; it is empty until attachView or setView
     * runs, and both places that read it check for null.
     */
    private WeakRef viewRef = new WeakRef();
    /**
     * Set when a next-page fetch starts and cleared only when a DONE state arrives.
     */
    private boolean fetchingNextPage = false;
    private final PagedDataSource newsModel;

    public NewsPresenter(LocalizedStringSource resources, ResourceFactory resourceFactory, AnalyticsTracker analytics, app.deeplink2.DateFormatter formatterFactory, ComponentFactory navigator) {
        this.resources = resources;
        this.navigator = navigator;
        this.analytics = analytics;
        this.formatterFactory = formatterFactory;

        // The long date format string is resolved once here, so all rows share one formatter.
        dateFormatter = formatterFactory.createDefaultFormatter(resources.getString(LocalizedStringKey.DATE_FORMAT_LONG));
        // The paged source starts empty and is the only data source this presenter reads from.
        newsModel = resourceFactory.createEmptyPagedSource();
    }

    private void subscribeToData() {
        // The handler is given the screen's event queue and this presenter, which comes back as
        // handleResult's second argument.
        newsModel.data().subscribe(new ToggleResultHandler(getEventLoop(), this) {
            @Override
            protected void handleResult(Object articles, ErrorState presenter) {
                NewsPresenter.onDataLoaded((NewsPresenter) presenter, (List) articles);
            }
        });
    }

    private void onArticlesLoaded(List articles) {
        bindArticles(articles);
    }

    /**
     * Must run after renderPage, whose side-ad list is the NewsListImpl that is cast and updated
     * here; the hidden flag is set before the rows. Example: an empty article list sets isHidden
     * to true, and a non-empty one sets it to false.
     */
    private void bindArticles(List articles) {
        ((NewsListImpl) getNewsList()).setIsHidden(ListUtils.isEmpty(articles));

        showNewsList(NewsItemBuilder.buildArticleItems(articles, resources, dateFormatter, this, formatterFactory), navigator);
    }

    // every 3rd/4th position of the content gets an ad slot from the builder
    private void showNewsList(List content, ComponentFactory resources) {
        // Here resources is the ComponentFactory parameter, while this.resources is the string source;
        // both are passed to insertAds.
        List contentWithAds = NewsItemBuilder.insertAds(content, 3, 4, this.resources, resources);
        ((NewsListImpl) getNewsList()).setArticles(contentWithAds);
    }

    /**
     * Builds the initial news list: no articles, hidden, and a tablet side banner; this same
     * object later receives the loaded articles.
     */
    private NewsList createSideAd() {
        return NewsListImpl.newBuilder()
                .setArticles(Collections.emptyList())
                .setIsHidden(true)
                .setSideAd(ComponentFactory.createAdBanner(LocalizedStringKey.AD_UNIT_ID_NEWS_LIST_SIDE_TABLET, this.resources, this.navigator, AdSize.SIDE_BANNER_TABLET))
                .build();
    }

    /**
     * Error row with upper-cased text and retry label; tapping retry calls refreshData, which uses
     * refresh rather than refreshIfNeeded.
     */
    private ErrorState2 createErrorView() {
        return ComponentFactory.createImageTextRowWithSubtitle(this.resources.getString(LocalizedStringKey.NEWS_ARTICLE_DETAILS_ERROR_TEXT).toUpperCase(),
                ImageResource.ICN_COMMON_ALERT,
                true,
                this.resources.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(),
                new CallbackAction(this) {
                    protected void execute(Object object) {
                        NewsPresenter.onRetryClicked((NewsPresenter) object);
                    }
                });
    }

    private ButtonViewModel createCloseButton() {
        // The click looks up the view at the moment it happens; if no view was attached or it has
        // been collected, the tap does nothing.
        return ComponentFactory.createIconButtonStyle(ImageResource.ICN_CLOSE, new CallbackAction(this) {
            @Override
            protected void execute(Object presenter) {
                NewsPresenter that = (NewsPresenter) presenter;

                ResultHandler view = (ContentListener) getCurrentView(that).get();
                if (view == null) {
                    return;
                }

                view.handleRoute(AnalyticsEventTrigger.create());
            }
        });
    }

    private void handlePagingState(FetchState data, SCRATCHObservable.CancellableToken cancellable) {
        // DONE passes false and PENDING passes true to the more-data loading state; any other
        // state changes nothing, including the fetching flag.
        switch (data) {
            case DONE:
                ComponentFactory.setNegatedFlag(getMoreDataLoading(), false);
                fetchingNextPage = false;
                // Cancels the token handed in by the paging handler once the fetch is done.
                cancellable.cancel();
                break;
            case PENDING:
                ComponentFactory.setNegatedFlag(getMoreDataLoading(), true);
                break;
        }
    }

    private void loadNextPage(Boolean hasNextPage) {
        // Skips while a fetch is in flight or when no next page exists. Example: two quick calls
        // that both see true start only one fetch, since the first sets the flag before
        // subscribing.
        if (!fetchingNextPage && hasNextPage) {
            fetchingNextPage = true;

            newsModel.fetchNextPage(getEventLoop()).subscribe(new ValidatedPairEventHandler(getEventLoop(), this) {
                @Override
                protected void handleValidated(Object fetchState, Object presenter) {
                    NewsPresenter.onPagingState((NewsPresenter) presenter, (FetchState) fetchState, getSubscription2());
                }
            });
        }
    }

    private void refreshData() {
        newsModel.refresh(getEventLoop());
    }

    @Override
    public void checkHasNextPage() {
        // Takes only the first hasNextPage value and passes it to loadNextPage.
        newsModel.hasNextPage().first().subscribe(new ValidatedPairEventHandler(getEventLoop(), this) {
            @Override
            protected void handleValidated(Object hasNextPage, Object presenter) {
                NewsPresenter.onHasNextPage((NewsPresenter) presenter, (Boolean) hasNextPage);
            }
        });
    }

    @Override
    public void onStart() {

    }

    public void onPageUnbound(Route route) {

    }

    public boolean shouldRefresh() {
        return false;
    }

    @Override
    public void refresh() {
        // Each call logs a screen view and then calls refreshIfNeeded, whereas retry calls
        // refresh.
        analytics.track(AnalyticsEvents.screenViewed("News"));

        newsModel.refreshIfNeeded(getEventLoop());
    }

    @Override
    public void attachView(ResultHandler contentView) {
        // Throws ClassCastException unless the view is a ContentListener.
        setView((ContentListener) contentView);
    }

    @Override
    public void bind(Object data) {
        // The bound data must be a Route.
        renderPage((Route) data);
    }

    public void setView(ContentListener contentView) {
        viewRef = new WeakRef(contentView);
    }

    public void renderPage(Route route) {
        // All initial fields go into one transaction. createCloseButton is called twice, so the
        // toolbar and the close field hold separate buttons. The data subscription starts only
        // after build().
        this.toBuilder()
                .setNewsList(createSideAd())
                .setCloseButton(createCloseButton())
                .setToolbar(ComponentFactory.createToolbarRow(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.NEWS_SECTION_TITLE).toUpperCase()), createCloseButton()))
                .setLoading(ComponentFactory.createNegatedState(true))
                .setMoreDataLoading(ComponentFactory.createNegatedState(false))
                .setError(createErrorView())
                .build();

        subscribeToData();
    }

    void onSectionClicked(GraphNewsArticle article) {
        ContentListener currentView = (ContentListener) this.viewRef.get();
        if (currentView == null) {
            return;
        }

        // Tracked before navigation, and skipped entirely when no view is attached.
        analytics.track(AnalyticsEvents.newsNavigateToArticle(article.getId(), AnalyticsEvents.NavigationSource.SECTION));
        currentView.bindContent(ArticleDetailsPage.createArticleParams(article.getId()));
    }

    private static void onRetryClicked(NewsPresenter presenter)
    {
        presenter.refreshData();
    }

    private static WeakRef getCurrentView(NewsPresenter presenter)
    {
        return presenter.viewRef;
    }

    private static void onPagingState(NewsPresenter presenter, FetchState fetchState, SCRATCHObservable.CancellableToken cancelToken)
    {
        presenter.handlePagingState(fetchState, cancelToken);
    }

    private static void onHasNextPage(NewsPresenter presenter, Boolean hasNextPage)
    {
        presenter.loadNextPage(hasNextPage);
    }

    private static void onDataLoaded(NewsPresenter presenter, List articles)
    {
        presenter.onArticlesLoaded(articles);
    }
}

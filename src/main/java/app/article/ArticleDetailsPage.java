/*
 * Runs an article detail screen. loadArticle reads the articleId route parameter, asks the
 * repository for a data source, builds the screen model, and subscribes so that each delivered
 * article is bound into the container and tracked as seen. The model starts with a hidden
 * placeholder container, a loading state, an error row with retry and a side banner. The attached
 * view is held only through a weak reference, and each callback that needs it checks for null
 * first. Scroll progress is kept as a running maximum and sent with both close events. Link,
 * image, video and deeplink callbacks track analytics only after an article has been bound.
 */
package app.article;

import ads.AdSize;
import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.ErrorState;
import app.button.ErrorState2;
import app.button.ResultHandler;
import app.constants.LocalizedStringKey;
import app.deeplink2.DateFormatter;
import app.deeplink2.EmptyCallback;
import app.deeplink2.HtmlUtils;
import app.graph.GraphNewsArticle;
import app.graph.NamedValue;
import app.indicator.ButtonViewModel;
import app.list.NewsItemBuilder;
import app.media.card.ImageCard;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.route.Route;
import app.tracking3.AnalyticsTracker;
import app.video.FeedVideoViewModel;
import app.video.VideoListPresenter;
import app.video.VideoPage;
import app.videos.VideoChannelResolver;
import action.Action;
import action.CallbackAction;
import items.BindableItem;
import result.ToggleResultHandler;
import id.ImageResource;
import localization.LocalizedStringSource;
import ref.WeakRef;
import com.annimon.stream.Stream;
import analytics.AnalyticsEventTrigger;
import app.util.Preconditions;
import util.StringUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArticleDetailsPage extends ArticleScreenModel implements BindableItem {
    private final AnalyticsTracker analytics;
    private final time.DateFormatter dateFormatter;
    /**
     * Stays null until the first bindArticle, and every analytics callback checks it before
     * tracking.
     */
    private GraphNewsArticle article;
    private final LocalizedStringSource resources;
    /**
     * Set by loadArticle; refreshArticle does nothing while it is null.
     */
    private DataSource viewModel;
    private String articleId;
    /**
     * Starts as an empty reference, so get() yields null until attachView runs and again once the
     * view has been collected.
     */
    private WeakRef viewHolder = new WeakRef();
    private final ComponentFactory adConfig;
    /**
     * Highest progress value reported so far, sent with both close events; it never decreases.
     */
    private int maxScrollDepth = 0;
    /**
     * Values already reported by setSubtitle; the set lives as long as the page, so a repeat after
     * a refresh is still skipped.
     */
    private final Set trackedUrls = new HashSet();
    private final ResourceFactory repository;
    private final app.deeplink2.DateFormatter dataFactory;
    private final VideoChannelResolver tagMapper;

    public ArticleDetailsPage(LocalizedStringSource resources,
                              ResourceFactory repository,
                              AnalyticsTracker analytics,
                              app.deeplink2.DateFormatter dataFactory,
                              ComponentFactory adConfig,
                              VideoChannelResolver tagMapper) {
        this.resources = resources;
        this.analytics = analytics;
        this.repository = repository;
        this.dataFactory = dataFactory;
        this.adConfig = adConfig;
        this.tagMapper = tagMapper;
        // The long date pattern is read once from localized strings and reused for each bind.
        this.dateFormatter = dataFactory.createDefaultFormatter(resources.getString(LocalizedStringKey.DATE_FORMAT_LONG));
    }

    /**
     * Tracks the close with the "toolbar_close_button" label and the maximum scroll depth, then
     * finishes the view. With no attached view nothing is tracked or finished; without a bound
     * article the view still finishes.
     */
    private void updateToolbar() {
        ArticleView view = (ArticleView) this.viewHolder.get();
        if (view == null) {
            return;
        }
        if (this.article != null) {
            this.analytics.track(AnalyticsEvents.newsArticleClosed(this.article, "toolbar_close_button", this.maxScrollDepth, this.resources.getLanguage()));
        }
        view.finishWithRoute(AnalyticsEventTrigger.create());
    }

    /**
     * Static bridges like this one let the anonymous CallbackAction subclasses call private page
     * methods on the target they are handed.
     */
    static void runBindArticle(ArticleDetailsPage page, GraphNewsArticle article) {
        page.bindArticle(article);
    }

    private ButtonViewModel createTagItem(NamedValue tag) {
        return ComponentFactory.createTextButton(this.tagMapper.getItemTitle(tag, this.resources), createTagAction(tag));
    }

    @Override
    public void onDetach() {
    }

    /**
     * Builds a new action on each call; loadArticle calls it twice, for the back button and for
     * the toolbar header, and both end in updateToolbar.
     */
    private Action createBackAction() {
        // CallbackAction keeps this page and passes it back as the target of onAction.
        return new CallbackAction(this) {
            @Override
            protected void onAction(Object target) {
                handleBackClick((ArticleDetailsPage) target);
            }

            protected void handleBackClick(ArticleDetailsPage page) {
                ArticleDetailsPage.runUpdateToolbar(page);
            }
        };
    }

    private void subscribeArticle(DataSource dataSource) {
        // Every result delivered in getEvents() is bound again, so a refresh replaces the
        // content on screen and tracks another view.
        dataSource.data().subscribe(new ToggleResultHandler(getEvents(), this) {
            @Override
            protected void handleResult(Object result, ErrorState target) {
                handleResult((GraphNewsArticle) result, (ArticleDetailsPage) target);
            }

            protected void handleResult(GraphNewsArticle article, ArticleDetailsPage page) {
                ArticleDetailsPage.runBindArticle(page, article);
            }
        });
    }

    @Override
    public void onParamsUpdated(Route route) {
    }

    /**
     * Stores the article before anything else so tracking callbacks can use it. Then it unhides
     * the container, writes the decoded texts, date and large image, replaces the share handler,
     * rebuilds tags and body blocks, and tracks a view last.
     */
    private void bindArticle(GraphNewsArticle article) {
        this.article = article;
        ArticleModel container = (ArticleModel) getContainer();
        container.setIsHidden(Boolean.FALSE);
        // The toolbar shows the decoded title upper-cased, while the container title keeps its
        // case.
        ComponentFactory.setTextValue(getToolbar().getTitle(), HtmlUtils.decodeHtmlEntities(article.getTitle()).toUpperCase());
        ComponentFactory.setTextValue(container.getAuthor(), HtmlUtils.decodeHtmlEntities(article.getAuthor()));
        ComponentFactory.setTextValue(container.getTitle(), HtmlUtils.decodeHtmlEntities(article.getTitle()));
        // The publication date is formatted with the long formatter made in the constructor, then
        // normalized.
        ComponentFactory.setTextValue(container.getClockTime().getLabel(), StringUtils.normalize(this.dataFactory.formatDate(this.dateFormatter, article.getPublishedAt())));
        ComponentFactory.setTextValue(container.getSubtitle(), HtmlUtils.decodeHtmlEntities(article.getSubtitle()));
        ComponentFactory.setImageText(container.getArticleImage(), article.getImage().getLarge());
        ComponentFactory.setButtonHandler(container.getShareButton(), new CallbackAction(this) {
            @Override
            protected void onAction(Object target) {
                handleShareClick((ArticleDetailsPage) target);
            }

            protected void handleShareClick(ArticleDetailsPage page) {
                // The view is looked up at click time, so a click after detach does nothing; the
                // URL comes from the article captured by this bind.
                ArticleView view = (ArticleView) ArticleDetailsPage.getView(page).get();
                if (view != null) {
                    view.showTitle(article.getUrl());
                }
            }
        });
        container.setTags(createTagItems(article.getTags()));
        // Content blocks become list items, with the ad configuration and resources passed along.
        container.setBodyBlocks(NewsItemBuilder.toItemList(article.getContentBlocks(), this.adConfig, this.resources));
        this.analytics.track(AnalyticsEvents.newsArticleSeen(article, this.resources.getLanguage()));
    }

    /**
     * Placeholder container used until data arrives: empty texts, placeholder image, share button
     * with an empty callback, empty tag and body lists, a banner, and hidden set to TRUE.
     * bindArticle later unhides it.
     */
    private Article createArticleAd() {
        return ArticleModel.builder()
                .setAuthor(ComponentFactory.createDefaultTextStyleFlat())
                .setTitle(ComponentFactory.createDefaultTextStyleFlat())
                .setSubtitle(ComponentFactory.createDefaultTextStyleFlat())
                .setArticleImage(ComponentFactory.createRemoteImageNamed(null, ImageResource.PLACEHOLDER_ARTICLE_BIG))
                .setShareButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_SHARE, new EmptyCallback()))
                .setTags(Collections.emptyList())
                .setBodyBlocks(Collections.emptyList())
                .setClockTime(ComponentFactory.createClockTimeRow())
                .setAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_NEWS_ARTICLE, this.resources, this.adConfig))
                .setIsHidden(Boolean.TRUE)
                .build();
    }

    static WeakRef getView(ArticleDetailsPage page) {
        return page.viewHolder;
    }

    private ErrorState2 createErrorView() {
        // Error and retry texts are upper-cased; retry triggers refreshArticle.
        return ComponentFactory.createImageTextRowWithSubtitle(this.resources.getString(LocalizedStringKey.NEWS_SECTION_ERROR_TEXT).toUpperCase(), ImageResource.ICN_COMMON_ALERT, true, this.resources.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(), new CallbackAction(this) {
            @Override
            protected void onAction(Object target) {
                handleRetryClick((ArticleDetailsPage) target);
            }

            protected void handleRetryClick(ArticleDetailsPage page) {
                ArticleDetailsPage.runRefreshArticle(page);
            }
        });
    }

    /**
     * Produces the route that loadArticle expects, with the id under the "articleId" key.
     */
    public static Route createArticleParams(String articleId) {
        return Route.builder()
                .putParam("articleId", articleId)
                .build();
    }

    private Action createTagAction(NamedValue tag) {
        return new CallbackAction(this) {
            @Override
            protected void onAction(Object target) {
                handleTagClick((ArticleDetailsPage) target);
            }

            protected void handleTagClick(ArticleDetailsPage page) {
                ArticleView view = (ArticleView) ArticleDetailsPage.getView(page).get();
                if (view != null) {
                    view.showAuthor(tag.getValue());
                }
            }
        };
    }

    /**
     * Tracks an image tap with the card's image URL, but only after an article is bound.
     */
    @Override
    public void setImageBlock(ImageCard imageCard) {
        if (this.article != null) {
            this.analytics.track(AnalyticsEvents.newsArticleImageTapped(this.article, imageCard.getImageUrl()));
        }
    }

    static void runRefreshArticle(ArticleDetailsPage page) {
        page.refreshArticle();
    }

    static void runUpdateToolbar(ArticleDetailsPage page) {
        page.updateToolbar();
    }

    @Override
    public void onCreate(Object route) {
        loadArticle((Route) route);
    }

    /**
     * A null tag list yields an empty list. Otherwise tagMapper filters the tags, and each kept
     * tag becomes a text button whose click shows its value.
     */
    private List createTagItems(List list) {
        if (list == null) {
            return Collections.emptyList();
        }
        return Stream.of(this.tagMapper.filterItems(list, this.resources)).map(tag -> createTagItem((NamedValue) tag)).toList();
    }

    /**
     * Asks the data source for new data; the result comes back through the subscription from
     * loadArticle and is bound again.
     */
    private void refreshArticle() {
        if (this.viewModel != null) {
            this.viewModel.refresh(getEvents());
        }
    }

    public void loadArticle(Route route) {
        // checkNotNull rejects a route without "articleId" before any state is set.
        this.articleId = Preconditions.checkNotNull(route.getParam("articleId"));
        this.viewModel = this.repository.createStringSource(this.articleId);
        // The model is built before subscribing, so the container exists when bindArticle first
        // casts it.
        builder().setContainer(createArticleAd()).setBackButton(ComponentFactory.createIconButton(ImageResource.ICN_TOOLBAR_BACK, createBackAction())).setToolbar(ComponentFactory.createEmptyToolbarHeader(createBackAction())).setLoading(ComponentFactory.createNegatedState(true)).setError(createErrorView()).setSideAd(ComponentFactory.buildAdBannerWithTablet(LocalizedStringKey.AD_UNIT_ID_NEWS_ARTICLE_SIDE_TABLET, this.resources, this.adConfig, AdSize.SIDE_BANNER_TABLET)).build();
        subscribeArticle(this.viewModel);
    }

    @Override
    public void onAttach(ResultHandler handler) {
        attachView((ArticleView) handler);
    }

    public void attachView(ArticleView view) {
        this.viewHolder = new WeakRef(view);
    }

    @Override
    public void onVisible() {
        // Tracked on every visibility change, not only the first.
        this.analytics.track(AnalyticsEvents.screenViewed("News Details"));
    }

    /**
     * Tracks the close with the "natif_close" label when an article is bound, and always returns
     * false.
     */
    @Override
    public boolean isBackHandled() {
        if (this.article != null) {
            this.analytics.track(AnalyticsEvents.newsArticleClosed(this.article, "natif_close", this.maxScrollDepth, this.resources.getLanguage()));
        }
        return false;
    }

    @Override
    public void setProgress(int progress) {
        // Keeps the maximum: reports of 40, 75 and then 60 leave 75.
        if (progress > this.maxScrollDepth) {
            this.maxScrollDepth = progress;
        }
    }

    @Override
    public void setMessage(String url) {
        if (this.article != null) {
            this.analytics.track(AnalyticsEvents.newsArticleUrlOpened(this.article, url));
        }
    }

    @Override
    public void setTitle(String url) {
        if (this.article != null) {
            this.analytics.track(AnalyticsEvents.newsArticleTwitterDeeplinkOpened(this.article, url));
        }
    }

    // Each value is tracked only once per page.
    @Override
    public void setSubtitle(String subtitle) {
        if (this.article != null && !this.trackedUrls.contains(subtitle)) {
            this.analytics.track(AnalyticsEvents.newsArticleYouTubeVideoPlayed(this.article, subtitle));
            this.trackedUrls.add(subtitle);
        }
    }

    @Override
    public void setVideo(VideoPage video) {
        // The dialog opens only after loadArticle has set articleId and while a view is attached.
        // Tracking also needs a bound article, and the model is cast to FeedVideoViewModel.
        ArticleView view = (ArticleView) this.viewHolder.get();
        if (this.articleId != null && view != null) {
            FeedVideoViewModel videoModel = (FeedVideoViewModel) video;
            String videoId = videoModel.getVideoId();
            view.showDialog(VideoListPresenter.relatedVideoParamsWithUrl(videoId, videoModel.getPlaybackUrl()));
            if (this.article != null) {
                this.analytics.track(AnalyticsEvents.newsArticleVideoTapped(this.article, videoId));
            }
        }
    }
}

/*
 * Turns a FeedModule into a dossier carousel. bindFeed records the module's id, content key and
 * tracking id, then rewrites the carousel's title, cards and card size in one edit. Only dossier
 * article, video and custom-card items become cards; each is wrapped in a FeedItem and a
 * DossierCard whose listener is this object. Card clicks come back through the BellCenterView
 * methods, and article, link, URL, deeplink, dossier and custom-content opens are forwarded to the
 * view given to attachView. The getters serve the stored feed values to the carousel, and isSameAs
 * lets diffing match feeds by what they show.
 */
package app.dossier.feed;

import com.annimon.stream.Stream;
import te.ComponentFactory;
import app.button.DiffItem;
import app.deeplink2.DateFormatter;
import app.detail.QuickActionsCard;
import app.feed.game.GameFeedItem;
import app.feed3.BellCenterView;
import app.game2.Game;
import app.graph.Article;
import app.graph.ContentCard;
import app.graph.ContentCard2;
import app.graph.ContentItem;
import app.graph.ContentItem3;
import app.graph.ContentSummary;
import app.graph.ContentType;
import app.graph.FeedModule;
import app.graph.ItemInfo;
import app.graph.Video;
import app.model.game.GameFeedCard;
import app.videocard.VideoCard;
import util.ListUtils;
import app.deeplink2.ObjectUtils;
import util.StringUtils;
import ref.WeakRef;

import java.util.List;
import java.util.Objects;

public class CustomFeed extends CarouselModel implements BellCenterView {

    /**
     * Date formatter passed unchanged to every DossierCard that createCard builds.
     */
    private final DateFormatter repository;

    /**
     * Set by bindFeed to the first item's tracking id, or to the content key when the module has
     * no items.
     */
    private String trackingId;
    private String feedId;
    /**
     * Title with null replaced by an empty string and kept in its original case; the carousel
     * title is its uppercase form, while getEmptyText returns it as is.
     */
    private String titleKey;
    private String feedType;
    /**
     * View that receives forwarded navigation calls; it is read through get() on each call, so a
     * null result drops that call instead of failing.
     */
    private WeakRef<BellCenterView> delegate = new WeakRef<>();

    public CustomFeed(DateFormatter repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(final BellCenterView viewModel) {
        // Replaces any earlier view, so later forwarded calls go only to this one.
        delegate = new WeakRef<>(viewModel);
    }

    @SuppressWarnings("unchecked")
    public void bindFeed(final FeedModule module) {
        feedId = module.getId();
        feedType = FeedItemUtils.getContentKey(module);
        // Example: with items [A, B] the tracking id is A's; with an empty list it falls back to
        // feedType, the content key.
        trackingId = ListUtils.hasItems(module.getItems()) ? module.getItems().get(0).getTrackingId() : feedType;
        // titleKey is uppercased below and returned by getEmptyText, so a null title is turned into
        // a string first.
        titleKey = StringUtils.nullToEmpty(module.getTitle());
        // The card size depends on the whole module: one custom card anywhere makes every card,
        // articles and videos included, large.
        boolean hasCard = Stream.of(module.getItems())
                .anyMatch(CustomFeed::isCustomCard);
        // Title, items and layout are staged on one edit and take effect together at apply().
        edit()
                .setTitle(ComponentFactory.createTextStyle(titleKey.toUpperCase()))
                .setItems(buildCards(module.getItems(), titleKey, hasCard))
                .setLayoutStyle(hasCard ? CardSize.BIG : CardSize.SMALL)
                .apply();
    }

    private static boolean isCustomCard(ContentItem3 it) {
        return it.getType() == ContentType.DOSSIER_CUSTOM_CARD;
    }

    /**
     * Drops items of any other content type and keeps feed order, so a module with no dossier
     * items yields an empty card list rather than an error.
     */
    @SuppressWarnings("unchecked")
    private List<FeedCardView> buildCards(final List<ContentItem3> feed, final String dossierName, boolean isLargeCard) {
        return Stream.of(feed)
                .filter(CustomFeed::isDossierCard)
                .map(it -> createCard(dossierName, isLargeCard, it))
                .toList();
    }

    private static boolean isDossierCard(ContentItem3 it) {
        return it.getType() == ContentType.DOSSIER_ARTICLE ||
                it.getType() == ContentType.DOSSIER_VIDEO ||
                it.getType() == ContentType.DOSSIER_CUSTOM_CARD;
    }

    /**
     * Picks the typed payload that matches the item's type; if that payload is missing,
     * requireNonNull throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private FeedCardView createCard(String dossierName, boolean isLargeCard, ContentItem3 it) {
        final FeedItem feedItem;
        if (it.getType() == ContentType.DOSSIER_ARTICLE) {
            final ContentSummary article = it.getDossierArticle();
            Objects.requireNonNull(article);
            feedItem = new ArticleItem(article, feedType, feedId);
        } else if (it.getType() == ContentType.DOSSIER_VIDEO) {
            final ContentItem video = it.getDossierVideo();
            Objects.requireNonNull(video);
            feedItem = new VideoItem(video, feedType, feedId);
        } else if (it.getType() == ContentType.DOSSIER_CUSTOM_CARD) {
            final ContentCard2 card = it.getDossierCustomCard();
            Objects.requireNonNull(card);
            feedItem = new CustomItem(card, feedType, feedId);
        } else {
            // buildCards passes only the three handled types, so this branch is not reached from
            // there.
            throw new RuntimeException("Invalide feed card type");
        }

        // Every card shares this feed's formatter, the dossier title as its name, and the same
        // size flag.
        DossierCard card = new DossierCard(repository, feedItem, dossierName, isLargeCard);
        card.setListener(this);
        return card;
    }

    @Override
    public String getText2() {
        return feedType;
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getTrackingId() {
        return trackingId;
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return titleKey;
    }

    /**
     * Feeds match when the visible title text, the card lists and the layout style agree; feedId
     * and trackingId are not compared, so two modules with the same title and cards count as the
     * same item.
     */
    @Override
    public boolean isSameAs(final DiffItem diffItem) {
        if (!(diffItem instanceof CustomFeed)) return false;
        final CustomFeed other = (CustomFeed) diffItem;
        return ObjectUtils.areEqual(other.getTitle().getText(), getTitle().getText())
                && ComponentFactory.areListsEqual(other.getItems(), getItems())
                && getLayoutStyle() == other.getLayoutStyle();
    }

    @Override
    public void openArticle(final Article article, final article.ArticleItem info) {
        // Same pattern in every forwarding method: read the view once into a local, return if it
        // is null, otherwise pass the arguments through unchanged.
        final BellCenterView delegate = this.delegate.get();
        if (delegate == null) return;
        delegate.openArticle(article, info);
    }

    @Override
    public void openGame(final String dossierId, final ItemInfo itemInfo, final GameFeedCard model) {
    }

    @Override
    public void openCollapsedGame(final String dossierId, final ItemInfo itemInfo, final GameFeedItem gameItem) {
    }

    @Override
    public void openVideo(final Video video, final VideoCard videoCard) {
    }

    @Override
    public void openLink(final ContentCard card, final String url) {
        final BellCenterView delegate = this.delegate.get();
        if (delegate == null) return;
        delegate.openLink(card, url);
    }

    @Override
    public void openUrl(final String url) {
        final BellCenterView delegate = this.delegate.get();
        if (delegate == null) return;
        delegate.openUrl(url);
    }

    @Override
    public void openPredictorGame(final Game game, final GameFeedItem feedItem, final String source) {
    }

    @Override
    public void openPredictionResult(final Game game, final GameFeedCard model) {
    }

    @Override
    public void openDeeplink(final String url, final String tag, final String clickAction) {
        final BellCenterView delegate = this.delegate.get();
        if (delegate == null) return;
        delegate.openDeeplink(url, tag, clickAction);
    }

    @Override
    public void openDossier(final String hashtag, final FeedItem feedItem, final FeedCardView feedView) {
        final BellCenterView delegate = this.delegate.get();
        if (delegate == null) return;
        delegate.openDossier(hashtag, feedItem, feedView);
    }

    @Override
    public void openWebPage(final String text) {
    }

    @Override
    public void openCustomContent(final ContentCard2 item, final String source) {
        final BellCenterView delegate = this.delegate.get();
        if (delegate == null) return;
        delegate.openCustomContent(item, source);
    }

    @Override
    public void openQuickAction(final String text, final String deeplinkId, final QuickActionsCard vm) {
    }

    @Override
    public String getHeaderText() {
        // Example: a content key of "news" gives "feed_type_custom_news"; before bindFeed feedType
        // is null, and Java concatenation yields "feed_type_custom_null".
        return "feed_type_custom_" + feedType;
    }

    @Override
    public void bind(Object object) {
        // Any object other than a FeedModule fails here with ClassCastException.
        bindFeed((FeedModule) object);
    }
}

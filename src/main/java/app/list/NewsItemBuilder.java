/*
 * Turns content blocks and news articles into list items for the article and news-feed screens,
 * and places ad items among the feed items. toItemList sends each block through buildBlockItem,
 * which picks a builder from the block's type and returns null when the block cannot be shown;
 * those nulls are then dropped. buildArticleItems turns articles into feed items in their given
 * order, and insertAds takes that list and returns a copy with banner items added. The class keeps
 * no state, so each call depends only on its arguments.
 */
package app.list;

import app.article.ContentItem;
import app.article.ContentItemModel;
import app.article.ContentType;
import app.article.HtmlBlockModel;
import te.ComponentFactory;
import app.constants.LocalizedStringKey;
import app.deeplink2.HtmlUtils;
import app.deeplink2.StepChecker;

import app.graph.ContentBlock;
import app.graph.ContentBlockType;
import app.graph.GraphImageUrls;
import app.graph.GraphNewsArticle;
import app.graph.GraphYoutubeVideo;
import app.graph.HtmlContent;
import app.graph.PhotoPost;
import app.graph.VideoContainer;
import id.ImageResource;
import app.media.card.ImageCardModel;
import app.media.card.VideoCardModel;
import app.video.VideoPage;
import app.video.VideoPayload;
import action.CallbackAction;
import app.events2.Mapper;
import localization.LocalizedStringSource;
import com.annimon.stream.Stream;
import util.StringUtils;
import time.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class NewsItemBuilder {
    /**
     * Wraps buildBlockItem as a Mapper so the stream in toItemList can call it; the cast works
     * because only ContentBlock values are passed in.
     */
    private static Mapper itemMapper(final ComponentFactory componentFactory, final LocalizedStringSource localizedString ){
        return contentBlock -> NewsItemBuilder.buildBlockItem(localizedString, componentFactory, (ContentBlock) contentBlock);
    }

    /**
     * Keeps the block order, and drops any block that yields no item (null type, or a missing
     * payload) rather than returning a gap; the raw List cast only adapts the stream result to
     * List<ContentItem>.
     */
    public static List<ContentItem> toItemList(List<ContentBlock> blocks, ComponentFactory componentFactory, LocalizedStringSource localizedStringSource){
        return (List) Stream.of(blocks)
            .map(itemMapper(componentFactory, localizedStringSource)::apply)
            .withoutNulls()
            .toList();
    }

    private static ContentItem buildHtmlItem(String htmlText){
        return ContentItemModel.builder()
                .setHtmlBlock(HtmlBlockModel.builder()
                        .setHtmlText(htmlText.replaceAll("\"//", "\"https://"))
                        .build())
                .setType(ContentType.HTML)
                .build();
    }

    /**
     * Uses the large image URL both as the stored URL and as the remote image to load, with the
     * big centred article placeholder.
     */
    private static ContentItem buildImageItem(PhotoPost photoPost, LocalizedStringSource localizedStringSource){
        final String caption = photoPost.getCaption();
        final String author = photoPost.getAuthor();
        return ContentItemModel.builder()
                .setImageBlock(ImageCardModel.builder()
                        .setImageUrl(photoPost.getImage().getLarge())
                        .setImage(ComponentFactory.createRemoteImageNamed(photoPost.getImage().getLarge(), ImageResource.PLACEHOLDER_ARTICLE_BIG_CENTER))
                        .setCaption(StringUtils.isNotEmpty(caption) ? ComponentFactory.createTextStyle(caption) : ComponentFactory.createDefaultTextStyle())
                        .setAuthor(StringUtils.isNotEmpty(author) ? ComponentFactory.createTwoLabelRow(localizedStringSource.getString(LocalizedStringKey.NEWS_ARTICLE_PHOTO_AUTHOR_PREFIX), author) : ComponentFactory.createSimpleLabel())
                        .setIsBottomDividerHidden(StringUtils.isEmpty(caption) && StringUtils.isEmpty(author))
                        .build())
                .setType(ContentType.IMAGE)
                .build();
    }

    /**
     * The ad's item id is the position it was built for, written as a string, so ads placed after
     * different items get different ids.
     */
    private static FeedItem buildAdItem(final int pos, final LocalizedStringSource localizedString, final ComponentFactory componentFactory) {
        final AbstractFeedItem ad = new FeedItemImpl(String.valueOf(pos));

        ad.setType(ItemType.AD);
        ad.setAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_NEWS_LIST, localizedString, componentFactory));

        return ad;
    }

    /**
     * Each article's index in the list decides its tile; only index 0 gets the big layout.
     */
    static List<FeedItem> buildArticleItems(List<GraphNewsArticle> sections, final LocalizedStringSource localizedString, final DateFormatter displayDateFormat, final NewsPresenter newsPresenter, final app.deeplink2.DateFormatter dateFormatter) {
        return Stream.of(sections)
            .mapIndexed((index, article) -> buildArticleItem(dateFormatter, displayDateFormat, newsPresenter, localizedString, index, article))
            .toList();
    }

    private static ContentItem buildTwitterItem(HtmlContent htmlContent) {
        return ContentItemModel.builder()
                .setHtmlBlock(HtmlBlockModel.builder()
                        .setHtmlText(htmlContent.getHtml())
                         .build())
                .setType(ContentType.HTML_TWITTER)
                .build();
    }

    private static ContentItem buildVideoItem(VideoContainer videoContainer, ComponentFactory componentFactory) {
        final VideoPage videoPage = componentFactory.create(VideoPage.class, new VideoPayload(videoContainer.getVideo()));

        return ContentItemModel.builder()
                .setVideo(videoPage)
                .setType(ContentType.VIDEO)
                .build();
    }

    private static ContentItem buildYoutubeItem(GraphYoutubeVideo youtubeVideo) {
        return ContentItemModel.builder()
                .setYoutubeBlock(VideoCardModel.builder()
                        .setVideoId(youtubeVideo.getYoutubeVideoId())
                        .build())
                .setType(ContentType.YOUTUBE)
                .build();
    }

    /**
     * Returns a new list and leaves feedItems unchanged; ads are placed after every original index
     * that StepChecker reports as due for firstAdAt and adPeriod.
     */
    static List<FeedItem> insertAds(final List<FeedItem> feedItems, final int firstAdAt, final int adPeriod, final LocalizedStringSource localizedString, final ComponentFactory componentFactory) {
        final List<FeedItem> withAds = new ArrayList<>(feedItems);

        // The loop walks the original list, so indices stay those of the articles while withAds
        // grows.
        Stream.of(feedItems)
                .forEachIndexed((index, feedItem) -> insertAdIfDue(firstAdAt, adPeriod, withAds, feedItems, localizedString, componentFactory, index, feedItem));

        return withAds;
    }

    private static ContentItem buildBlockItem(LocalizedStringSource localizedStringSource, ComponentFactory componentFactory, ContentBlock componentBlock){
        final ContentBlockType contentBlockType = componentBlock.getType();
        // A block with no type gives null, and toItemList filters it out.
        if (contentBlockType != null) {
            switch (contentBlockType) {
                case HTML:
                    return buildHtmlItem(componentBlock.getRawHtml());

                case TWITTER:
                    // TWITTER, YOUTUBE, IMAGE and VIDEO blocks need their matching payload;
                    // without it they give null instead of an empty item.
                    if (componentBlock.getTwitterBlock() != null) {
                        return buildTwitterItem(componentBlock.getTwitterBlock());
                    }
                    return null;

                case YOUTUBE:
                    if (componentBlock.getYoutubeBlock() != null) {
                        return buildYoutubeItem(componentBlock.getYoutubeBlock());
                    }
                    return null;

                case IMAGE:
                    if (componentBlock.getImageBlock() != null) {
                        return buildImageItem(componentBlock.getImageBlock(), localizedStringSource);
                    }
                    return null;

                case VIDEO:
                    if (componentBlock.getVideoBlock() != null) {
                        return buildVideoItem(componentBlock.getVideoBlock(), componentFactory);
                    }
                    return null;

                // Any other type is shown from its raw HTML, the same as HTML.
                default:
                    return buildHtmlItem(componentBlock.getRawHtml());
            }
        }

        return null;
    }

    private static FeedItem buildArticleItem(app.deeplink2.DateFormatter serverDateFormat, DateFormatter displayDateFormat, final NewsPresenter newsPresenter, final LocalizedStringSource localizedString, int index, final GraphNewsArticle article) {
        // Author and title have HTML entities decoded before styling, and the date is formatted by
        // passing the display formatter to the server-date formatter.
        ArticleItemImpl.Builder builder = ArticleItemImpl.newBuilder()
                .setAuthor(ComponentFactory.createTextStyle(HtmlUtils.decodeHtmlEntities(article.getAuthor())))
                .setTitle(ComponentFactory.createTextStyle(HtmlUtils.decodeHtmlEntities(article.getTitle())))
                .setClockTime(ComponentFactory.createClockRow(serverDateFormat.formatDate(displayDateFormat, article.getPublishedAt())))
                .setTapAction(new CallbackAction<NewsPresenter>(newsPresenter) {
                    @Override
                    protected void onAction(NewsPresenter newsPresenter) {
                        newsPresenter.onSectionClicked(article);
                    }
                })
                .setIndicatorImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_RIGHT_ARROW))
                .setReadMore(ComponentFactory.createTextStyle(localizedString.getString(LocalizedStringKey.READ_MORE)))
                .setType((index == 0) ? TileSize.BIG : TileSize.SMALL);

        final GraphImageUrls image = article.getImage();
        // The image size and placeholder follow the same rule as the tile: the large image and big
        // placeholder at index 0, the small ones elsewhere.
        ArticleItem item = builder.setArticleImage(ComponentFactory.createRemoteImageNamed((index == 0) ? image.getLarge() : image.getSmall(),
                        (index == 0) ? ImageResource.PLACEHOLDER_ARTICLE_BIG : ImageResource.PLACEHOLDER_ARTICLE_SMALL))
                .build();

        // The feed item takes the article's id, so ids match the source articles.
        AbstractFeedItem feedItem = new FeedItemImpl(article.getId());
        feedItem.setType(ItemType.ARTICLE);
        feedItem.setArticle(item);

        return feedItem;
    }

    private static void insertAdIfDue(int firstAdAt, int adPeriod, List<FeedItem> withAds, List<FeedItem> feedItems, LocalizedStringSource localizedStringSource, ComponentFactory componentFactory, int index, FeedItem feedItem) {
        if ( StepChecker.isStepReached(index, firstAdAt, adPeriod) ) {
            // By default we put the AD immediately after the list item position. Ads already inserted before this
            // point shift the position, so increase the index to take this into account.
            final int includedAds = withAds.size() - feedItems.size();
            final FeedItem ad = buildAdItem(index, localizedStringSource, componentFactory);

            // Example: if ads are due after items 2 and 5, the first goes to 3 with no ads before
            // it; the second goes to 5 + 1 + 1 = 7, right after item 5, which now sits at 6.
            withAds.add(index + 1 + includedAds, ad);
        }
    }
}

/*
 * One body block of an article: a ContentType alongside html, image, video and YouTube payload
 * getters.
 */
package app.article;

import bindable.BindableModel;
import app.media.card.ImageCard;
import app.media.card.VideoCard;
import app.video.VideoPage;

public interface ContentItem extends BindableModel {
    HtmlBlock getHtmlBlock();

    ImageCard getImageBlock();

    ContentType getType();

    VideoPage getVideo();

    VideoCard getYoutubeBlock();
}

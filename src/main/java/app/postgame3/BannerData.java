package app.postgame3;

/** The banner of a post-game quiz: text and image. */
public interface BannerData {

    String getText();

    String getImageUrl();
}

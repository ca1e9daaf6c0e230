/*
 * Contract for turning a video URL into an ad tag string.
 */
package app.videos;

import localization.LocalizedStringSource;

public interface AdTagBuilder {

    String buildAdTagUrl(String videoUrl, LocalizedStringSource localizedStringSource);
}

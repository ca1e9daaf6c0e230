/*
 * Declares eight void callbacks, each taking one Route; ArticleCallbacks extends it.
 */
package app.deeplink2;

import app.route.Route;

public interface ArticleListener {
    void onFollow(Route route);

    void onLike(Route route);

    void onShare(Route route);

    void onOpen(Route route);

    void onSave(Route route);

    void onHide(Route route);

    void onPin(Route route);

    void onReport(Route route);
}

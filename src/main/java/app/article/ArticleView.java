/*
 * Callback surface for an article view that shows author and title text and opens a dialog for a
 * route.
 */
package app.article;

import app.button.ResultHandler;
import app.route.Route;

public interface ArticleView extends ResultHandler {
    void showAuthor(String value);

    void showTitle(String value);

    void showDialog(Route route);
}

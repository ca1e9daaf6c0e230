/*
 * Adds nothing of its own; it only inherits ArticleCallbacks.
 */
package app.eventcard;

import app.deeplink2.ArticleCallbacks;

public interface EventCardModel extends ArticleCallbacks {

}

/*
 * The view type the presenter casts to; it adds nothing to ArticleCallbacks.
 */
package event;

import app.deeplink2.ArticleCallbacks;

public interface EventView extends ArticleCallbacks {

}

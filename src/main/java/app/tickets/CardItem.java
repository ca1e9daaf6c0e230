/*
 * Card contract combining ResultHandler and ArticleCallbacks, adding no members.
 */
package app.tickets;

import app.button.ResultHandler;
import app.deeplink2.ArticleCallbacks;

public interface CardItem extends ResultHandler, ArticleCallbacks {
}

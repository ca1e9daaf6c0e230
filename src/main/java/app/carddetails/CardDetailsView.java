/*
 * Card-details view contract, adding nothing to ArticleCallbacks.
 */
package app.carddetails;

import app.deeplink2.ArticleCallbacks;

public interface CardDetailsView extends ArticleCallbacks {}

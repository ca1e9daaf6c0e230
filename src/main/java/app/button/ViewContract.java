/*
 * View callbacks for a dialog, with no members beyond those of ArticleCallbacks.
 */
package app.button;

import app.deeplink2.ArticleCallbacks;

public interface ViewContract extends ArticleCallbacks {
}

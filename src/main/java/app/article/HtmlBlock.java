/*
 * Bindable block carrying a single HTML string, implemented by HtmlBlockModel.
 */
package app.article;

import bindable.BindableModel;

public interface HtmlBlock extends BindableModel {
    String getHtmlText();
}

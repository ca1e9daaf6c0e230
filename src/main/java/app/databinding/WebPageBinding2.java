/*
 * Abstract data-binding base that exposes one WebView and keeps a ContentItem model in viewModel
 * for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.article.ContentItem;

public abstract class WebPageBinding2 extends ViewDataBinding {
    protected ContentItem viewModel;
    public final WebView webView;

    protected WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount, WebView webView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView2;
    }
}

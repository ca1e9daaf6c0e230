/*
 * Abstract base for a generated binding that exposes one WebView and keeps a ContentItem model for
 * a subclass to bind into it.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.article.ContentItem;

public abstract class WebContentBinding3 extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    protected ContentItem viewModel;

    protected WebContentBinding3(Object on, View root, int switchStatement, WebView webView) {
        super(on, root, switchStatement);
        this.webView = webView;
    }
}

package app.databinding;

import app.binding.BindingAdapters;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.article.ContentItem;
import app.article.HtmlBlock;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout that WebViewBinding2 binds; the subclass sets the bound model.
 */
public abstract class ItemArticleTwitterBinding extends ViewDataBinding {
    public final WebView webView;
    protected ContentItem viewModel;

    protected ItemArticleTwitterBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}

/*
 * Holds a layout's WebView together with a CardDetailsLayout field that is not assigned here; the
 * constructor stores the view and hands the root and observed-slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.carddetails.CardDetailsLayout;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    protected CardDetailsLayout mData;

    protected WebViewBinding(Object bindingComponent, View root_, int localFieldCount, WebView webView) {
        super(bindingComponent, root_, localFieldCount);
        this.webView = webView;
    }

}

/*
 * Declares the view references for a web page screen (title, subtitle, container, animation,
 * toolbar and web view), plus a WebViewContract field for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.view.ToolbarView;

import app.webview.WebViewContract;

public abstract class WebPageBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final LinearLayout containerView;

  public final TextView subtitleView;

  public final ToolbarView toolbarView;

  public final TextView titleView;

  public final WebView webView;

  /**
   * Holds the contract for subclasses to read when binding.
   */
  protected WebViewContract viewModel;

  /**
   * The parameters do not follow the field declaration order, so callers must match this parameter
   * order; _localFieldCount sizes the subclass's observer slots.
   */
  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, LinearLayout containerView,
      LottieAnimationView animationView, ToolbarView toolbarView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.containerView = containerView;
    this.animationView = animationView;
    this.toolbarView = toolbarView;
    this.webView = webView;
  }

  /**
   * Each concrete binding implements this to bind a WebViewContract to these views.
   */
  public abstract void setViewModel(WebViewContract viewModel);
}

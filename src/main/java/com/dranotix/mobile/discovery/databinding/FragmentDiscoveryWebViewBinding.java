/*
 * Declares the typed view fields of the discovery web-view fragment layout and the static entry
 * points that produce them. Every bind and inflate overload ends in either ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.fragment_discovery_web_view. When no component is
 * given, DataBindingUtil.getDefaultComponent() is used. The concrete subclass fills the fields
 * once in its constructor, and they stay final after that.
 */
package com.dranotix.mobile.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranotix.mobile.discovery.DiscoveryWebView;
import com.dranotix.mobile.discovery.R;

public abstract class FragmentDiscoveryWebViewBinding extends ViewDataBinding {
  @NonNull
  public final DiscoveryWebView discoveryWebView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Subclasses pass in the views they have already looked up from the layout; these are stored as
   * given, and _localFieldCount goes to ViewDataBinding.
   */
  protected FragmentDiscoveryWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscoveryWebView discoveryWebView, CoordinatorLayout mainContent, ProgressBar progressBar,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoveryWebView = discoveryWebView;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public static FragmentDiscoveryWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoveryWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because, for this layout and a matching root tag, the mapper returns
    // FragmentDiscoveryWebViewBindingImpl; a mismatched tag throws in the mapper instead.
    return (FragmentDiscoveryWebViewBinding)bind(component, view, R.layout.fragment_discovery_web_view);
  }

  @NonNull
  public static FragmentDiscoveryWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoveryWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoveryWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any container,
    // so the caller must attach it.
    return (FragmentDiscoveryWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discovery_web_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoveryWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDiscoveryWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discovery_web_view, root, attachToRoot, component);
  }
}

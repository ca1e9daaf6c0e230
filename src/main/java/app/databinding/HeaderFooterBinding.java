/*
 * Wraps a layout whose header and footer are themselves bindings, exposing those child binding
 * objects instead of raw views. It provides the same two inflate overloads as the other bindings,
 * both ending in inflateInternal with the header-footer layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed.challenge.BadgeUiState;
import app.resources.ResourceIdTable;

public abstract class HeaderFooterBinding extends ViewDataBinding {
  public final ButtonListBinding headerView;
  public final DetailHeaderBinding2 footerView;

  /**
   * State slot for subclasses to bind; it is unused in this class.
   */
  protected BadgeUiState viewModel;

  protected HeaderFooterBinding(Object component, View root, int index, ButtonListBinding headerView,
      DetailHeaderBinding2 footerView) {
    super(component, root, index);
    this.headerView = headerView;
    this.footerView = footerView;
  }

  public static HeaderFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With no component argument, the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (HeaderFooterBinding)ViewDataBinding.<HeaderFooterBinding>inflateInternal(inflater, ResourceIdTable.headerFooter, root, attachToRoot, component);
  }
}

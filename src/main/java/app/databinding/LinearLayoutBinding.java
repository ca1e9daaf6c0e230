/*
 * Abstract binding for the game_feed_item layout. It exposes the root LinearLayout, keeps a
 * GameFeedItemModel field that subclasses set through setViewModel, and inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import feed.gamecard.GameFeedItemModel;
import app.resources.ResourceIdTable;

public abstract class LinearLayoutBinding extends ViewDataBinding {
  public final LinearLayout container;

  protected GameFeedItemModel viewModel;

  protected LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(GameFeedItemModel viewModel);

  /**
   * Uses the data-binding library's default component.
   */
  public static LinearLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LinearLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates game_feed_item under root, attaching it only when attachToRoot is true, and returns
    // the binding made for it.
    return ViewDataBinding.inflateInternal(inflater, ResourceIdTable.game_feed_item, root, attachToRoot, component);
  }

}

/*
 * Pairs an icon view with a label view and keeps an IconTextSource model in a protected field for
 * subclasses; the constructor passes the root view and local field count to ViewDataBinding and
 * stores both views, with no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.scoreboard2.IconTextSource;

public abstract class ImageTextBinding3 extends ViewDataBinding {

  // views
  @NonNull public final ImageView iconView;
  @NonNull public final TextView labelView;
  // variables
  protected IconTextSource mModel;

  protected ImageTextBinding3(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final ImageView iconView,
      final TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}

/*
 * Holds a label text view between two nullable nested TwoTextBinding2 items, plus a protected
 * Header2 field for subclasses. The constructor passes the root view and local field count to
 * ViewDataBinding and stores the three.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dossier.model.Header2;

public abstract class SectionHeaderBinding2 extends ViewDataBinding {

  // views
  @Nullable public final TwoTextBinding2 endItem;
  @Nullable public final TwoTextBinding2 startItem;
  @NonNull public final TextView labelView;
  // variables
  protected Header2 mModel;

  protected SectionHeaderBinding2(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final TwoTextBinding2 startItem,
      final TextView labelView,
      final TwoTextBinding2 endItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startItem = startItem;
    this.labelView = labelView;
    this.endItem = endItem;
  }
}

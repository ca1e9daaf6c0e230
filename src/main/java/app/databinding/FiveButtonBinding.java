/*
 * Holds five nested TextPairBinding2 bindings and a bindable PlayerInfoTitlesView model, all
 * handed in once by a subclass constructor; setViewModel is left abstract for that subclass to
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.buttonlist.PlayerInfoTitlesView;

public abstract class FiveButtonBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextPairBinding2 firstItem;

  @NonNull
  public final TextPairBinding2 secondItem;

  @NonNull
  public final TextPairBinding2 thirdItem;

  @NonNull
  public final TextPairBinding2 fourthItem;

  @NonNull
  public final TextPairBinding2 fifthItem;

  @Bindable
  protected PlayerInfoTitlesView viewModel;

  protected FiveButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextPairBinding2 firstItem, TextPairBinding2 secondItem, TextPairBinding2 thirdItem,
      TextPairBinding2 fourthItem, TextPairBinding2 fifthItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
  }

  public abstract void setViewModel(@Nullable PlayerInfoTitlesView viewModel);
}

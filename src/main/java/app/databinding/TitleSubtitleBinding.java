/*
 * Declares a binding for a layout with a title text and a subtitle text, both fixed at
 * construction, and a PlayerBio model that the concrete class stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.buttonlist.PlayerBio;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mSubtitle;

  @Bindable
  protected PlayerBio mViewModel;

  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTitle, TextView mSubtitle) {
    // The local field count is passed unchanged to the base class, and both views are kept in
    // final public fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitle = mTitle;
    this.mSubtitle = mSubtitle;
  }

  public abstract void setViewModel(@Nullable PlayerBio ViewModel);

}

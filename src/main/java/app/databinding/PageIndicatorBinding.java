/*
 * Declares a binding for a titled page indicator layout with a frame container, a page indicator
 * view, a spacer, a title text and a PageModel. The views are fixed once in the constructor,
 * setModel is left to the concrete class, and getModel returns whatever model that setter stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation.PageModel;

import com.rd.PageIndicatorView;

public abstract class PageIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mContainer;

  @NonNull
  public final PageIndicatorView mPageIndicator;

  @NonNull
  public final Space mSpacer;

  @NonNull
  public final TextView mTitle;

  @Bindable
  protected PageModel mModel;

  protected PageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mContainer, PageIndicatorView mPageIndicator, Space mSpacer, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.mPageIndicator = mPageIndicator;
    this.mSpacer = mSpacer;
    this.mTitle = mTitle;
  }

  public abstract void setModel(@Nullable PageModel Model);

  /**
   * Returns null until a model has been stored in the field.
   */
  @Nullable
  public PageModel getModel() {
    return mModel;
  }

}

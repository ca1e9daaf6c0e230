/*
 * Exposes one layout's divider, icon, ad recycler list, ad banner and root constraint layout as
 * public final fields, and leaves model binding to subclasses through setModel. The constructor
 * forwards the binding component, root view and local field count to ViewDataBinding before
 * storing the views. The protected NewsScreen field holds whatever model a subclass assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.list.NewsScreen;

import com.dordetro.app.common.ad.AdRecyclerView;
import com.dordetro.app.common.view.CommonAdBannerView;

public abstract class AdListBinding extends ViewDataBinding {

  // views
  @NonNull public final View dividerView;
  @NonNull public final ImageView iconView;
  @NonNull public final AdRecyclerView adList;
  @NonNull public final CommonAdBannerView adBannerView;
  @NonNull public final ConstraintLayout rootLayout;
  // variables
  protected NewsScreen mModel;

  protected AdListBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final View dividerView,
      final ImageView iconView,
      final AdRecyclerView adList,
      final CommonAdBannerView adBannerView,
      final ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.adList = adList;
    this.adBannerView = adBannerView;
    this.rootLayout = rootLayout;
  }

  /**
   * Subclasses must accept null, since the parameter is marked nullable.
   */
  public abstract void setModel(@Nullable NewsScreen Model);
}

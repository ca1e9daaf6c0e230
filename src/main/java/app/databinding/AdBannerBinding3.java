/*
 * Abstract binding for an ad-banner layout that holds a banner view, a scroll view and five
 * included layout bindings, typed to a BoxScoreItem model. A concrete subclass stores the model
 * through setAdModel. The static inflate methods create an instance from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.boxscore.BoxScoreItem;
import app.resources.ResourceIdTable;
import com.dordetro.app.common.view.AdNestedScrollView;
import com.dordetro.app.common.view.CommonAdBannerView;

public abstract class AdBannerBinding3 extends ViewDataBinding {

  public final CommonAdBannerView adBanner;

  public final ListSectionBinding2 listSection;

  public final ListBinding2 listBinding;

  public final RecyclerTextBinding statsBinding;

  public final AdNestedScrollView adScrollView;

  public final CarouselBindingBase navigationBinding;

  public final DetailPageBinding errorBinding;

  protected BoxScoreItem mViewModel;

  protected AdBannerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAdBannerView adBanner, ListSectionBinding2 listSection, ListBinding2 listBinding,
      RecyclerTextBinding statsBinding, AdNestedScrollView adScrollView,
      CarouselBindingBase navigationBinding, DetailPageBinding errorBinding) {
    // The local field count tells ViewDataBinding how many observed slots to allocate for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.listSection = listSection;
    this.listBinding = listBinding;
    this.statsBinding = statsBinding;
    this.adScrollView = adScrollView;
    this.navigationBinding = navigationBinding;
    this.errorBinding = errorBinding;
  }

  public static AdBannerBinding3 inflate(LayoutInflater inflater) {
    // With no component given, the default component from DataBindingUtil supplies any custom
    // adapters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdBannerBinding3 inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<AdBannerBinding3>inflateInternal(inflater, ResourceIdTable.adBannerLayout, null, false, component);
  }

  public abstract void setAdModel(BoxScoreItem adModel);

}

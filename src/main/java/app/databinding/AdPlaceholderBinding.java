/*
 * Binds a layout with several root views that shows a shimmer loading view, an ad label and an ad
 * container, and embeds a placeholder banner layout whose own binding it drives. The constructor
 * maps the views once and then marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to the embedded binding so it stays in step
 * with this one. The model is stored through setAdModel, and a change reported for local field 0
 * only raises a dirty bit, because no view here reads the model during a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dordetro.app.common.view.AdContainer;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdsHolder;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;

public class AdPlaceholderBinding extends AdShimmerBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots are used; the placeholder banner layout is included inside the view in
    // slot 1, and its binding lands in slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"common_placeholder_banner_ad"},
            new int[] {2},
            new int[] {ResourceIdTable.common_placeholder_banner_ad});
    // The ad label and the ad container are looked up by id into slots 3 and 4, which the
    // constructor's casts rely on.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdGroupFive.adLabel, 3);
    sViewsWithIds.put(ResourceIdGroupFive.adContainer, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final FrameContainerBinding mboundView1;

  public AdPlaceholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
  }

  private AdPlaceholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots,
      Object[] bindings) {
    // Index 0 of roots becomes the binding root, and one local field slot is reserved for the
    // observed model.
    super(bindingComponent, roots[0], 1, (AdContainer) bindings[4], (ShimmerFrameLayout) bindings[1], (TextView) bindings[3]);
    this.loadingView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameContainerBinding) bindings[2];
    // Registering the embedded binding as contained ties its rebinding and lifecycle handling to
    // this binding.
    setContainedBinding(this.mboundView1);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-rebind bit; assigning rather than OR-ing drops a pending model bit,
        // since a full pass covers it.
        mDirtyFlags = 0x2L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted; any other id returns false so the caller can tell the value
    // was not applied.
    if (5 == variableId) {
      setAdModel((AdsHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdModel(@Nullable AdsHolder AdModel) {
    this.viewModel = AdModel;
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAdModel((AdsHolder) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAdModel(AdsHolder AdModel, int fieldId) {
    // Only field id 0, the whole-object change id, marks the model dirty; a change to a single
    // property returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags before running the embedded binding means a change arriving during this
      // pass sets a fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with the
   * full-rebind bit.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adModel
      flag 1 (0x2L): null
    flag mapping end*/
}

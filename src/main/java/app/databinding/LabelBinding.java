/*
 * Binds a ButtonViewModel's text onto a label with rounded corners, for a layout with more than
 * one root view. Slot 0 observes the view model. setViewModel and change events set bit 0, and
 * invalidateAll sets bit 1. executeBindings rewrites the text for either bit but applies the
 * corner radius only for bit 1.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.indicator.ButtonViewModel;
import app.ui.binding.ViewExtensions;

public class LabelBinding extends ItemIconTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  public LabelBinding(DataBindingComponent bindingComponent, View[] roots) {
    // The roots-array form of mapBindings searches every root view for the two bound views; the
    // base class receives only the first root.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private LabelBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 1
        , (android.widget.ImageView) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.iconView.setTag(null);
    this.labelView.setTag(null);
    // Tags all the roots with this binding, not just the first.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((app.indicator.ButtonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores into mData, which is not declared here. Slot 0 is moved to the new model so its later
   * changes reach onLabelChanged, and bit 0 redoes only the text.
   */
  public void setViewModel(app.indicator.ButtonViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mData = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLabelChanged((app.indicator.ButtonViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the whole model, marks the text dirty; any other property id
   * returns false.
   */
  private boolean onLabelChanged(app.indicator.ButtonViewModel ViewModel, int fieldId) {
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
    // Flags are taken and cleared under the lock, so changes during the pass set bits for the next
    // one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ButtonViewModel viewModel = mData;

    // Radius 16 is applied only after invalidateAll, which includes the first bind from the
    // constructor.
    if ((dirtyFlags & 0x2L) != 0) {

            ViewExtensions.setCornerRadius(this.labelView, 16);
    }
    // 0x3 rewrites the text for a new or changed view model and on full invalidation; a null model
    // is passed to the adapter as it is.
    if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindButtonText(this.labelView, viewModel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}

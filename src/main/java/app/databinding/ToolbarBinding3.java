/*
 * Binds a layout with a toolbar and a frame container that carries no model: both views are found
 * by id, nothing is observed, and a rebind only clears the dirty flag. The constructor maps the
 * views and schedules one rebind through invalidateAll. After that, setVariable and onFieldChange
 * set no flags, so the binding becomes dirty again only through another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ResourceIdGroupFive;

public class ToolbarBinding3 extends ToolbarBinding2 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The toolbar goes into slot 1 and the frame container into slot 2, the order the
    // constructor's casts rely on.
    sViewsWithIds.put(ResourceIdGroupFive.toolbar, 1);
    sViewsWithIds.put(ResourceIdGroupFive.frameContainer, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ToolbarBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Zero local field slots are reserved, since nothing is observed.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Every variable id is reported as set, although nothing is stored or bound.
      return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view depends on data, so the pass only clears the flag that hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

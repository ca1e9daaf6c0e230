/*
 * Binding for a layout whose only mapped view is a FrameLayout root. It accepts a TextModel under
 * variable id 5 and keeps the usual dirty-flag bookkeeping, but its binding pass writes nothing to
 * the view and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.state.TextModel;

public class FrameBinding3 extends ViewModelBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = null;

  @NonNull
  private final FrameLayout frameLayout;

  // dirty bits: 0x1 item, 0x2 full rebind
  private long dirtyFlags = -1;

  public FrameBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIds));
  }

  private FrameBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 1);
    // Slot 0 from mapBindings is the root; its binding tag is cleared so it is not mapped again.
    this.frameLayout = (FrameLayout) bindings[0];
    frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Resets the flags to the full-rebind bit alone and schedules a pass.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setItem((TextModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChanged((TextModel) object, fieldId);
    }
    return false;
  }

  /**
   * Fires only for an object observed in local field 0, and only for a whole-object change.
   */
  private boolean onItemChanged(TextModel Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Only stores the value in the inherited viewModel field. No registration, dirty bit or rebind
   * request follows from this call.
   */
  public void setItem(@Nullable TextModel item) {
    this.viewModel = item;
  }

  /**
   * Clearing the flags is all this pass does, so hasPendingBindings returns false afterwards until
   * a bit is set again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}

/*
 * Binds an overlay layout that has no variables and no observed fields; it only finds its views
 * and keeps one dirty bit. Four views are located by id through sViewsWithIds and the root sits at
 * index 0. invalidateAll sets the bit, hasPendingBindings reports it, and executeBindings just
 * clears it, so no view is ever updated from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class GameSummaryBinding2 extends OverlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids map to view indexes 1 to 4, which the constructor casts to a frame, an image and
    // two text views.
    sViewsWithIds.put(R.id.center_view, 1);
    sViewsWithIds.put(R.id.bottom_view, 2);
    sViewsWithIds.put(R.id.header_view, 3);
    sViewsWithIds.put(R.id.top_view, 4);
  }

  // runtime
  private long mDirtyFlags = -1L;

  public GameSummaryBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding
        .mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
  }

  private GameSummaryBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View[] roots, @NonNull Object[] views) {
    // 0 observed slots, which is why onFieldChange has no cases.
    super(bindingComponent, roots[0], 0,
        (android.widget.ImageView) views[2],
        (android.widget.FrameLayout) views[1],
        (android.widget.TextView) views[4],
        (androidx.constraintlayout.widget.ConstraintLayout) views[0],
        (android.widget.TextView) views[3]);
    this.rootLayout.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This returns true for any id, although nothing is stored or rebound.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a pass does, after which hasPendingBindings returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

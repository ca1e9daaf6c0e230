/*
 * Binds a Jumbotron to a card whose root constraint layout wraps an included content layout. The
 * root gets the model's tap action as its click handler and a fixed card elevation, and the model
 * itself is handed to the included EventDetailBinding2. executeBindings also runs the included
 * binding's pending work in the same pass. Invalidation, pending checks and the lifecycle owner
 * are all passed through to the included binding.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import action.Action;
import app.feed2.Jumbotron;
import app.resources.AppResources;
import app.ui.binding.ViewBindingAdapters;

public class RendezVousCardBinding extends InflatedBinding2 {

  /**
   * Two slots; setIncludes declares that the view in slot 0 contains the named included layout,
   * bound into slot 1 under the given resource id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(2);

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(
        0,
        new String[] {"rendez_vous_card_content"},
        new int[] {1},
        new int[] {AppResources.ResourceIdTable.rendezVousCardContent});
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout rootLayout;

  private final EventDetailBinding2 contentBinding;

  /**
   * Bits: 0x1 model changed, 0x2 full invalidation; -1 forces a complete first pass.
   */
  private long dirtyFlags = -1L;

  public RendezVousCardBinding(
      @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(
        bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RendezVousCardBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    contentBinding = (EventDetailBinding2) bindings[1];
    // Links the included binding to this one as its container.
    setContainedBinding(contentBinding);
    setRootTag(root);

    invalidateAll();
  }

  private boolean onModelChanged(final Jumbotron model, final int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  public void setModel(@Nullable final Jumbotron model) {
    updateRegistration(0, model);
    this.mData = model;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Jumbotron model = mData;
    Action modelTapAction = null;

    // 0x3 is model or invalidation, so either one re-reads the tap action, re-binds the click and
    // pushes the model, possibly null, into the included binding.
    if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        // read model.tapAction
        modelTapAction = model.getTapAction();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindings2.bindClick(this.rootLayout, modelTapAction);
      this.contentBinding.setModel(model);
    }
    // Elevation depends only on a resource dimension, so it is applied only on full invalidation
    // (0x2), not on model changes.
    if ((dirtyFlags & 0x2L) != 0) {

      ViewBindings2.bindElevation(
          this.rootLayout,
          this.rootLayout.getResources().getDimension(AppResources.ResourceIdGroupTwo.elevationCard));
    }
    // Runs on every pass so the included binding's own pending changes are flushed even when this
    // binding had nothing dirty.
    ViewDataBinding.executeBindingsOn(contentBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work in the included binding, since its bindings run from this one.
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // Invalidates the included binding as well, so both redraw fully on the next pass.
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onModelChanged((Jumbotron) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      setModel((Jumbotron) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

/*
 * Binds a container layout to a ContentViewModel. The model's content goes into the included stats
 * layout, its error state into the included error layout, and its loading state into a progress
 * bar. Change callbacks only set dirty bits under synchronized(this). executeBindings then
 * refetches the affected values, moves listeners to them, updates the views and finally runs both
 * included bindings so they apply what they were just given.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.header.ContainerViewModel;
import app.header.ContentViewModel;
import app.resources.ResourceIdTable;

public class TeamStatsBinding2 extends ItemBaseBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Dirty bits: 0x1 field 0, 0x2 content, 0x4 error, 0x8 the model, 0x10 loading indicator, 0x20
   * full invalidation. -1 keeps the binding pending until the constructor resets it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  private final IconTextBinding2 mboundView3;

  private final MaterialProgressBar progressBar;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Both layouts are included under the root in slot 0 and are stored in slots 2 and 3. There is
    // no id table, so the progress bar in slot 1 is found by tag.
    sIncludes.setIncludes(0, new String[] {"team_stats_content", "common_error_view"}, new int[] {2, 3}, new int[] {ResourceIdTable.team_stats_content, ResourceIdTable.common_error_view});
    sViewsWithIds = null;
  }

  public TeamStatsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TeamStatsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 local fields, ids 0 to 4. Slot 2 becomes the parent's item binding.
    super(bindingComponent, root, 5
        , (TeamStatsBaseBinding) bindings[2]
        );
    setContainedBinding(this.item);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView3 = (IconTextBinding2) bindings[3];
    setContainedBinding(this.mboundView3);
    this.progressBar = (MaterialProgressBar) bindings[1];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask in executeBindings, so the next pass refetches and rebinds
        // everything. The two included bindings are invalidated separately because they keep their
        // own state.
        mDirtyFlags = 0x20L;
    }
    item.invalidateAll();
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (item.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    item.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    if (5 == variableId) {
      bindModel((ContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void bindModel(@Nullable ContentViewModel Model) {
    // Moves the listener to the new model as field 3. Bit 0x8 is in masks 0x2a, 0x2c and 0x38, so
    // content, error and loading state are all refetched.
    updateRegistration(3, Model);
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStatsContentChanged((TeamStatsBaseBinding) object, fieldId);
      case 1 :
        return onContentChanged((ContainerViewModel) object, fieldId);
      case 2 :
        return onErrorChanged((ErrorState2) object, fieldId);
      case 3 :
        return onModelChanged((ContentViewModel) object, fieldId);
      case 4 :
        return onProgressChanged((LoadingState) object, fieldId);
    }
    return false;
  }

  private boolean onStatsContentChanged(TeamStatsBaseBinding StatsContent, int fieldId) {
    // Only the whole-object signal (fieldId 0) marks the bit. Other property ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onContentChanged(ContainerViewModel Content, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onErrorChanged(ErrorState2 Error, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onModelChanged(ContentViewModel Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onProgressChanged(LoadingState Progress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContainerViewModel modelContent = null;
    ErrorState2 modelError = null;
    ContentViewModel model = this.model;
    LoadingState modelGetLoadingIndicator = null;

    // 0x3e is the union of the three value masks below, so if none of their bits is set no getter
    // runs.
    if ((dirtyFlags & 0x3e) != 0) {

        if ((dirtyFlags & 0x2a) != 0) {

                if (model != null) {
                    modelContent = model.getContent();
                }
                // Re-registering on the value just read means later changes on that content object
                // set 0x2.
                updateRegistration(1, modelContent);
        }

        if ((dirtyFlags & 0x2c) != 0) {

                if (model != null) {
                    modelError = model.getError();
                }
                updateRegistration(2, modelError);
        }

        // Example: a loading-state change sets 0x10. Only 0x38 contains that bit, so just the
        // progress bar rebinds, and the error and content bindings are not touched.
        if ((dirtyFlags & 0x38) != 0) {

                if (model != null) {
                    modelGetLoadingIndicator = model.getLoadingIndicator();
                }
                updateRegistration(4, modelGetLoadingIndicator);
        }
    }
    if ((dirtyFlags & 0x38) != 0) {
        BindingAdapters.bindMaterialProgress(this.progressBar, modelGetLoadingIndicator);
    }
    if ((dirtyFlags & 0x2c) != 0) {
        // The error and content values are only handed to the included bindings here. Their views
        // change when executeBindingsOn runs below.
        this.mboundView3.setModel(modelError);
    }
    if ((dirtyFlags & 0x2a) != 0) {
        this.item.setPageModel(modelContent);
    }
    // The included bindings run after their models are set, so each pass reaches their views.
    executeBindingsOn(item);
    executeBindingsOn(mboundView3);
  }
}

/*
 * Binds a row made of an image, a title and a button to a SystemSettingsWarningSection through the
 * data binding library. The section and its three observable children each have a local field id
 * and a dirty bit. Change callbacks set these bits under synchronized(this). executeBindings then
 * snapshots and clears the bits, refetches only the affected children, moves their listeners and
 * updates only the views those bits cover.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.ui.settings.SystemSettingsWarningSection;

public class StatusRowBinding extends SingleFieldBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Dirty bits: 0x1 settings button (field 0), 0x2 title (field 1), 0x4 warning image (field 2),
   * 0x8 the section (field 3), 0x10 full invalidation. Starting at -1 keeps hasPendingBindings
   * true until the constructor resets it.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  private final ImageView mboundView1;

  private final TextView mboundView2;

  private final TextView mboundView3;

  public StatusRowBinding(DataBindingComponent bindingComponent, View root) {
    // With no includes and no id table, mapBindings locates all four views by tag alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private StatusRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 local fields, ids 0 to 3, matching the cases in onFieldChange.
    super(bindingComponent, root, 4);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings, so this one bit forces a complete rebind.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((SystemSettingsWarningSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SystemSettingsWarningSection ViewModel) {
    // Moves the listener to the new section as field 3. Bit 0x8 is in every value mask, so all
    // children are refetched on the next pass.
    updateRegistration(3, ViewModel);
    this.viewModel = ViewModel;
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
        return onIconStateChanged((ButtonViewModel) object, fieldId);
      case 1 :
        return onTitleTextChanged((TextModel) object, fieldId);
      case 2 :
        return onDataChanged((ImageSource) object, fieldId);
      case 3 :
        return onItemChanged((SystemSettingsWarningSection) object, fieldId);
    }
    return false;
  }

  private boolean onIconStateChanged(ButtonViewModel IconState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleTextChanged(TextModel TitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onDataChanged(ImageSource Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onItemChanged(SystemSettingsWarningSection Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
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
      // Clearing under the lock means a change that arrives during this pass sets new bits and
      // schedules another pass.
      mDirtyFlags = 0;
    }
    boolean viewModelHideBoolean = false;
    TextModel viewModelTitle = null;
    SystemSettingsWarningSection viewModel = this.viewModel;
    ButtonViewModel viewModelGotoSettingsButton = null;
    ImageSource viewModelWarningImage = null;

    if ((dirtyFlags & 0x1f) != 0) {

        if ((dirtyFlags & 0x18) != 0) {

                // isHidden is read but not registered, so its value is refreshed only when the
                // section is replaced (0x8) or on full invalidation (0x10). A null section or a
                // null result unboxes to false.
                viewModelHideBoolean = safeUnbox(viewModel != null ? viewModel.isHidden() : null);
        }

        if ((dirtyFlags & 0x19) != 0) {

                if (viewModel != null) {
                    viewModelGotoSettingsButton = viewModel.getGotoSettingsButton();
                }
                // Example: a change on the settings button sets 0x1. Because 0x19 & 0x1 is
                // nonzero, the button is refetched and relabelled. Because 0x1a and 0x1c share no
                // bit with 0x1, the title and image are left alone.
                updateRegistration(0, viewModelGotoSettingsButton);
        }

        if ((dirtyFlags & 0x1a) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
        }

        if ((dirtyFlags & 0x1c) != 0) {

                if (viewModel != null) {
                    viewModelWarningImage = viewModel.getWarningImage();
                }
                updateRegistration(2, viewModelWarningImage);
        }
    }
    // The elevations and ripple take no model value, so they are applied only on full
    // invalidation.
    if ((dirtyFlags & 0x10) != 0) {
        ViewBindings2.bindElevation(this.mboundView0, this.mboundView0.getResources().getDimension(ResourceIdGroupTwo.rowElevation));
        ViewBindings2.bindElevation(this.mboundView3, this.mboundView3.getResources().getDimension(ResourceIdGroupTwo.buttonElevation));
        ViewExtensions.setRippleBackground(this.mboundView3, getColorFromResource(this.mboundView3, ResourceIdGroupOne.accent), null);
    }
    if ((dirtyFlags & 0x18) != 0) {
        // Visibility and image are both bound to the same ImageView, and each runs under its own
        // mask.
        ViewBindings2.bindVisibility(this.mboundView1, viewModelHideBoolean);
    }
    if ((dirtyFlags & 0x1c) != 0) {
        BindingAdapters.bindImageInside(this.mboundView1, viewModelWarningImage, null);
    }
    if ((dirtyFlags & 0x1a) != 0) {
        BindingAdapters.bindLabel(this.mboundView2, viewModelTitle);
    }
    if ((dirtyFlags & 0x19) != 0) {
        BindingAdapters.bindButtonText(this.mboundView3, viewModelGotoSettingsButton);
    }
  }
}

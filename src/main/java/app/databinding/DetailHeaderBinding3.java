/*
 * Binds a linear layout and the two text views inherited from TextPairBinding4, tracking pending
 * work in a bit set of dirty flags. Setters and observable callbacks set bits and request a
 * rebind, and executeBindings updates only the views whose masks match. Registration slots 0 to 2
 * map to bits 0x1, 0x2 and 0x4, and bit 0x8 means a full rebind requested by invalidateAll.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import components.GameStatusComponent;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import util.BindingUtil;

public class DetailHeaderBinding3 extends TextPairBinding4 {
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = null;

  private final LinearLayout rootLayout;

  /**
   * Starts at -1, so every bit is pending until the constructor's invalidateAll narrows it to the
   * full-rebind bit.
   */
  private long dirtyFlags = -1;

  public DetailHeaderBinding3(DataBindingComponent bindingComponent,
      View root) {
    // The count 3 sizes the bindings array: slot 0 is the root layout, and slots 1 and 2 are the
    // two text views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private DetailHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings){
    super(bindingComponent, root, 3 
        ,(TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (5 == variableId) {
        // the value is only type-checked; the details binding is always cleared
        BindingUtil.checkCast(variable);
        setDetails(null);
      }
      else {
        variableSet = false;
            }
    return variableSet;
  }

  public void setDetails(GameStatusComponent Details) {
    // Attaches a listener in slot 1 so later property changes on Details reach onFieldChange; the
    // object itself is not kept in a field.
    updateRegistration(1, Details);
    synchronized(this) {
        dirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return markTitleChanged((TextModel) object, fieldId);
      case 1 :
        BindingUtil.checkCast(object);
        return markDetailsChanged(null, fieldId);
      case 2 :
        return markFlagChanged((ButtonViewModel) object, fieldId);
    }
    return false;
  }
  private boolean markTitleChanged(TextModel object, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the id data binding sends when every property may have changed; other ids
      // return false and leave the flags alone.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1l;
          return true;
        }
      }
    }
    return false;
  }
  private boolean markDetailsChanged(GameStatusComponent object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2l;
          return true;
        }
      }
    }
    return false;
  }
  private boolean markFlagChanged(ButtonViewModel object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4l;
          return true;
        }
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so bits set while this pass runs start a new
    // rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0xfl) != 0) {
      // Mask 0xb is the title, details and full-rebind bits, and 0xe is the flag, details and
      // full-rebind bits. After setDetails alone the flags are 0x2: both slots are released and
      // the height, label and button text are rebound, while the 0x8 styling block is skipped.
      if ((dirtyFlags & 0xbl) != 0) {
        updateRegistration(0, (Observable) null);
      }
      if ((dirtyFlags & 0xel) != 0) {
        updateRegistration(2, (Observable) null);
      }
    }
    // Elevation and ripple background do not depend on any variable, so they are applied only on a
    // full rebind.
    if ((dirtyFlags & 0x8l) != 0) {
      ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
      ViewBindings2.bindElevationDp(this.secondText, 3.0f);
      ViewExtensions.setRippleBackground(this.secondText, getColorFromResource(this.secondText, ResourceIdGroupOne.buttonBackground), null);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.bindHeightByVisibility(this.rootLayout, null);
    }
    if ((dirtyFlags & 0xbl) != 0) {
      BindingAdapters.bindLabel(this.firstText, null);
    }
    if ((dirtyFlags & 0xel) != 0) {
      BindingAdapters.bindButtonText(this.secondText, null);
    }
  }
}

/*
 * Binds a profile header to a PlayerViewModel: the head shot into a circle-cropped ImageView, the
 * border color as a stroke background on divider, the name into labelView and number and position
 * into valueView. setModel registers the model in slot 2 (bit 0x4); the head shot, name and
 * number-and-position use slots 0, 1 and 3 (bits 0x1, 0x2, 0x8), and 0x10 is the invalidate bit.
 * executeBindings snapshots and clears the bits, re-reads only the getters whose masks match and
 * writes only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.button.ImageSource;
import color.Color2;
import app.model.state.TextModel;
import app.resources.R;
import app.scoreboard2.PlayerViewModel;
import app.ui.binding.CropType;
import app.ui.binding.ListBindingAdapters;

public class ProfileHeaderBinding2 extends LabelValueBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // container has an id but no binding expression, so it is listed here to get binding slot 5
    // from mapBindings. The constructor passes it to the superclass as a FrameLayout.
    sViewsWithIds.put(R.id.container, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView imageView;

  @NonNull
  private final View divider;

  private long mDirtyFlags = -1L;

  public ProfileHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: 0 to 4 for the bound views and 5 for container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable slots, 0 to 3, used by updateRegistration.
    super(bindingComponent, root, 4
        , (FrameLayout) bindings[5], (AppCompatTextView) bindings[3], (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.divider = (View) bindings[2];
    this.divider.setTag(null);
    this.labelView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask, so this alone makes the next pass bind every view.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 sets the model; other ids return false.
    if (5 == variableId) {
      setModel((PlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable PlayerViewModel Model) {
    updateRegistration(2, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow executeBindings: 0 head shot, 1 name, 2 the model, 3 number and position.
    switch (localFieldId) {
      case 0 :
        return onRecordChanged((ImageSource) object, fieldId);
      case 1 :
        return onNameChanged((TextModel) object, fieldId);
      case 2 :
        return onProfileChanged((PlayerViewModel) object, fieldId);
      case 3 :
        return onTitleChanged((TextModel) object, fieldId);
    }
    return false;
  }

  private boolean onRecordChanged(ImageSource playerHeadShot, int fieldId) {
    // Only fieldId 0 marks the bit; events for other property ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onNameChanged(TextModel playerIsInjured, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(TextModel playerStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onProfileChanged(PlayerViewModel currentValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    TextModel profileNumberAndPosition = null;
    Color2 profileHeadShotBorderColor = null;
    ImageSource profileHeadShot = null;
    TextModel profileName = null;
    PlayerViewModel Model = mModel;

    if ((dirtyFlags & 0x1fL) != 0) {


        // The border color is read but not registered, so changes inside it raise no events. It
        // refreshes only when bit 0x4 or 0x10 is set.
        if ((dirtyFlags & 0x14L) != 0) {
                if (Model != null) {
                    // read Model.headShotBorderColor
                    profileHeadShotBorderColor = Model.getHeadShotBorderColor();
                }
        }
        // Mask 0x15 is the head shot bit 0x1 plus 0x4 and 0x10; a null Model leaves the head shot
        // null and drops slot 0's listener.
        if ((dirtyFlags & 0x15L) != 0) {
                if (Model != null) {
                    // read Model.headShot
                    profileHeadShot = Model.getHeadShot();
                }
                updateRegistration(0, profileHeadShot);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                if (Model != null) {
                    // read Model.name
                    profileName = Model.getName();
                }
                updateRegistration(1, profileName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (Model != null) {
                    // read Model.numberAndPosition
                    profileNumberAndPosition = Model.getNumberAndPosition();
                }
                updateRegistration(3, profileNumberAndPosition);
        }
    }
    // Bit 0x10 is set only by invalidateAll, so the circular crop is applied on full passes and
    // not on model or child changes.
    if ((dirtyFlags & 0x10L) != 0) {

        app.ui.binding.ListBindingAdapters.clipCircle(this.imageView, app.ui.binding.CropType.CIRCLE);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        // A head shot event (bit 0x1) rebinds the image through this block without reapplying the
        // crop above.
        BindingAdapters.bindImageInside(this.imageView, profileHeadShot, null);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        BindingAdapters.setStrokeBackground(this.divider, profileHeadShotBorderColor);
    }
    if ((dirtyFlags & 0x16L) != 0) {

        BindingAdapters.bindLabel(this.labelView, profileName);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // Bit 0x8 from slot 3 meets mask 0x1c, so a number-and-position change re-reads
        // getNumberAndPosition and rebinds only valueView.
        BindingAdapters.bindLabel(this.valueView, profileNumberAndPosition);
    }
  }
}

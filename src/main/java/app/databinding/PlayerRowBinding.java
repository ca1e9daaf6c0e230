/*
 * Binds a selectable player row to a SelectableRow view model. It sets the name and number text, a
 * left image clipped to a circle, a right special icon and a tinted divider, with click, clickable
 * state and alpha driven by the enabled flag. The row model and four values read from it each get
 * a local field id and dirty bit, with 0x20 meaning full rebind. Change callbacks set bits, and
 * executeBindings reads and applies only what the bits select. There are no included layouts and
 * no id-only views, so mapBindings gets null tables.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import action.Action;
import app.binding.TintAdapter;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.ui.binding.CropType;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.ui.scoring.SelectableRow;
import color.Color2;

public class PlayerRowBinding extends FrameItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final ImageView leftImage;
    @Nullable
    private final ImageView rightImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 number, 0x2 image, 0x4 special icon, 0x8 name, 0x10 row model, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public PlayerRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlayerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, ids 0 through 4. The seven-entry array holds the root at
        // slot 0 and the six views at slots 1 to 6.
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[1]
                , (View) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.containerLayout.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftImage = (ImageView) bindings[2];
        this.leftImage.setTag(null);
        this.rightImage = (ImageView) bindings[4];
        this.rightImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each handler reacts only to field id 0, a change of the whole object, by setting its bit and
     * returning true. Other ids return false and leave the mask unchanged.
     */
    private boolean onLogoChanged(ImageSource model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onPlayerChanged(SelectableRow model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageChanged(ImageSource model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onNameChanged(TextModel model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onNumberChanged(TextModel model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * With no included bindings, pending work means only a set bit here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, cast to SelectableRow; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((SelectableRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the row model under local field 4 and sets 0x10, which appears in every read mask, so
     * every value is read again. A null model leaves them all at null or default values.
     */
    @Override
    public void setViewModel(@Nullable SelectableRow ViewModel) {
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNumberChanged((TextModel) object, fieldId);
            case 1:
                return onImageChanged((ImageSource) object, fieldId);
            case 2:
                return onLogoChanged((ImageSource) object, fieldId);
            case 3:
                return onNameChanged((TextModel) object, fieldId);
            case 4:
                return onPlayerChanged((SelectableRow) object, fieldId);
        }
        return false;
    }

    /**
     * Assigning 0x20 alone is enough, since that bit is in every mask of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes arriving during the update are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageSource imageModel = null;
        Action actionModel = null;
        ImageSource logoModel = null;
        SelectableRow ViewModelPlayer = viewModel;
        float ViewModelEnabledAlphaFloat = 0f;
        TextModel ViewModelNumberModel = null;
        boolean ViewModelEnabledBoolean = false;
        Color2 textColor = null;
        TextModel ViewModelNameModel = null;

        // 0x3f covers every bit, so any recorded change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (ViewModelPlayer != null) {
                    // read viewModel.number
                    ViewModelNumberModel = ViewModelPlayer.getNumber();
                }
                // Moves the listener for local field 0 onto the current number text, so later
                // changes to it set bit 0x1; a null value just drops the previous listener.
                updateRegistration(0, ViewModelNumberModel);
            }
            // Tap action, stroke color and enabled flag have no listener, so they are refreshed
            // only when the row model itself changes or everything is rebound.
            if ((dirtyFlags & 0x30L) != 0) {
                if (ViewModelPlayer != null) {
                    // read viewModel.tapAction
                    actionModel = ViewModelPlayer.getTapAction();
                    // read viewModel.strokeColor
                    textColor = ViewModelPlayer.getStrokeColor();
                    // read viewModel.enabled
                    ViewModelEnabledBoolean = ViewModelPlayer.isEnabled();
                }


                if ((dirtyFlags & 0x30L) != 0) {
                    if (ViewModelEnabledBoolean) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.enabled ? 1.0f : 0.4f
                ViewModelEnabledAlphaFloat = ViewModelEnabledBoolean ? 1.0f : 0.4f;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (ViewModelPlayer != null) {
                    // read viewModel.image
                    imageModel = ViewModelPlayer.getImage();
                }
                updateRegistration(1, imageModel);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (ViewModelPlayer != null) {
                    // read viewModel.specialIcon
                    logoModel = ViewModelPlayer.getSpecialIcon();
                }
                updateRegistration(2, logoModel);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (ViewModelPlayer != null) {
                    // read viewModel.name
                    ViewModelNameModel = ViewModelPlayer.getName();
                }
                updateRegistration(3, ViewModelNameModel);
            }
        }
        // Circular clipping does not depend on the model, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewExtensions.clipCircle(this.containerLayout, CropType.CIRCLE);
            ViewExtensions.clipCircle(this.leftImage, CropType.CIRCLE);
        }
        // Example: a disabled row, or no row model at all, leaves enabled false, so the row is not
        // clickable and is drawn at alpha 0.4; an enabled row is clickable at alpha 1.0.
        if ((dirtyFlags & 0x30L) != 0) {
            TintAdapter.bindTint(this.dividerView, textColor);
            this.rootLayout.setClickable(ViewModelEnabledBoolean);
            ViewBindings2.bindClick(this.rootLayout, actionModel);
            // Alpha is set only when getBuildSdkInt returns 11 or higher.
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(ViewModelEnabledAlphaFloat);
            }
        }
        // The image goes to the left view, which was clipped to a circle on full rebind.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.bindImageCenterInside(this.leftImage, imageModel, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.bindImageInside(this.rightImage, logoModel, null);
        }
        // The name fills the title view and the number fills the subtitle view, each only when its
        // own bit, the row model bit or the full rebind bit is set.
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.bindLabel(this.titleView, ViewModelNameModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, ViewModelNumberModel);
        }
    }
}

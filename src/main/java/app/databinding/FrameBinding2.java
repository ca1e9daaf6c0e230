/*
 * Shows one ButtonViewModel as a label whose text colour and background follow the model's
 * selected state. setModel and onModelChanged set bit 0x1 and request a rebind. executeBindings
 * swaps out the bits under the lock, reads isSelected, picks the matching colour and drawable, and
 * applies them with the label text. Elevation and corner radius are fixed values, set only on a
 * full rebind.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one ButtonViewModel to a label inside a frame. Bit 0 (0x1) is the model, and bit 1
 * (0x2) forces a full rebind.
 */
public class FrameBinding2 extends BaseItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mFrame;
    @NonNull
    private final android.widget.TextView mLabel;

    public FrameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the frame at index 0 and the label at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    private FrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the model.
        super(bindingComponent, root, 1);
        this.mFrame = (android.widget.FrameLayout) bindings[0];
        this.mFrame.setTag(null);
        this.mLabel = (android.widget.TextView) bindings[1];
        this.mLabel.setTag(null);
        setRootTag(root);
        // 0x2 alone matches both the 0x3 and 0x2 checks, so the first pass sets colours, text,
        // elevation and corner radius.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is taken, cast to ButtonViewModel. Other ids return false.
        if (5 == variableId) {
            setModel((app.indicator.ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable app.indicator.ButtonViewModel Model) {
        // The model itself is slot 0, so both replacing it and a change on it set the same bit
        // 0x1.
        updateRegistration(0, Model);
        this.mViewModel = Model;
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
                return onModelChanged((app.indicator.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(app.indicator.ButtonViewModel objectModel, int fieldId) {
        // Only field id 0 marks the model dirty. Other field ids return false and cause no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing in the same locked step keeps a change made during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        app.indicator.ButtonViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        // model != null ? model.isSelected : false
        boolean modelIsSelectedViewModelIsSelectedFalse = false;
        // text color picked by model.isSelected
        int modelIsSelectedAndroidColorWhiteAndroidColorBlack = 0;
        // background picked by model.isSelected
        android.graphics.drawable.Drawable modelIsSelectedGradientButtonGradientGrayButton = null;
        // model != null ? model.isSelected : null
        java.lang.Boolean modelIsSelected = null;

        // ###### Updates or not all Variables, according to changed flags 
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModel != null) {
                modelIsSelected = viewModel.isSelected();
            } 

                // safeUnbox turns a null Boolean, as from a null model, into false, so a missing
                // model draws the unselected look.
                modelIsSelectedViewModelIsSelectedFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelIsSelected);
            if ((dirtyFlags & 0x3L) != 0) {
                    if (modelIsSelectedViewModelIsSelectedFalse) {
                            dirtyFlags |= 40L;
                    }
                    else {
                            dirtyFlags |= 20L;
                    }
                }

                // Example: isSelected true gives the selectedTextColor colour and the
                // selectedBackground drawable. False or null gives unselectedTextColor and
                // unselectedBackground. Both are resolved against mLabel and its context.
                modelIsSelectedAndroidColorWhiteAndroidColorBlack = modelIsSelectedViewModelIsSelectedFalse ? androidx.databinding.ViewDataBinding.getColorFromResource(mLabel, app.resources.AppResources.ResourceIdGroupOne.selectedTextColor) : androidx.databinding.ViewDataBinding.getColorFromResource(mLabel, app.resources.AppResources.ResourceIdGroupOne.unselectedTextColor);
                modelIsSelectedGradientButtonGradientGrayButton = modelIsSelectedViewModelIsSelectedFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mLabel.getContext(), app.resources.AppResources.ResourceIdGroupThree.selectedBackground) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mLabel.getContext(), app.resources.AppResources.ResourceIdGroupThree.unselectedBackground);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mLabel, modelIsSelectedGradientButtonGradientGrayButton);
            this.mLabel.setTextColor(modelIsSelectedAndroidColorWhiteAndroidColorBlack);
            // bindButtonText gets the model itself, which may be null.
            BindingAdapters.bindButtonText(mLabel, viewModel);
        }
        // Runs only for 0x2, the full-rebind bit. A model change sets just 0x1, so these fixed
        // values are not reapplied each time the selection changes.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings2.bindElevationDp(mLabel, 15f);
            app.ui.binding.ListBindingAdapters.setCornerRadius(mLabel, 8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a NavigationBarItem's title and two buttons to a label and two icons that sit under
 * several root views. setViewModel and the four handlers set one dirty bit each and request a
 * rebind. executeBindings takes the bits under the lock and re-reads the title or a button only
 * when its mask matches. It then moves that slot's listener to the value read and passes the value
 * to the image or label adapter. Each method here reads or writes mDirtyFlags only inside
 * synchronized(this).
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an NavigationBarItem to a layout whose views sit under more than one root view. Slot 2 is
 * the view model, slots 0, 1 and 3 are its parts, and bit 4 (0x10) forces a full rebind.
 */
public class ImagesBinding extends IconLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ImagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps across all the roots at once. 3 is the bindings array size: the TextView at index 0
        // and the two ImageViews at 1 and 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludedLayouts, sViewsWithIds));
    }

    private ImagesBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the single root for the superclass, while setRootTag(roots) below
        // tags every root. 4 is the slot count, 0 to 3.
        super(bindingComponent, roots[0], 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.endIcon.setTag(null);
        this.startIcon.setTag(null);
        this.labelText.setTag(null);
        setRootTag(roots);
        // 0x10 alone matches all three masks, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is taken, cast to NavigationBarItem. Other ids return false.
        if (5 == variableId) {
            setViewModel((app.ui.cell.NavigationBarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.cell.NavigationBarItem ViewModel) {
        // Slot 2 holds the view model, and its bit 0x4 is in all three masks, so a new model
        // re-reads the title and both buttons.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // As registered in executeBindings, slot 0 holds the right button, slot 1 the left button,
        // slot 2 the view model and slot 3 the title.
        switch (localFieldId) {
            case 0 :
                return onImageChanged((app.indicator.ButtonViewModel) object, fieldId);
            case 1 :
                return onIconChanged((app.indicator.ButtonViewModel) object, fieldId);
            case 2 :
                return onStateChanged((app.ui.cell.NavigationBarItem) object, fieldId);
            case 3 :
                return onTitleChanged((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onImageChanged(app.indicator.ButtonViewModel objectImage, int fieldId) {
        // Only field id 0 marks the bit. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(app.indicator.ButtonViewModel objectIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(app.ui.cell.NavigationBarItem objectState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(app.model.state.TextModel objectTitle, int fieldId) {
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
            // Clearing in the same locked step lets a change made during binding set bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        app.ui.cell.NavigationBarItem viewModel = this.mViewModel;
        // localize variables for thread safety
        // viewModel.title
        app.model.state.TextModel viewModelTitle = null;
        // viewModel.leftButton
        app.indicator.ButtonViewModel viewModelLeftButton = null;
        // viewModel.rightButton
        app.indicator.ButtonViewModel viewModelRightButton = null;

        // ###### Updates or not all Variables, according to changed flags 
        if ((dirtyFlags & 0x1fL) != 0) {
            // Each mask is the part's own bit plus 0x4 and 0x10. Example: a right button change
            // reaches onImageChanged and sets 0x1. 0x1 & 0x15 is non-zero, but 0x1 & 0x1c and 0x1
            // & 0x16 are zero, so only startIcon is redrawn.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    } 
                // Runs with null too when the view model is null, so the slot stops following the
                // old title.
                updateRegistration(3, viewModelTitle);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if(viewModel != null) {
                        viewModelLeftButton = viewModel.getLeftButton();
                    } 
                updateRegistration(1, viewModelLeftButton);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if(viewModel != null) {
                        viewModelRightButton = viewModel.getRightButton();
                    } 
                updateRegistration(0, viewModelRightButton);
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // leftButton drives endIcon and rightButton drives startIcon. A null view model passes
            // null to both.
            app.ui.binding.SwitchAndImageBindings.bindImage(endIcon, viewModelLeftButton);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            app.ui.binding.SwitchAndImageBindings.bindImage(startIcon, viewModelRightButton);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindLabel(labelText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightButton
        flag 1 (0x2L): viewModel.leftButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): null
    flag mapping end*/
}

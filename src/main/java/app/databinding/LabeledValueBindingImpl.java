/*
 * Binds a LabelContent to a LinearLayout holding a label text view and an image view. The view
 * model, its label TextModel and its icon ImageSource each occupy a local observation slot. A
 * whole-object change on any of them sets a dirty bit. executeBindings copies and clears the bits
 * under the lock, re-reads only the properties whose masks match and pushes them to the views
 * through BindingAdapters. Setting the view model or invalidating everything marks every dependent
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.model.LabelContent;
import app.model.state.TextModel;
import app.binding.BindingAdapters;

public class LabeledValueBindingImpl extends ImageOnlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelView;

    public LabeledValueBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views into an array indexed as the constructor reads
        // it: 0 root, 1 label, 2 image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LabeledValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image view goes to the superclass, which owns the imageView field used below.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears each mapped view's tag once it has been captured.
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.imageView.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first bind with the full-rebind bit set, so label and icon are both read on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe, so the next pass rebinds label and icon.
                // Plain assignment replaces any narrower bits, which 0x8 already covers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies the bits and resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((LabelContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LabelContent ViewModel) {
        // Slot 2 now watches the new view model, or nothing when it is null, so the model's own
        // notifications reach onValueChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks, 0xd and 0xe, so label and icon are re-read from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 label, 1 icon, 2 view
        // model. Any other slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((TextModel) object, fieldId);
            case 1 :
                return onIconChanged((ImageSource) object, fieldId);
            case 2 :
                return onValueChanged((LabelContent) object, fieldId);
        }
        return false;
    }
    /**
     * A change to one property of the label (a nonzero fieldId) is ignored. A whole-object change
     * sets 0x1, which matches only mask 0xd, so only the label text is rebound.
     */
    private boolean onLabelChanged(TextModel LabelObservable, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the icon: bit 0x2 matches only mask 0xe, so only the image is rebound.
     */
    private boolean onIconChanged(ImageSource IconObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * A whole-object change of the view model sets 0x4, the same bit setViewModel sets, so label
     * and icon are both re-read.
     */
    private boolean onValueChanged(LabelContent ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelContent viewModel = this.viewModel;
        ImageSource viewModelIcon = null;
        TextModel viewModelLabel = null;

        // 0xf is the union of all four bits. Example: a label change alone gives 0x1, which passes
        // 0xf and 0xd but not 0xe.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is label 0x1 plus view model 0x4 plus full 0x8. Re-reading also re-points slot 0
            // at the current label, which is null when there is no view model.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    updateRegistration(0, viewModelLabel);
            }
            // 0xe is icon 0x2 plus view model 0x4 plus full 0x8; this mirrors the label branch for
            // slot 1.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateRegistration(1, viewModelIcon);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Guarded by the same mask as the read, so the label is pushed only when it was just
            // re-read; with no view model, null is passed on.
            BindingAdapters.bindLabel(this.labelView, viewModelLabel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Guarded by the icon mask, so the image view is touched only when the icon, the model
            // or everything changed.
            BindingAdapters.bindImageInside(this.imageView, viewModelIcon, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.icon
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

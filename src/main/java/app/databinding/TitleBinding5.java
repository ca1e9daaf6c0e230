/*
 * Shows one TextModel in a single TextView and redraws it when the model is replaced or reports a
 * change. Both paths set bit 0x1 and request a rebind. executeBindings clears the bits under the
 * lock and passes the model, possibly null, to bindLabel.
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
 * Binds a single TextModel to one TextView. Bit 0 (0x1) is the value, and bit 1 (0x2) forces
 * a full rebind.
 */
public class TitleBinding5 extends CardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.TextView mTitleView;

    public TitleBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the bindings array size; the TextView is bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
    }

    private TitleBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mTitleView = (android.widget.TextView) bindings[0];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // 0x2 matches the 0x3 check, so the first pass binds the label even with no model set,
        // passing null.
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
        // Only variable id 5 is taken, cast to TextModel. Other ids return false.
        if (5 == variableId) {
            setViewModel((app.model.state.TextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.model.state.TextModel ViewModel) {
        // The model is observed in slot 0, the only slot. Changes on it come back through
        // onTitleChanged with the same bit 0x1 that replacing it sets.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onTitleChanged((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(app.model.state.TextModel objectTitle, int fieldId) {
        // Only field id 0 marks the bit. Other field ids return false and cause no rebind.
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
            // Swapping the bits out in one locked step lets a change made during binding trigger
            // another pass.
            mDirtyFlags = 0;
        }
        app.model.state.TextModel viewModel = this.mViewModel;
        // localize variables for thread safety

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a change on the model sets 0x1, and 0x1 & 0x3 is non-zero, so the label is
            // redrawn. The first pass's 0x2 also matches.
            BindingAdapters.bindLabel(mTitleView, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a SkipScreenModel to a layout that has a ConstraintLayout root and one Button, and sets
 * the button's text from the model's skip-button state. setViewModel, change notifications and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object lock, fetches the current skip-button state, re-registers a
 * listener on it, and passes it to BindingAdapters.bindButtonText. Bit 1 marks a change in the
 * skip-button state, bit 2 a change of view model, and bit 4 a full invalidation.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.SkipScreenModel;
import app.indicator.ButtonViewModel;

public class ButtonCardBinding extends SimpleHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final Button actionButton;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setViewModel(@Nullable SkipScreenModel viewModel) {
        // Slot 1 is the slot that onFieldChange routes to onViewModelChange, so later
        // notifications from this model with field id 0 set bit 2.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Id 5 is also the only variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ButtonCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: bindings[0] is the root layout and bindings[1] is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots: slot 0 for the skip-button state and slot 1 for the view model.
        super(bindingComponent, root, 2);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass sets the button text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops any earlier bits; bit 4 is covered by mask 7
            // in executeBindings, so the next pass re-reads everything.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChange((ButtonViewModel) object, fieldId);
            case 1:
                return onViewModelChange((SkipScreenModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStateChange(ButtonViewModel state, int fieldId) {
        // Only field id 0 counts as a change here; notifications with any other property id are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onViewModelChange(SkipScreenModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((SkipScreenModel) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ButtonViewModel state;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SkipScreenModel model = this.mViewModel;
        // Mask 7 is bits 1, 2 and 4. For example, after setViewModel the flags are 2, and 2 & 7 is
        // non-zero, so the state is re-read and registered in slot 0. A null model gives a null
        // state.
        if ((7 & dirtyFlags) != 0) {
            if (model != null) {
                state = model.getSkipButton();
            } else {
                state = null;
            }
            updateRegistration(0, state);
        } else {
            state = null;
        }
        // Uses the same mask as the read above, so the button text is bound only in a pass where
        // the state was computed.
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.bindButtonText(this.actionButton, state);
        }
    }
}

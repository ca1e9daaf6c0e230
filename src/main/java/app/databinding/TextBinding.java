/*
 * Shows one TextModel in a TextView that is itself the layout's root. Setting or changing the
 * model sets bit 0x1, invalidateAll sets 0x2, and executeBindings consumes both under the lock.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;

public class TextBinding extends TextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // data
    private long mDirtyFlags = -1L;

    public TextBinding(@NonNull final DataBindingComponent bindingComponent,
                       @NonNull final View root) {
        // mapBindings collects 1 view, the root TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextBinding(@NonNull final DataBindingComponent bindingComponent,
                        @NonNull final View root, Object[] bindings) {
        // One observable slot, slot 0, for the viewModel.
        super(bindingComponent, root, 1, (TextView) bindings[0]);
        this.labelView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first pass, so the label is
        // bound once even with no model set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock so bits set during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final TextModel viewModel = this.viewModel;

        // 0x3 = 0x2 | 0x1, so the label is rebound on a full refresh or on a set or change of the
        // viewModel. A null viewModel is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            BindingAdapters.bindLabel(this.labelView, viewModel);
            }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone is enough to rebind the label.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only slot; any other returns false and requests nothing.
            case 0:
                return onTextChanged((TextModel)object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(final TextModel viewModel, final int fieldId) {
        // Only field id 0 marks the binding dirty; other property ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; a value of another type throws ClassCastException before
        // any state changes.
        if (5 == variableId) {
            setViewModel((TextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final TextModel Title) {
        // Slot 0 follows the new viewModel, so its whole-object changes set 0x1.
        updateRegistration(0, Title);
        this.viewModel = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}

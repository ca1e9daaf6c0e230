/*
 * Binds a CalendarView model to a RecyclerView by submitting the model's days of month as the list
 * to show. Bit 0x1 marks a new or changed model and 0x2 a full rebind. Either bit makes
 * executeBindings read getDaysOfMonth and submit it, or a null list when there is no model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar2.CalendarView;
import app.resources.ViewIds;
import app.ui.binding.ViewExtensions;

import java.util.List;

public class PlayerListBinding2 extends RecyclerListBinding8 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The secondary list and the divider are mapped by id into slots 2 and 3 so they can be
        // passed to the superclass; no values are bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.secondary_list, 2);
        sViewsWithIds.put(ViewIds.list_divider, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    private long mDirtyFlags = -1L;

    public PlayerListBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, primaryList at 1, then the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local observable id: the model, at id 0.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[1], (RecyclerView) bindings[2], (View) bindings[3]);
        this.primaryList.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable CalendarView viewModel) {
        // Registers the model under id 0 so its own change notices come back through
        // onChangeViewModel as bit 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setViewModel((CalendarView) variable);
            return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModel((CalendarView) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(CalendarView viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CalendarView viewModel = this.mViewModel;

        List listState = null;
        // 0x3 matches both bits, so every pass with work reads the list. A null model leaves
        // listState null, and that null is submitted.
        if((dirtyFlags & 0x3L) != 0L) {

            if(viewModel != null) {
                listState = viewModel.getDaysOfMonth();
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            ViewExtensions.submitList(this.primaryList, listState);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x2 alone is enough to pass the 0x3 test.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }
}

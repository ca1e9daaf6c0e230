/*
 * Feeds an observable OpenQuestion's choices to a RecyclerView. Setting the question, or a
 * whole-object change reported by it, sets bit 0x1 and requests a rebind. executeBindings then
 * passes getChoices to ViewExtensions.submitList. The constructor's invalidateAll sets bit 0x2,
 * which does the same work for the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.button2.OpenQuestion;
import app.ui.binding.ViewExtensions;

import java.util.List;

public class RecyclerListBinding4 extends RecyclerBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray sparseIncludes = null;

    /**
     * Bit 0x1 is the view model and 0x2 a full bind. The constructor replaces -1 with 0x2.
     */
    private long dirtyFlags = -1L;
    public RecyclerListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings locates a single view, the RecyclerView at index 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIncludes));
    }
    private RecyclerListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)     {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OpenQuestion) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OpenQuestion ViewModel, int fieldId) {
        // Only fieldId 0 sets the bit. Changes to single properties are ignored, so getChoices is
        // re-read only when the question reports a whole change or is replaced.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OpenQuestion viewModel = this.mViewModel;
        // Both bits lead to the same work. With neither bit set, or with a null view model, the
        // list stays null. submitList runs only when a bit is set, so a null question submits a
        // null list.
        long itemsFlags = dirtyFlags & 0x3L;
        // read viewModel.items
        List itemsAttrValue = itemsFlags != 0 && viewModel != null ? viewModel.getChoices() : null;
        if (itemsFlags != 0) {
            ViewExtensions.submitList(this.recyclerView, itemsAttrValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is routed to setItems after a cast to OpenQuestion; other ids return
        // false.
        if (5 == variableId) {
            setItems((OpenQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(OpenQuestion ViewModel) {
        // Registering before storing moves observation to the new question. Bit 0x1 then causes a
        // fresh submitList on the next pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

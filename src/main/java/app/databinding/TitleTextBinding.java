/*
 * Binds the title TextModel of a TitledItem into one TextView through BindingAdapters.bindLabel.
 * setItem, or setVariable with id 5, registers the item and requests a rebind. executeBindings
 * then reads the item's title, re-points slot 1 at it so the title's own changes are heard, and
 * binds the label. Every bit falls under the single mask 0x7, so a change to the item, a change to
 * its title and a full bind all repeat the whole read and bind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;
import app.tickets.TitledItem;

/**
 * Binds a TitledItem's title into textView. The bits are 0x1 for the item (slot 0), 0x2 for the
 * title (slot 1), and 0x4 for a full bind.
 */
public class TitleTextBinding extends LabelBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two views: index 0 is the root ConstraintLayout and index 1 the
        // TextView passed up as textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, one for the item and one for its title.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Queues the first pass with the full-bind bit, so the label is filled at creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing all bits with 0x4 loses nothing, since 0x4 alone satisfies the only
                // mask, 0x7.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; other ids return false, and a value that is not a TitledItem
        // fails the cast with ClassCastException.
        if (5 == variableId) {
            setItem((TitledItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 0 follows the mViewModel, so its whole-object changes also set 0x1. The title read from it is
     * tracked separately in slot 1.
     */
    public void setItem(TitledItem Item) {
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about variable 5 before queuing the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TitledItem) object, fieldId);
            case 1 :
                return onChangeTitle((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TitledItem Item, int fieldId) {
        // Only field id 0 marks a change; other property ids return false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps any change that arrives during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local means the whole pass uses the same item reference.
        TitledItem mViewModel = this.mViewModel;
        TextModel itemTitle = null;

        // Any bit reads the title again. With a null mViewModel, slot 1 is registered to null and the
        // label is bound to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mViewModel != null) {
                    itemTitle = mViewModel.getTitle();
                }
                updateRegistration(1, itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.bindLabel(this.textView, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

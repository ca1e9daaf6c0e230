/*
 * Writes a TextModel into the layout's single TextView through BindingAdapters.bindLabel. setModel
 * moves the slot 0 listener to the new model, sets 0x1 and requests a rebind, and a whole-object
 * notify from the model sets the same bit. executeBindings then takes and clears the flags under
 * the lock and binds once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.model.state.TextModel;

/**
 * Binds one TextModel into a single TextView. Bit 0x1 marks the item or its contents as changed
 * and bit 0x2 marks a full invalidate; executeBindings rebinds when either is set.
 */
public class TextBinding2 extends AnswerItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Guarded by synchronized (this); the constructor's invalidateAll replaces the -1 start value
     * with 2.
     */
    private long dirtyFlags = -1L;

    private final TextView textView;

    public TextBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot: the TextView is itself the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private TextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);

        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Only field id 0, a whole-object change, marks the model dirty; other ids return false and no
     * rebind is requested.
     */
    private boolean onModelChanged(TextModel item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        TextModel item = this.item;

        // Mask 3 covers both bits, so a new model, a notify or an invalidate all rebind; a null
        // model is passed to bindLabel as is.
        if ((mDirtyFlags & 3L) != 0) {
            BindingAdapters.bindLabel(this.textView, item);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 is enough because the single mask includes it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object item, int fieldId) {
        switch(index) {
            case 0:
                return onModelChanged((TextModel) item, fieldId);
            default:
                return false;
        }
    }

    public void setModel(TextModel item) {
        // Moves local field 0's listener to the new item, or drops it when the item is null.
        updateRegistration(0, item);

        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable id 5 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setModel((TextModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds a TextModel item to one label inside a FrameLayout. setItem and the item's own change
 * notifications both set bit 0x1, and invalidateAll sets 0x2. executeBindings rebinds the label
 * when either bit is present, and there are no included bindings to forward to.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleItemBindingImpl extends ItemHeaderBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with id header_view is found by id into slot 2 rather than through the include
     * table, and goes to the superclass as a plain View.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(resources.ViewIdTable.header_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;

    public SimpleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: container at 0, titleView at 1, the header view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id, 0, used for the item.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask of executeBindings, so this alone forces the label to
                // rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((app.model.state.TextModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.model.state.TextModel Item) {
        // Registering under field 0 lets the item's change notifications reach onChangeViewModel,
        // which sets the same 0x1 bit; null clears the registration and the label is then bound
        // from null.
        updateRegistration(0, Item);
        this.item = Item;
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
                return onChangeViewModel((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.model.state.TextModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.state.TextModel viewModelModelTitle = item;
        // Worked case: setItem sets 0x1, and 0x1 & 0x3 is nonzero, so bindLabel runs with the
        // current item; when neither bit is set the label is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.BindingAdapters.bindLabel(this.titleView, viewModelModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

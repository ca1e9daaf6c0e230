/*
 * Keeps a ButtonsPickerView in step with one TabsView state object. setViewModel (or setVariable
 * with id 5) stores the state, moves the change listener to it and flags it dirty, and
 * onFieldChange flags it again when the state reports a change. executeBindings later takes and
 * clears the flags under the lock and, if any bit is set, hands the current state to the picker.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.ButtonsPickerView;

import tabs.TabsView;

/**
 * Binds a TabsView to the ButtonsPickerView. Bit 0x1 marks a new or changed view state and
 * bit 0x2 marks a full rebind.
 */
public class ButtonsPickerBinding extends StateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout frameLayout;
    private final ButtonsPickerView picker;
    // one bit per observed object, the highest bit forces a full rebind
    private long mDirtyFlags = -1L;

    public ButtonsPickerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the two views (index 0 the frame, index 1 the picker) into an array;
        // there are no included layouts or id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ButtonsPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        this.picker = (ButtonsPickerView) bindings[1];
        this.picker.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 mask with the full-rebind bit and schedules the first pass, so
        // the picker is given the state once even before setViewModel is called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TabsView viewState = this.mViewState;

        // Example: straight after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so
        // setViewModel runs with a null state; a later state change gives 0x1 & 0x3 = 0x1 and runs
        // it again.
        if ((dirtyFlags & (0x3L)) != 0) {
            this.picker.setViewModel(viewState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TabsView) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, data binding's "all properties" id, marks the state dirty; any other field
     * id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(TabsView ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((TabsView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TabsView viewModel) {
        // Slot 0 is the only observed slot (the constructor passes 1); re-registering drops the
        // listener on the previous state object, so its later changes no longer reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewState = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

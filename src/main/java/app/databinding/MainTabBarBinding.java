/*
 * Binds the main tab screen: a bottom tab bar and two frame containers, which the base class
 * receives as id-mapped views. The HomeViewModel variable is only stored. executeBindings reads
 * nothing from it, so each binding pass just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.main.BottomTabBarView;

import app.home.HomeViewModel;
import resources.Id;

public class MainTabBarBinding extends MainTabBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The three views have ids but no expressions. They go to indexes 1 to 3, with the root at
     * index 0.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Id.main_frame, 1);
        viewsWithIds.put(Id.secondary_frame, 2);
        viewsWithIds.put(Id.bottom_tab_bar, 3);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    public MainTabBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private MainTabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single observable slot, which onTabChanged handles.
        super(bindingComponent, root, 1
            , (BottomTabBarView) bindings[3]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Since executeBindings reads nothing, the pass it
                // schedules only resets the flags.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onTabChanged((HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only if a HomeViewModel has been registered in slot 0, and setModel below does not
     * register one.
     */
    private boolean onTabChanged(HomeViewModel object, int fieldId) {
        switch (fieldId) {
            // field id 0: every property of the observed object changed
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
        // nothing in this layout is bound to the model
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void setModel(HomeViewModel Model) {
        // Stores the model without registering it, changing flags or requesting a rebind, so
        // assigning a model never starts a binding pass.
        this.mModel = Model;
    }
}

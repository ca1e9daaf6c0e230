/*
 * Binds a layout that has a LinearLayout root and three FrameLayout slots and no bound data. Views
 * are found by resource id, nothing is registered for change callbacks, and executeBindings only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdGroupFive;

public class ThreeSlotLayoutBinding extends ThreeContainerBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * The three FrameLayouts are mapped by resource id into slots 1 to 3; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray VIEWS_ID_MAP = new SparseIntArray();

    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    static {
        VIEWS_ID_MAP.put(ResourceIdGroupFive.imagePanel, 1);
        VIEWS_ID_MAP.put(ResourceIdGroupFive.imageContainer0, 2);
        VIEWS_ID_MAP.put(ResourceIdGroupFive.textPanel, 3);
    }

    public ThreeSlotLayoutBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                INCLUDED_LAYOUTS, VIEWS_ID_MAP));
    }

    private ThreeSlotLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Zero local fields, so no observables are ever registered.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1],
                (FrameLayout) bindings[2], (FrameLayout) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values to push; the pass only clears the flag, so hasPendingBindings then returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds an ImageSource item into an ImageView inside a FrameLayout, and gives the container an
 * elevation taken from a dimension resource. setItem and notifications from the item set bit 1 of
 * mDirtyFlags, and invalidateAll sets bit 2. executeBindings clears the flags under the lock and
 * applies only the parts whose bits are set.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.resources.Dimens;
import app.ui.binding.ViewBindings2;

public class IconItemBinding2 extends ActionFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final ImageView mIcon;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    public IconItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped (container and icon), but the constructor gives the superclass only
        // one observation slot, the one for the item.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IconItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mIcon = (ImageView) bindings[1];
        this.mIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone triggers both the elevation binding (mask 2) and the image binding (mask
            // 3) on the next pass.
            this.mDirtyFlags = 2L;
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
                return onItemChange((ImageSource) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemChange(ImageSource item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public void setItem(@Nullable ImageSource item) {
        // Slot 0 matches onFieldChange case 0, so later notifications from this item set bit 1.
        updateRegistration(0, item);
        // mField is the field inherited from ActionFieldBinding.
        this.mField = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (5 != variableId) {
            return false;
        }
        setItem((ImageSource) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ImageSource model;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageSource model2 = this.mField;
        // Mask 3 is bits 1 and 2. When neither is set, model stays null, but it is then unused
        // because the image binding checks the same mask.
        if ((3 & dirtyFlags) != 0) {
            model = model2;
        } else {
            model = null;
        }
        // The elevation depends only on a resource, so it is applied only on a full invalidation.
        // An item change alone (flags 1) skips it because 1 & 2 is 0.
        if ((dirtyFlags & 2) != 0) {
            ViewBindings2.bindElevation(this.mContainer, this.mContainer.getResources().getDimension(Dimens.icon_item_elevation));
        }
        if ((3 & dirtyFlags) != 0) {
            // A null item is passed through as-is when no item is set; the third argument is
            // always null here.
            BindingAdapters.bindImageInside(this.mIcon, model, null);
        }
    }
}

/*
 * Holds a banner layout that only displays views: a container at slot 0, plus a background view,
 * an image and a content layout. It has no view model and no observed fields. Construction maps
 * the four views, clears the root tags and schedules one bind, which only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdGroupFive;

public class ImageBannerBinding extends ImageCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These three views are found by resource id. They are passed to the superclass in the
        // order content (slot 3), image (slot 2), background (slot 1).
        VIEW_IDS.put(ResourceIdGroupFive.contentLayout, 3);
        VIEW_IDS.put(ResourceIdGroupFive.backgroundView, 1);
        VIEW_IDS.put(ResourceIdGroupFive.imageView, 2);
    }

    private final ConstraintLayout containerLayout;

    private long dirtyFlags = -1L;

    public ImageBannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ImageBannerBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[2]
                , (View) bindings[1]
        );
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it just marks a pass as pending for hasPendingBindings.
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flags are cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

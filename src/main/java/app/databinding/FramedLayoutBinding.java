/*
 * Concrete binding for a layout with two framed areas and several separator views. It declares no
 * variables and observes nothing, so its only work is giving both frames the same elevation on the
 * first binding pass. mapBindings fills 13 slots: the root and the two frames come from binding
 * tags, and ten more views come through the id table below and are handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.binding.ViewBindings2;

public class FramedLayoutBinding extends OverlayBinding2 {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Views found by id take slots 3 to 12; slots 0 to 2 hold the root and the two frames
        // found through binding tags.
        viewIdIndices.put(R.id.appIcon1, 3);
        viewIdIndices.put(R.id.titleView, 4);
        viewIdIndices.put(R.id.startSeparator, 5);
        viewIdIndices.put(R.id.endSeparator, 6);
        viewIdIndices.put(R.id.topSeparator, 7);
        viewIdIndices.put(R.id.topSeparator1, 8);
        viewIdIndices.put(R.id.topSeparator2, 9);
        viewIdIndices.put(R.id.topSeparator3, 10);
        viewIdIndices.put(R.id.topSeparator4, 11);
        viewIdIndices.put(R.id.topSeparator5, 12);
    }


    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout firstFrame;
    @NonNull
    private final FrameLayout secondFrame;

    public FramedLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the two frames and the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdIndices));
    }

    private FramedLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observer slots, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ImageView) bindings[3]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstFrame = (FrameLayout) bindings[1];
        this.firstFrame.setTag(null);
        this.secondFrame = (FrameLayout) bindings[2];
        this.secondFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        boolean variableSet = true;
        // Every variable id is reported as set, and the value is not stored anywhere.
        return variableSet;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; it replaces the all-ones initial value
            // from the field initializer.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both frames read the same dimension resource, and after the first pass only another
        // invalidateAll repeats this.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings2.bindElevation(this.firstFrame, this.firstFrame.getResources().getDimension(R.dimen.elevation_10dp));
            ViewBindings2.bindElevation(this.secondFrame, this.secondFrame.getResources().getDimension(R.dimen.elevation_10dp));
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an ad banner layout that has an included placeholder layout and is built from one or more
 * root views. The public constructor fills one bindings array, and the private constructor unpacks
 * it into the superclass views and the included child binding. Dirty state is a bit mask guarded
 * by the instance lock. invalidateAll and hasPendingBindings pass through to the child binding,
 * and executeBindings clears the mask and then runs the child's pending work. setAdData only
 * stores the ad data: it registers no observer and no view is set from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ads.AdsHolder;
import com.dordetro.app.common.view.AdContainer;
import com.facebook.shimmer.ShimmerFrameLayout;
import app.resources.ResourceIdTable;

public class AdBannerBinding extends AdBannerBinding7  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. Slot 1 (the shimmer layout) hosts one included layout, and
        // that layout's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"common_placeholder_medium_rectangle_ad"},
            new int[] {3},
            new int[] {ResourceIdTable.common_placeholder_medium_rectangle_ad});
        sViewsWithIds = null;
    }
    private final FrameConstraintBinding mboundView1;

    public AdBannerBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings fills the 4-slot array from the roots and uses sIncludes to put the included
        // binding in slot 3; with sViewsWithIds null, no view is looked up by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private AdBannerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the count of locally observed fields, which matches the single case 0 in
        // onFieldChange.
        super(bindingComponent, roots[0]
            , 1
            , (AdContainer) bindings[2]
            , (ShimmerFrameLayout) bindings[1]
            , (TextView) bindings[0]
            );
        this.adContainer.setTag(null);
        this.shimmerLayout.setTag(null);
        this.titleView.setTag(null);
        this.mboundView1 = (FrameConstraintBinding) bindings[3];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView1);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves only the full-rebind bit 0x2 and replaces the
                // all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // A full rebind here also marks the placeholder binding for a full rebind.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this mask is zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it must be an AdsHolder or the cast throws; any
        // other id returns false.
        if (5 == variableId) {
            setAdData((AdsHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdData(AdsHolder adData) {
        this.viewModel = adData;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdData((AdsHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdData(AdsHolder ViewModel, int fieldId) {
        // Only a change reported under field id 0 sets bit 0x1 and returns true, which asks for a
        // rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the mask before it is cleared, so no view of this layout is
            // written; the only work is the child's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // Bit 0x1 tracks the ad data, 0x2 requests a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a TabsView model to a layout whose root is a single Spinner and hands the actual setup to
 * BindingAdapters.bindSpinnerCompact. Bit 1 of dirtyFlags marks a new or changed model and bit 2 a
 * full invalidation; either one makes executeBindings rebind the spinner.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tabs.TabsView;

public class SpinnerBinding2 extends SpinnerFormBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SpinnerBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot with no includes and no id-mapped views: the Spinner is the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SpinnerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the TabsView at field 0 is observed.
        super(bindingComponent, root, 1
                , (android.widget.Spinner) bindings[0]
        );
        this.spinner.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only the whole-object notification (fieldId 0) sets bit 1; property-level changes return
     * false and cause no rebind.
     */
    private boolean onItemChanged(TabsView oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change made during binding
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabsView viewModel = this.viewModel;
    
        // 3 is 2|1, so the spinner is rebound on either bit; a null model goes to the adapter
        // unchanged.
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.bindSpinnerCompact(this.spinner, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((TabsView) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((TabsView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TabsView viewModel) {
        // Registers the model as field 0, so its later changes reach onItemChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}

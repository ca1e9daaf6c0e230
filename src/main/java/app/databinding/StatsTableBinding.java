/*
 * Binds a PlayerStatsSummary to one StatsTableView that is also the root. setViewModel registers
 * the summary in slot 0 and sets bit 0x1. executeBindings hands the summary to the table whenever
 * bit 0x1 or the full bit 0x2 is set. It applies the table's elevation from resources only on a
 * full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.statstable.StatsTableView;

public class StatsTableBinding extends BaseFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final StatsTableView statsTable;
    // one dirty bit per observed field; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public StatsTableBinding(DataBindingComponent bindingComponent, View root) {
        // Only one binding index is used: the table itself at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StatsTableBinding(DataBindingComponent BINDING_COMPONENT, View root, Object[] bindings) {
        super(BINDING_COMPONENT, root, 1
        );
        this.statsTable = (StatsTableView) bindings[0];
        this.statsTable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; on the first pass it sets the elevation and, through the
            // 0x3 mask, also the view model.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.stats.PlayerStatsSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.stats.PlayerStatsSummary ViewModel) {
        // Moves the listener to the new summary, so the old one no longer marks this binding
        // dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((app.stats.PlayerStatsSummary) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.stats.PlayerStatsSummary ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during the pass sets new bits
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        app.stats.PlayerStatsSummary viewModel = this.viewModel;
        // 0x3 is view model 0x1 plus full 0x2. A new summary alone gives 0x1, which updates the
        // table but leaves the elevation untouched.
        long viewModelInt0 = dirtyFlags & 0x3L;
        if ((dirtyFlags & 0x2L) != 0) {

            app.ui.binding.ViewBindings2.bindElevation(this.statsTable, this.statsTable.getResources().getDimension(app.resources.DimenIds.stats_table_elevation));
        }
        if (viewModelInt0 != 0) {

            // A null summary is passed on to the table as null.
            this.statsTable.setViewModel(viewModel);
        }
    }
}

/*
 * Binds a TableContainerViewModel to a card with two StatsTableView instances, feeding away the
 * goalie table and home the skater table, and toggles the root's visibility. setViewModel
 * registers the model on field 2 and sets 0x4. The two PlayerStatsSummary children are registered
 * on fields 0 and 1 whenever they are reread, so a change to either rebinds only its own table.
 * invalidateAll sets 0x8, which rereads everything and applies the card elevations.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.header.TableContainerViewModel;
import app.resources.ResourceIdGroupTwo;
import app.stats.PlayerStatsSummary;
import app.ui.binding.ViewBindings2;

import com.dordetro.app.common.statstable.StatsTableView;

public class StatsTableBinding3 extends StatsTableBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The bits are 0x1 for the goalie table, 0x2 for the skater table, 0x4 for the model and 0x8
     * for a full refresh.
     */
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        sViewsWithIds = null;
    }

    public StatsTableBinding3(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root layout at 0 and the two tables at 1 and 2, which go to
        // the parent along with 3 local fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private StatsTableBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (StatsTableView) bindings[2], (StatsTableView) bindings[1]);
        // invalidateAll at the end of the constructor overwrites this with 0x8.
        mDirtyFlags = -1;
        away.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        home.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAwayStats((PlayerStatsSummary) object, fieldId);
            case 1:
                return onChangeHomeStats((PlayerStatsSummary) object, fieldId);
            case 2:
                return onChangeViewModel((TableContainerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAwayStats(PlayerStatsSummary playerStatsSummary, int fieldId) {
        // Only fieldId 0, a whole-object change, sets a bit. The other two handlers follow the
        // same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomeStats(PlayerStatsSummary playerStatsSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(TableContainerViewModel tableContainerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so changes during the pass lead
            // to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PlayerStatsSummary tableContainerViewModelAwayStats = null;
        PlayerStatsSummary tableContainerViewModelHomeStats = null;
        boolean tableContainerViewModelIsVisible = false;
        TableContainerViewModel tableContainerViewModel = model;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1, so the goalie table is reread on a full refresh, on a new
            // model, or on a change to the table itself.
            if ((dirtyFlags & 0xdL) != 0) {
                if (tableContainerViewModel != null) {
                    tableContainerViewModelAwayStats = tableContainerViewModel.getGoalieTable();
                }
                updateRegistration(0, tableContainerViewModelAwayStats);
            }
            // 0xc holds only the model and refresh bits, so a change inside either table leaves
            // visibility untouched. safeUnbox maps a null Boolean, including one from a null
            // model, to false.
            if ((dirtyFlags & 0xcL) != 0) {
                Boolean visible = null;
                if (tableContainerViewModel != null) {
                    visible = tableContainerViewModel.isHidden();
                }
                tableContainerViewModelIsVisible = safeUnbox(visible);
            }
            // Example: a whole-object change to the skater table arrives as field 1 and sets 0x2.
            // Only 0xe matches, so getSkaterTable is reread, re-registered and handed to home
            // alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (tableContainerViewModel != null) {
                    tableContainerViewModelHomeStats = tableContainerViewModel.getSkaterTable();
                }
                updateRegistration(1, tableContainerViewModelHomeStats);
            }
        }
        // Flag 0x8 is only set by invalidateAll, so the elevations are applied once
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings2.bindElevation(away, away.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
            ViewBindings2.bindElevation(home, home.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // away receives the goalie table, and home below receives the skater table.
            // Each uses the same mask as its read, so an unread value, which is still null, is
            // never pushed.
            away.setViewModel(tableContainerViewModelAwayStats);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The unboxed isHidden value is passed to bindVisibility as it is.
            ViewBindings2.bindVisibility(rootLayout, tableContainerViewModelIsVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            home.setViewModel(tableContainerViewModelHomeStats);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((TableContainerViewModel) variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TableContainerViewModel Model) {
        updateRegistration(2, Model);
        model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

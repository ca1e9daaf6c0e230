/*
 * Binds a PlayerProfile into two included layouts: its header goes to one and its stats summary to
 * the other. Bits 0x1 and 0x2 track the included bindings, 0x4 the summary object, 0x8 the
 * profile, 0x10 the header object and 0x20 a full rebind. Setting the profile, or a change on a
 * watched object, only sets bits. executeBindings re-reads the affected parts, re-registers
 * listeners on them, hands each to its included binding and then runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.buttonlist.PlayerHeaderView;
import app.buttonlist.PlayerProfile;
import app.buttonlist.StatsSummary;
import app.resources.LayoutIds;

public class PlayerDetailsBinding4 extends ListContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    
    static {
        // Four slots: the LinearLayout root is slot 0, and the ConstraintLayout at slot 1 includes
        // player_details_header at slot 2 and player_details_stats_summary at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"player_details_header", "player_details_stats_summary"},
                new int[]{2, 3}, new int[]{LayoutIds.player_details_header, LayoutIds.player_details_stats_summary});
        sViewsWithIds = null;
    }

    /**
     * Holds the ConstraintLayout at slot 1, which hosts both includes; the root view at slot 0 is
     * the LinearLayout handed to the superclass.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public PlayerDetailsBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayerDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable ids, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5,
                (ImageTextBinding5) bindings[2],
                (LinearLayout) bindings[0],
                (PlayerRowBinding2) bindings[3]);
        setContainedBinding(this.headerInclude);

        this.itemContainer.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        setContainedBinding(this.footerInclude);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListViewModel(@Nullable PlayerProfile viewModel) {
        // Local id 3 moves the listener to the new profile, so its later changes return as bit
        // 0x8.
        updateRegistration(3, viewModel);
        this.listViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setListViewModel((PlayerProfile) variable);
            return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler maps local id n to bit 1 << n and returns true only for fieldId 0. Bits 0x1
        // and 0x2 from the included bindings match no mask in executeBindings, so they only cause
        // a pass that runs the includes.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((ImageTextBinding5) object, fieldId);
            case 1 :
                return onChangeStatsSummaryState((PlayerRowBinding2) object, fieldId);
            case 2 :
                return onChangeSummaryState((StatsSummary) object, fieldId);
            case 3 :
                return onChangeDetailsState((PlayerProfile) object, fieldId);
            case 4 :
                return onChangeStatsState((PlayerHeaderView) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderState(ImageTextBinding5 headerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatsSummaryState(PlayerRowBinding2 statsSummaryState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryState(StatsSummary summaryState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsState(PlayerProfile detailsState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatsState(PlayerHeaderView statsState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerProfile viewModel = listViewModel;

        StatsSummary summaryState = null;

        PlayerHeaderView statsState = null;
        // 0x3c skips the model reads when only the included bindings changed. Example: a change on
        // the header object gives 0x10. Since 0x10 & 0x2c is zero the summary is not re-read,
        // while 0x10 & 0x38 is non-zero, so the header is re-read and handed to headerInclude.
        if((dirtyFlags & 0x3cL) != 0L) {

            if((dirtyFlags & 0x2cL) != 0L) {

                if(viewModel != null) {
                    summaryState = viewModel.getStatsSummary();
                }
                // With no profile, null is registered, dropping the listener on the old summary
                // object, and null is then passed to footerInclude.
                updateRegistration(2, summaryState);
            }
            if((dirtyFlags & 0x38L) != 0L) {

                if(viewModel != null) {
                    statsState = viewModel.getHeader();
                }
                updateRegistration(4, statsState);
            }
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            headerInclude.setViewModel(statsState);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            // footerInclude takes its value through setModel, while headerInclude takes its value
            // through setViewModel.
            footerInclude.setModel(summaryState);
        }
        // Both included bindings run on every pass, so the values passed above are applied before
        // returning.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in both masks, so a full rebind re-reads both the header and the
            // summary.
            mDirtyFlags = 0x20L;
        }
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

}

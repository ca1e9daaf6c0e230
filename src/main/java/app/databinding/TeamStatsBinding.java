/*
 * Shows a ContainerViewModel through an ad banner, a section picker, a scroll view and two
 * included stats tables placed inside one frame. Seven observer slots cover the two includes, the
 * model and the four values read from it. A change in any slot, or a call to setPageModel, sets
 * one bit of mDirtyFlags and requests a rebind. executeBindings rereads only the getters behind
 * the set bits and re-registers what it reads. It then pushes the results into the views and the
 * include bindings, and finally runs both includes' own pending bindings.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.header.TableContainerViewModel;
import app.header.ContainerViewModel;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindingAdapters;
import ads.AdsHolder;
import tabs.TabsView;

import com.dordetro.app.common.view.AdNestedScrollView;
import com.dordetro.app.common.view.ButtonsPickerView;
import com.dordetro.app.common.view.CommonAdBannerView;

/**
 * Binds a ContainerViewModel to an ad banner, a table toggle, a scroll view and two included stats
 * tables. Each bit of mDirtyFlags marks one source, as in the flag mapping at the end of the
 * class; bit 7 (0x80) means rebind everything.
 */
public class TeamStatsBinding extends TeamStatsBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the frame in slot 2 holds two copies of the same table layout, whose bindings
        // land in slots 4 and 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(2,
                new String[] {"team_stats_table_container", "team_stats_table_container"},
                new int[] {4, 5},
                new int[] {ResourceIdTable.team_stats_table_container, ResourceIdTable.team_stats_table_container});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TeamStatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // By slot, the array holds the scroll view, the picker, the frame, the ad banner and the
        // two table bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TeamStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observer slots, ids 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (CommonAdBannerView) bindings[3]
            , (ButtonsPickerView) bindings[1]
            , (AdNestedScrollView) bindings[0]
            , (StatsTableBinding2) bindings[5]
            , (StatsTableBinding2) bindings[4]
            );
        this.adBanner.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pickerView.setTag(null);
        this.scrollView.setTag(null);
        // Both includes are attached as contained bindings so that their rebind requests are
        // routed through this binding.
        setContainedBinding(this.firstInclude);
        setContainedBinding(this.secondInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Each include keeps its own dirty flags, so it is invalidated here too; without that it
        // would keep stale views after a full rebind.
        secondInclude.invalidateAll();
        firstInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, even when this binding has none of its own.
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; every other id returns false.
        if (5 == variableId) {
            setPageModel((ContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageModel(@Nullable ContainerViewModel ViewModel) {
        // Moves slot 3 to the new model, so the old one stops feeding onFieldChange; bit 0x8 then
        // appears in every model-driven mask below.
        updateRegistration(3, ViewModel);
        this.mPageData = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        secondInclude.setLifecycleOwner(lifecycleOwner);
        firstInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 5 belong to the include bindings; their bits 0x1 and 0x20 are in no mask of
        // executeBindings, so they only schedule a pass, and that pass runs the includes at its
        // end.
        switch (localFieldId) {
            case 0 :
                return onChangeTableContainer((StatsTableBinding2) object, fieldId);
            case 1 :
                return onChangeFirstListModel((TableContainerViewModel) object, fieldId);
            case 2 :
                return onChangeSecondListModel((TableContainerViewModel) object, fieldId);
            case 3 :
                return onChangeTeamStatsModel((ContainerViewModel) object, fieldId);
            case 4 :
                return onChangeToggleModel((TabsView) object, fieldId);
            case 5 :
                return onChangeSecondaryContainer((StatsTableBinding2) object, fieldId);
            case 6 :
                return onChangeAdModel((AdsHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTableContainer(StatsTableBinding2 TableContainer, int fieldId) {
        // As in every handler here, only fieldId 0, a whole-object change, sets the bit; other
        // property ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstListModel(TableContainerViewModel FirstListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondListModel(TableContainerViewModel SecondListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamStatsModel(ContainerViewModel TeamStatsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleModel(TabsView ToggleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryContainer(StatsTableBinding2 SecondaryContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdModel(AdsHolder AdModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bits set during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ContainerViewModel viewModel = mPageData;
        // viewModel.teamStatsToggleModel
        TabsView viewModelTeamStatsToggleModel = null;
        // viewModel.playoffsGameStats
        boolean viewModelPlayoffsGameStats = false;
        // viewModel.ad
        AdsHolder viewModelAd = null;
        // viewModel.teamStatsToggleModel.selection
        boolean viewModelTeamStatsToggleModelSelection = false;
        // viewModel.secondaryStatsModel
        TableContainerViewModel viewModelSecondaryStatsModel = null;
        // viewModel.primaryStatsModel
        TableContainerViewModel viewModelPrimaryStatsModel = null;

        // 0xde is every bit except 0x1 and 0x20, the two include bits, which never require the
        // model to be reread.
        if ((dirtyFlags & 0xdeL) != 0) {
            // Example: isHidden returning true passes true to the scroll view's visibility
            // binding, and a null model or null Boolean unboxes to false. Only a new model or a
            // full rebind reaches this branch, because the value is not observed.
            if ((dirtyFlags & 0x88L) != 0) {
                // read viewModel.playoffsGameStats
                viewModelPlayoffsGameStats = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null);
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.primaryStatsModel
                        viewModelPrimaryStatsModel = viewModel.getRegularTableContainer();
                    }
                    // Slot 1 now follows the primary table model, so its own changes set 0x2 and
                    // rerun only this branch and the first include's setViewModel.
                    updateRegistration(1, viewModelPrimaryStatsModel);
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondaryStatsModel
                        viewModelSecondaryStatsModel = viewModel.getPlayoffsTableContainer();
                    }
                    // The same applies to the secondary table model in slot 2, with bit 0x4
                    // leading to the second include.
                    updateRegistration(2, viewModelSecondaryStatsModel);
            }
            // 0x98 covers a full rebind, a new model or a toggle change. Example: the toggle
            // notifying alone sets 0x10, which meets only this mask, so the picker is rebound
            // while the banner, the scroll view and the tables stay untouched.
            if ((dirtyFlags & 0x98L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.teamStatsToggleModel
                        viewModelTeamStatsToggleModel = viewModel.getSectionPicker();
                    }
                    updateRegistration(4, viewModelTeamStatsToggleModel);
                    // read viewModel.teamStatsToggleModel.selection
                    viewModelTeamStatsToggleModelSelection = ViewDataBinding.safeUnbox(viewModelTeamStatsToggleModel != null ? viewModelTeamStatsToggleModel.isHidden() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ad
                        viewModelAd = viewModel.getAd();
                    }
                    // Slot 6 follows the ad holder, whose change sets 0x40 and rebinds only the
                    // banner.
                    updateRegistration(6, viewModelAd);
            }
        }
        // The banner receives null when the model or its ad is null.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.adBanner.setViewModel(viewModelAd);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            ViewBindings2.bindVisibility(this.pickerView, viewModelTeamStatsToggleModelSelection);
            this.pickerView.setViewModel(viewModelTeamStatsToggleModel);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            ViewBindings2.bindVisibility(this.scrollView, viewModelPlayoffsGameStats);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.firstInclude.setViewModel(viewModelPrimaryStatsModel);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            this.secondInclude.setViewModel(viewModelSecondaryStatsModel);
        }
        // Both includes always run last, so the values passed to them above and their own queued
        // work land in this same pass.
        executeBindingsOn(secondInclude);
        executeBindingsOn(firstInclude);
    }

    /* flag mapping
        flag 0 (0x1L): TableContainer
        flag 1 (0x2L): viewModel.primaryStatsModel
        flag 2 (0x4L): viewModel.secondaryStatsModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.teamStatsToggleModel
        flag 5 (0x20L): SecondaryContainer
        flag 6 (0x40L): viewModel.ad
        flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Binds a PlayerStatsView to a panel made of a title, a buttons picker, a Lottie animation and two
 * PlayerStatsTableView tables under a root ConstraintLayout. setViewModel and six change handlers
 * set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes and clears
 * the bits, reads only the parts whose masks match, re-registers listeners on them, and passes
 * each part to its view. Each table receives its own summary plus a visibility value read from
 * that summary's isHidden, and the root's visibility comes from the view model's own isHidden. Bit
 * 0x40 is the full refresh set by invalidateAll.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerStatsBinding2 extends PlayerStatsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView animationView;

    /**
     * mapBindings fills six slots: slot 0 is the root, 1 the title, 2 the buttons picker, 3 the
     * Lottie view, and 4 and 5 the two stats tables.
     */
    public PlayerStatsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerStatsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.dordetro.app.common.view.ButtonsPickerView) bindings[2]
            , (com.dordetro.app.playerdetails.PlayerStatsTableView) bindings[5]
            , (com.dordetro.app.playerdetails.PlayerStatsTableView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root and animation views are kept in fields of this class because the superclass
        // constructor call passes only the other four views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.animationView.setTag(null);
        this.buttonsPicker.setTag(null);
        this.homeStatsTable.setTag(null);
        this.awayStatsTable.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 lies in every mask used below (0x48, 0x49, 0x4a, 0x4c, 0x58, 0x68), so this bit alone
     * refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Accepts only variable id 5 and casts it to PlayerStatsView; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.buttonlist.PlayerStatsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model under local id 3 with bit 0x8, which every part mask contains, so a
     * new model re-reads the title, both tables, the picker, the loading state and its own hidden
     * flag.
     */
    @Override
    public void setViewModel(@Nullable app.buttonlist.PlayerStatsView ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Ids 0, 1, 2, 4 and 5 are the title, the two summaries, the picker model and the loading
     * state, and id 3 is the view model. The two summaries share a type but keep separate ids and
     * bits, so a change in one table does not rebind the other.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeStatsViewModel((app.stats.PlayerStatsSummary) object, fieldId);
            case 2 :
                return onChangeOtherStatsViewModel((app.stats.PlayerStatsSummary) object, fieldId);
            case 3 :
                return onChangeViewModel((app.buttonlist.PlayerStatsView) object, fieldId);
            case 4 :
                return onChangeButtonsViewModel((tabs.TabsView) object, fieldId);
            case 5 :
                return onChangeLoadingState((app.button.LoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(app.model.state.TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsViewModel(app.stats.PlayerStatsSummary StatsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtherStatsViewModel(app.stats.PlayerStatsSummary OtherStatsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.buttonlist.PlayerStatsView ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonsViewModel(tabs.TabsView ButtonsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(app.button.LoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock. For example, a notification from the playoff
     * summary sets 0x4, which matches only mask 0x4c, so only getPlayoffTable and its isHidden run
     * again and only the away table is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.button.LoadingState viewModelLoadingState = null;
        app.buttonlist.PlayerStatsView viewModel = this.mViewModel;
        app.stats.PlayerStatsSummary viewModelStatsSummary = null;
        java.lang.Boolean viewModelStatsSummaryVisible = null;
        app.model.state.TextModel viewModelTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisible = false;
        tabs.TabsView viewModelButtonsViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatsSummaryVisibleViewModelVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOtherStatsSummaryVisibleViewModelVisible = false;
        java.lang.Boolean viewModelVisible = null;
        java.lang.Boolean viewModelOtherStatsSummaryVisible = null;
        app.stats.PlayerStatsSummary viewModelOtherStatsSummary = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                updateRegistration(0, viewModelTitle);
            }
            // Mask 0x4a: the regular-season summary is re-registered under id 1, and its isHidden
            // result drives the home table's visibility, with null unboxing to false.
            if ((dirtyFlags & 0x4aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.regularSeasonTable
                        viewModelStatsSummary = viewModel.getRegularSeasonTable();
                    }
                updateRegistration(1, viewModelStatsSummary);


                if (viewModelStatsSummary != null) {
                    // read viewModel.homeStats.visible
                    viewModelStatsSummaryVisible = viewModelStatsSummary.isHidden();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.homeStats.visible)
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatsSummaryVisibleViewModelVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatsSummaryVisible);
            }
            // Mask 0x48 contains no part bit, so the view model's isHidden is read without a
            // listener of its own and is re-evaluated only on a full refresh or when the view
            // model notifies or is replaced.
            if ((dirtyFlags & 0x48L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.isHidden();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible)
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible);
            }
            // Mask 0x4c repeats the block above for the playoff summary under id 2, which feeds
            // the away table.
            if ((dirtyFlags & 0x4cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.playoffTable
                        viewModelOtherStatsSummary = viewModel.getPlayoffTable();
                    }
                updateRegistration(2, viewModelOtherStatsSummary);


                if (viewModelOtherStatsSummary != null) {
                    // read viewModel.awayStats.visible
                    viewModelOtherStatsSummaryVisible = viewModelOtherStatsSummary.isHidden();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.awayStats.visible)
                androidxDatabindingViewDataBindingSafeUnboxViewModelOtherStatsSummaryVisibleViewModelVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtherStatsSummaryVisible);
            }
            // Mask 0x58: the picker model is read and registered under id 4.
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonsPicker
                        viewModelButtonsViewModel = viewModel.getButtonsPicker();
                    }
                updateRegistration(4, viewModelButtonsViewModel);
            }
            // Mask 0x68: the loading state is read and registered under id 5, then passed to
            // bindLottieVisibility.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingIndicator
                        viewModelLoadingState = viewModel.getLoadingIndicator();
                    }
                updateRegistration(5, viewModelLoadingState);
            }
        }
        // Root visibility follows the unboxed hidden flag; a null view model or a null flag passes
        // false.
        if ((dirtyFlags & 0x48L) != 0) {

            ViewBindings2.bindVisibility(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdapters.bindLottieVisibility(this.animationView, viewModelLoadingState);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.buttonsPicker.setViewModel(viewModelButtonsViewModel);
        }
        // The table's visibility is set before it receives its summary, and both values come from
        // the same 0x4a read, so a null summary gives false and null.
        if ((dirtyFlags & 0x4aL) != 0) {

            ViewBindings2.bindVisibility(this.homeStatsTable, androidxDatabindingViewDataBindingSafeUnboxViewModelStatsSummaryVisibleViewModelVisible);
            this.homeStatsTable.setViewModel(viewModelStatsSummary);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            ViewBindings2.bindVisibility(this.awayStatsTable, androidxDatabindingViewDataBindingSafeUnboxViewModelOtherStatsSummaryVisibleViewModelVisible);
            this.awayStatsTable.setViewModel(viewModelOtherStatsSummary);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The title model read under mask 0x49 is passed to the title view.
            BindingAdapters.bindLabel(this.title, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.homeStats
        flag 2 (0x4L): viewModel.awayStats
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.buttonsViewModel
        flag 5 (0x20L): viewModel.loadingState
        flag 6 (0x40L): null
    flag mapping end*/
}

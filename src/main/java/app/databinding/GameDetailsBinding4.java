/*
 * Binds a game-details tab view model to a scrolling screen with an ad banner, a stats block, a
 * title, a team picker, a stats table, a loading animation and three included layouts. Setting the
 * view model, or a whole-object notification from any object it is registered to observe, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * re-reads only the getters chained from the view model that those bits affect, re-registers what
 * it read, and pushes the values into the views and included bindings. Invalidation, the lifecycle
 * owner and binding execution are passed on to the included bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;

import app.ui.binding.ViewBindings2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Local field ids 0 to 12 name the observed objects, and each id is also the bit position it sets
 * in mDirtyFlags.
 */
public class GameDetailsBinding4 extends AdScrollBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 12 slots, one per entry of the bindings array. View 1 (contentLayout)
        // hosts the error layout in slot 11, and view 2 (statsContainer) hosts the comparative
        // stats and goalies layouts in slots 9 and 10, which the constructor casts to header,
        // content and errorView.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, 
            new String[] {"common_error_view_with_retry"},
            new int[] {11},
            new int[] {app.resources.ResourceIdTable.common_error_view_with_retry});
        INCLUDES.setIncludes(2, 
            new String[] {"game_comparative_stats", "game_details_summary_goalies"},
            new int[] {9, 10},
            new int[] {app.resources.ResourceIdTable.game_comparative_stats, app.resources.ResourceIdTable.game_details_summary_goalies});
        // No views are mapped by id, so the bindings array holds only tagged views and included
        // layouts.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout statsContainer;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final com.dordetro.app.common.view.ButtonsPickerView buttonsPicker;
    @NonNull
    private final com.dordetro.app.common.statstable.StatsTableView statsTable;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @Nullable
    private final TextImageTextBinding errorView;
    // one dirty bit per observed field, bit 13 marks a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GameDetailsBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array from the inflated root before the private constructor
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, sViewsWithIds));
    }
    private GameDetailsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed up is the number of observable local field ids (0 to 12) handled in
        // onFieldChange. Slots 3, 9, 10, 4 and 0 go to the views and included bindings that the
        // superclass keeps.
        super(bindingComponent, root, 13
            , (com.dordetro.app.common.view.CommonAdBannerView) bindings[3]
            , (ListHeaderBinding) bindings[9]
            , (ListBinding3) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dordetro.app.common.view.AdNestedScrollView) bindings[0]
            );
        // Each bound view's tag is cleared once the view is captured, and each included binding is
        // attached with setContainedBinding so that this binding is its container.
        this.adBanner.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.content);
        // Slot map: 0 scroll view (root), 1 content layout, 2 stats container, 3 ad banner, 4
        // container, 5 title, 6 picker, 7 stats table, 8 loading animation, and 9 to 11 the
        // included layouts.
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.errorView = (TextImageTextBinding) bindings[11];
        setContainedBinding(this.errorView);
        this.statsContainer = (android.widget.LinearLayout) bindings[2];
        this.statsContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.buttonsPicker = (com.dordetro.app.common.view.ButtonsPickerView) bindings[6];
        this.buttonsPicker.setTag(null);
        this.statsTable = (com.dordetro.app.common.statstable.StatsTableView) bindings[7];
        this.statsTable.setTag(null);
        this.loadingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[8];
        this.loadingAnimation.setTag(null);
        this.container.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the full-rebind bit, and every mask tested in executeBindings
        // contains it, so the first pass binds every view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any partial bits are replaced by bit 13 alone,
                // which already covers every path.
                mDirtyFlags = 0x2000L;
        }
        // The included bindings are invalidated too, because bit 13 here does not reach their own
        // dirty state.
        header.invalidateAll();
        content.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. The included bindings are asked in order
        // only if those flags are clear, and the first one with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (5 == variableId) {
            setViewModel((app.gamedetails2.GameDetailsTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.gamedetails2.GameDetailsTab ViewModel) {
        // Registering under local id 12 makes later whole-object notifications from the view model
        // set bit 12 through onChangeGameViewModel. Setting bit 12 here marks every getter chain,
        // because each one starts from the view model; the elevation binding is the one update it
        // does not reach.
        updateRegistration(12, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifying property 5 matches the id that setVariable uses for this view model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed down to each included binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was used in updateRegistration, and it picks the dirty bit
        // to set. An id with no case returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((app.button.LoadingState) object, fieldId);
            case 1 :
                return onChangeViewModel((app.stats.PlayerStatsSummary) object, fieldId);
            case 2 :
                return onChangeSummary((ListBinding3) object, fieldId);
            case 3 :
                return onChangeContainer((app.gamedetails2.StatsContainer) object, fieldId);
            case 4 :
                return onChangeContainerData((app.gamedetails2.PlayerStats) object, fieldId);
            case 5 :
                return onChangeStatsSection((app.roster2.Goalies) object, fieldId);
            case 6 :
                return onChangeAd((ads.AdsHolder) object, fieldId);
            case 7 :
                return onChangeGameStats((app.peltevo.ComparisonSection) object, fieldId);
            case 8 :
                return onChangeTitle((app.model.state.TextModel) object, fieldId);
            case 9 :
                return onChangeTeamData((tabs.TabsView) object, fieldId);
            case 10 :
                return onChangeGoalies((ListHeaderBinding) object, fieldId);
            case 11 :
                return onChangeError((app.button.ErrorState2) object, fieldId);
            case 12 :
                return onChangeGameViewModel((app.gamedetails2.GameDetailsTab) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the bit equal to its local field id only when fieldId is 0. A
     * notification naming any other field returns false and schedules nothing.
     */
    private boolean onChangeLoading(app.button.LoadingState ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.stats.PlayerStatsSummary ViewModelContainerSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(ListBinding3 Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainer(app.gamedetails2.StatsContainer ViewModelContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerData(app.gamedetails2.PlayerStats ViewModelContainerData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsSection(app.roster2.Goalies ViewModelStatsSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAd(ads.AdsHolder ViewModelAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameStats(app.peltevo.ComparisonSection ViewModelGameStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(app.model.state.TextModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamData(tabs.TabsView ViewModelTeamData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoalies(ListHeaderBinding Goalies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(app.button.ErrorState2 ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameViewModel(app.gamedetails2.GameDetailsTab ViewModelGameViewModel, int fieldId) {
        // This is the same bit that setViewModel sets, so a whole-object change from the view
        // model re-runs every getter chain, just as replacing the model does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a notification that arrives while
        // the views are being updated sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or false. When a branch below is skipped its value goes
        // unused, because the matching view update tests the same mask.
        app.button.LoadingState viewModelLoading = null;
        app.stats.PlayerStatsSummary viewModelContainerSummary = null;
        boolean viewModelContainerShowStatsHeader = false;
        app.model.state.TextModel viewModelTitle = null;
        tabs.TabsView viewModelContainerTeamData = null;
        boolean viewModelContainerTeamDataVisible = false;
        app.roster2.Goalies viewModelStatsSection = null;
        boolean viewModelContainerVisible = false;
        ads.AdsHolder viewModelAd = null;
        app.peltevo.ComparisonSection viewModelGameStats = null;
        app.button.ErrorState2 viewModelError = null;
        // this.viewModel is read once, and every getter chain in this pass starts from that
        // reference.
        app.gamedetails2.GameDetailsTab viewModel = this.viewModel;

        // 0x3bfb is the union of the bits that feed some getter below: bits 0, 1, 3 to 9, 11, 12
        // and 13.
        if (((0x3bfbL & dirtyFlags) != 0)) {
            if (((dirtyFlags & 0x3001L) != 0)) {
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    // updateRegistration moves the observer on slot 0 to the object just read, so
                    // a later change in that object sets bit 0.
                    updateRegistration(0, viewModelLoading);
            }
            // 0x33fa collects every bit that depends on the container: the container itself (3),
            // its data (4), that data's table, title and picker (1, 8, 9), the goalies, ad and
            // comparison sections (5, 6, 7), plus bits 12 and 13.
            if (((dirtyFlags & 0x33faL) != 0)) {
                    app.gamedetails2.StatsContainer viewModelContainer = null;
                    if (viewModel != null) {
                        viewModelContainer = viewModel.getContainer();
                    }
                    updateRegistration(3, viewModelContainer);
                // Example: if only the title model notifies, dirtyFlags is 0x100. It passes
                // 0x3bfb, 0x33fa and 0x331a, so the container and its data are re-read, but of the
                // inner tests only 0x3118 matches, so just the title is re-read and rebound.
                if (((dirtyFlags & 0x331aL) != 0)) {
                        app.gamedetails2.PlayerStats viewModelContainerData = null;
                        if (viewModelContainer != null) {
                            viewModelContainerData = viewModelContainer.getPlayerStats();
                        }
                        updateRegistration(4, viewModelContainerData);
                    if (((dirtyFlags & 0x301aL) != 0)) {
                            if (viewModelContainerData != null) {
                                viewModelContainerSummary = viewModelContainerData.getSkaterTable();
                            }
                            updateRegistration(1, viewModelContainerSummary);
                    }
                    if (((dirtyFlags & 0x3018L) != 0)) {
                            // When the data is null the nullable result unboxes to false; the
                            // value is passed to bindVisibility for this.container below.
                            viewModelContainerShowStatsHeader = ViewDataBinding.safeUnbox(viewModelContainerData != null ? viewModelContainerData.isHidden() : null);
                    }
                    if (((dirtyFlags & 0x3118L) != 0)) {
                            if (viewModelContainerData != null) {
                                viewModelTitle = viewModelContainerData.getTitle();
                            }
                            updateRegistration(8, viewModelTitle);
                    }
                    if (((dirtyFlags & 0x3218L) != 0)) {
                            if (viewModelContainerData != null) {
                                viewModelContainerTeamData = viewModelContainerData.getTeamPicker();
                            }
                            updateRegistration(9, viewModelContainerTeamData);
                            // The picker's own isHidden result is unboxed under the picker's mask
                            // and drives buttonsPicker's visibility, which is false when the
                            // picker is null.
                            viewModelContainerTeamDataVisible = ViewDataBinding.safeUnbox(viewModelContainerTeamData != null ? viewModelContainerTeamData.isHidden() : null);
                    }
                }
                if (((dirtyFlags & 0x3028L) != 0)) {
                        if (viewModelContainer != null) {
                            viewModelStatsSection = viewModelContainer.getGoaliesStats();
                        }
                        updateRegistration(5, viewModelStatsSection);
                }
                if (((dirtyFlags & 0x3008L) != 0)) {
                        // The container's isHidden result, which is false when the container is
                        // null, drives statsContainer's visibility.
                        viewModelContainerVisible = ViewDataBinding.safeUnbox(viewModelContainer != null ? viewModelContainer.isHidden() : null);
                }
                if (((dirtyFlags & 0x3048L) != 0)) {
                        if (viewModelContainer != null) {
                            viewModelAd = viewModelContainer.getAd();
                        }
                        updateRegistration(6, viewModelAd);
                }
                if (((dirtyFlags & 0x3088L) != 0)) {
                        if (viewModelContainer != null) {
                            viewModelGameStats = viewModelContainer.getComparativeStanding();
                        }
                        updateRegistration(7, viewModelGameStats);
                }
            }
            // The error model is read directly from the view model, so only bits 11, 12 and 13
            // reach it.
            if (((dirtyFlags & 0x3800L) != 0)) {
                    if (viewModel != null) {
                        viewModelError = viewModel.getError();
                    }
                    updateRegistration(11, viewModelError);
            }
        }

        // Each view update repeats the mask of the branch that computed its value, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x3048L) != 0) {
            this.adBanner.setViewModel(viewModelAd);
        }
        if ((dirtyFlags & 0x3088L) != 0) {
            this.header.setViewModel(viewModelGameStats);
        }
        if ((dirtyFlags & 0x3028L) != 0) {
            this.content.setViewModel(viewModelStatsSection);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.errorView.setViewModel(viewModelError);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ViewBindings2.bindVisibility(this.statsContainer, viewModelContainerVisible);
        }
        if ((dirtyFlags & 0x3118L) != 0) {
            app.binding.BindingAdapters.bindLabel(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x3218L) != 0) {
            ViewBindings2.bindVisibility(this.buttonsPicker, viewModelContainerTeamDataVisible);
            this.buttonsPicker.setViewModel(viewModelContainerTeamData);
        }
        // The elevation comes from a dimension resource and depends on no observed object, so only
        // the full-rebind bit applies it.
        if ((dirtyFlags & 0x2000L) != 0) {
            View view = this.statsTable;
            ViewBindings2.bindElevation(view, view.getResources().getDimension(res.DimenIds.statsTableElevation));
        }
        if ((dirtyFlags & 0x301aL) != 0) {
            this.statsTable.setViewModel(viewModelContainerSummary);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            app.binding.BindingAdapters.bindLottieVisibility(this.loadingAnimation, viewModelLoading);
        }
        if ((dirtyFlags & 0x3018L) != 0) {
            ViewBindings2.bindVisibility(this.container, viewModelContainerShowStatsHeader);
        }
        // The included bindings are flushed after their view models are set above, so their
        // pending changes land in this same pass.
        executeBindingsOn(this.header);
        executeBindingsOn(this.content);
        executeBindingsOn(this.errorView);
    }
}

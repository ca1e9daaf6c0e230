/*
 * Binds a PredictorItem to a card made of two team views, a stats progress view, an included
 * presented-by header, a title, two labels and a borderless loading button. Setting the item, or a
 * change reported by any observed sub-object, raises one bit in mDirtyFlags. The requestRebind
 * call later leads to executeBindings, which takes and clears the bits, re-reads only the
 * properties whose bits are set, registers each read object under its local field id and writes
 * the values to the views. The included header is invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.ButtonState;
import com.dordetro.app.R;
import com.dordetro.app.challenges.predictor.PredictorStatsProgress;
import com.dordetro.app.challenges.predictor.PredictorWinnerTeam;
import com.dordetro.app.common.view.LoadingButtonBorderless;
import app.game.model.GameSummary;
import app.model.LabelContent;
import predictor.PredictorItem;
import app.model.state.TextModel;
import feed.predictor.PredictorItemProperties;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class PredictorWinnerBinding extends PredictorLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots, matching the count given to mapBindings and the indices 0 to 9
        // unpacked in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Inside slot 0, the root, the view_presented_by layout is included. Its binding goes to
        // slot 8, which the constructor casts to ImageOnlyBinding and hands to the parent as the
        // header.
        sIncludes.setIncludes(0, 
            new String[] {"view_presented_by"},
            new int[] {8},
            new int[] {R.layout.view_presented_by});
        // The top guideline carries an id but no bindings, so it is mapped by id alone to slot 9
        // and passed to the parent as a Space.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 9);
    }
    /**
     * Root layout from slot 0. Only the invalidate-all step touches it, setting its elevation and
     * ripple background.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Action button from slot 7. It receives the actionButton state and an alpha derived from the
     * button's enabled flag.
     */
    @NonNull
    private final LoadingButtonBorderless mboundView7;

    /**
     * mapBindings walks the view tree under root and fills a 10-slot array, which the private
     * constructor unpacks by index.
     */
    public PredictorWinnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must stay in step with sIncludes and sViewsWithIds. The 10 given to the
     * parent is the number of observable local fields, ids 0 to 9, that onFieldChange dispatches
     * on.
     */
    private PredictorWinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (PredictorWinnerTeam) bindings[5]
            , (PredictorWinnerTeam) bindings[6]
            , (PredictorStatsProgress) bindings[2]
            , (ImageOnlyBinding) bindings[8]
            , (Space) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Each plain bound view has its tag cleared after mapping. The included header is linked
        // with setContainedBinding instead.
        this.homeTeam.setTag(null);
        this.awayTeam.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (LoadingButtonBorderless) bindings[7];
        this.mboundView7.setTag(null);
        this.statsProgress.setTag(null);
        setContainedBinding(this.headerView);
        this.titleText.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidate-all bit
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 alone is enough for a full rebind. Every mask tested in
                // executeBindings includes it, and the 0x400-only step is the one place that
                // styles the root.
                mDirtyFlags = 0x400L;
        }
        // The header is invalidated as well, so a full rebind also reaches its views.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while this binding still has dirty bits or the included header has
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5 changes nothing and returns false, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((PredictorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PredictorItem ViewModel) {
        // Registers the new item as observed local field 8, so changes it reports later arrive in
        // onViewModelChanged.
        updateRegistration(8, ViewModel);
        // Stored in viewState, the field that executeBindings reads at the start of each pass.
        this.viewState = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask except the 0x400-only one. A new item therefore refreshes
            // all views except the root's elevation and ripple.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header follows the same lifecycle owner as this binding.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id the object was registered under in setViewModel or
        // executeBindings. Each handler sets one bit from the flag map, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onWinnerChanged((GameSummary) object, fieldId);
            case 1 :
                return onWinnerDetailChanged((TextModel) object, fieldId);
            case 2 :
                return onStatsChanged((ImageOnlyBinding) object, fieldId);
            case 3 :
                return onHomeTeamChanged((PredictorItemProperties) object, fieldId);
            case 4 :
                return onTitleChanged((TextModel) object, fieldId);
            case 5 :
                return onPresenterChanged((LabelContent) object, fieldId);
            case 6 :
                return onAwayTeamChanged((PredictorItemProperties) object, fieldId);
            case 7 :
                return onWinnerExtraChanged((TextModel) object, fieldId);
            case 8 :
                return onViewModelChanged((PredictorItem) object, fieldId);
            case 9 :
                return onActionButtonChanged((ButtonState) object, fieldId);
        }
        return false;
    }
    /**
     * All ten handlers follow this pattern. Only fieldId 0 sets their bit and returns true, which
     * tells the base class a rebind is needed; any other property id is ignored and returns false.
     * Here the winner reporting fieldId 0 sets 0x1.
     */
    private boolean onWinnerChanged(GameSummary ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onWinnerDetailChanged(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatsChanged(ImageOnlyBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHomeTeamChanged(PredictorItemProperties ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPresenterChanged(LabelContent ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onAwayTeamChanged(PredictorItemProperties ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onWinnerExtraChanged(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit as setViewModel, so a change reported by the item itself refreshes the
     * same views as replacing the item.
     */
    private boolean onViewModelChanged(PredictorItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionButtonChanged(ButtonState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the same lock the setter and handlers use. A bit
        // raised while this pass runs is therefore kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local below is filled only under a mask and later written to its view under that
        // same mask, so a skipped read never sends a stale null.
        GameSummary viewModelWinner = null;
        Boolean viewModelActionButtonIsEnabled = null;
        TextModel viewModelWinnerDetailVoteCount = null;
        PredictorItemProperties viewModelWinnerDetailHomeTeam = null;
        PredictorItemProperties viewModelWinnerDetailAwayTeam = null;
        float viewModelActionButtonAlpha = 0f;
        TextModel viewModelWinnerDetailWinnerTitle = null;
        PredictorItem viewModel = viewState;
        TextModel viewModelTitle = null;
        ButtonState viewModelActionButton = null;
        LabelContent viewModelPresentedBy = null;

        // 0x7fb is bits 0, 1 and 3 to 10. When none of these is set, no property is re-read.
        if ((dirtyFlags & 0x7fbL) != 0) {

            // 0x5cb groups everything read through the winner: the winner (0x1), its four children
            // (0x2, 0x8, 0x40, 0x80), the item (0x100) and invalidate-all (0x400). The winner is
            // re-read for any of them because the child getters are called on it.
            if ((dirtyFlags & 0x5cbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.winner
                    viewModelWinner = viewModel.getWinner();
                }
                // Registered as local field 0, so a later change reported by the winner reaches
                // onWinnerChanged.
                updateRegistration(0, viewModelWinner);


                // Example: the winner reports fieldId 0, giving 0x1. That bit hits 0x503, 0x509,
                // 0x541 and 0x581, so all four children are re-read and both teams, the stats view
                // and both labels rebind. The title (0x510), header (0x520) and button (0x700) are
                // skipped.
                if ((dirtyFlags & 0x503L) != 0) {

                        // A null item or null winner leaves each child null, and that null is what
                        // the child views receive.
                        if (viewModelWinner != null) {
                            // read viewModel.winner.voteCount
                            viewModelWinnerDetailVoteCount = viewModelWinner.getVoteCount();
                        }
                        updateRegistration(1, viewModelWinnerDetailVoteCount);
                }
                if ((dirtyFlags & 0x509L) != 0) {

                        if (viewModelWinner != null) {
                            // read viewModel.winner.homeTeam
                            viewModelWinnerDetailHomeTeam = viewModelWinner.getHomeTeam();
                        }
                        updateRegistration(3, viewModelWinnerDetailHomeTeam);
                }
                if ((dirtyFlags & 0x541L) != 0) {

                        if (viewModelWinner != null) {
                            // read viewModel.winner.awayTeam
                            viewModelWinnerDetailAwayTeam = viewModelWinner.getAwayTeam();
                        }
                        updateRegistration(6, viewModelWinnerDetailAwayTeam);
                }
                if ((dirtyFlags & 0x581L) != 0) {

                        if (viewModelWinner != null) {
                            // read viewModel.winner.winnerTitle
                            viewModelWinnerDetailWinnerTitle = viewModelWinner.getWinnerTitle();
                        }
                        updateRegistration(7, viewModelWinnerDetailWinnerTitle);
                }
            }
            // The title sits outside the winner group. It is re-read on the item bit, its own bit
            // 0x10 or invalidate-all, and registered as local field 4.
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(4, viewModelTitle);
            }
            // presentedBy works the same way with bit 0x20 and is registered as local field 5.
            if ((dirtyFlags & 0x520L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presentedBy
                        viewModelPresentedBy = viewModel.getPresentedBy();
                    }
                    updateRegistration(5, viewModelPresentedBy);
            }
            // 0x700 covers the item, the action button or invalidate-all. The button is registered
            // as local field 9, and its enabled flag is read from it.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButton
                        viewModelActionButton = viewModel.getActionButton();
                    }
                    updateRegistration(9, viewModelActionButton);


                    // read ViewModel.actionButton.isEnabled
                    viewModelActionButtonIsEnabled = (viewModelActionButton) != null ? viewModelActionButton.isEnabled() : null;
                    // read safeUnbox(ViewModel.actionButton.isEnabled)
                    boolean viewBooleanJavaLangBooleanViewModelActionButtonIsEnabled = ViewDataBinding.safeUnbox(viewModelActionButtonIsEnabled);
                // Marks which side of the enabled test was taken, 0x1000 for enabled and 0x800
                // otherwise, in the local copy only.
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewBooleanJavaLangBooleanViewModelActionButtonIsEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ViewModel.actionButton.isEnabled ? 1.0f : 0.4f
                    viewModelActionButtonAlpha = (viewBooleanJavaLangBooleanViewModelActionButtonIsEnabled) ? 1.0f : 0.4f;
            }
        }
        // Apply phase: each view is written only when the mask its value was read under is set.
        if ((dirtyFlags & 0x541L) != 0) {

            this.awayTeam.setViewModel(viewModelWinnerDetailAwayTeam);
        }
        if ((dirtyFlags & 0x509L) != 0) {

            this.homeTeam.setViewModel(viewModelWinnerDetailHomeTeam);
        }
        // Runs only on invalidate-all. The elevation comes from elevation_clickable_view and the
        // ripple uses colorBackground; neither depends on the item.
        if ((dirtyFlags & 0x400L) != 0) {

            ViewBindings2.bindElevation(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.elevation_clickable_view));
            ViewExtensions.setRippleBackground(this.mboundView0, getColorFromResource(this.mboundView0, R.color.colorBackground), null);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Alpha is 1.0f when the button reports enabled and 0.4f otherwise. A null button or a
            // null isEnabled unboxes to false and also gives 0.4f. setAlpha is skipped below SDK
            // 11.
            if (getBuildSdkInt() >= 11) { this.mboundView7.setAlpha(viewModelActionButtonAlpha); }
            this.mboundView7.setViewModel(viewModelActionButton);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // The stats view receives the whole winner, so it rebinds on the winner bit, the item
            // bit or invalidate-all.
            this.statsProgress.setViewModel(viewModelWinner);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // The header receives the presentedBy content. Its own views update when
            // executeBindingsOn runs at the end.
            this.headerView.setViewModel(viewModelPresentedBy);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // Labels go through bindLabel: title to titleText, winnerTitle to leftLabel and
            // voteCount to rightLabel.
            BindingAdapters.bindLabel(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x581L) != 0) {

            BindingAdapters.bindLabel(this.leftLabel, viewModelWinnerDetailWinnerTitle);
        }
        if ((dirtyFlags & 0x503L) != 0) {

            BindingAdapters.bindLabel(this.rightLabel, viewModelWinnerDetailVoteCount);
        }
            // Runs after the header was handed its model above, so the header binds the fresh
            // value in this same pass.
            executeBindingsOn(headerView);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * any bind. After construction, every access is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.winner
        flag 1 (0x2L): viewModel.winner.voteCount
        flag 2 (0x4L): headerView
        flag 3 (0x8L): viewModel.winner.homeTeam
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.presentedBy
        flag 6 (0x40L): viewModel.winner.awayTeam
        flag 7 (0x80L): viewModel.winner.winnerTitle
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.actionButton
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): viewModel.actionButton.isEnabled ? 1.0f : 0.4f
        flag 12 (0x1000L): viewModel.actionButton.isEnabled ? 1.0f : 0.4f
    flag mapping end*/
}

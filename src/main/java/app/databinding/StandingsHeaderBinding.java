/*
 * Binds a standings row model to a panel made of an image, two visibility-driven views and seven
 * included child bindings: a title, two position summaries and four standings items. The
 * StandingsRow set through setPanelModel is observed in slot 7, and seven of its parts are
 * observed in slots 1, 2, 4, 5, 6, 8 and 9. Each change sets one dirtyFlags bit and schedules a
 * rebind. executeBindings re-reads only the parts whose masks match, hands each part to its view
 * or child binding, and then runs the children's bindings in the same pass. Invalidation, pending
 * checks and the lifecycle owner are all passed on to the seven children.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.resources.ResourceIdTable;
import app.standings2.LabelPair;
import app.standings2.StandingPosition;
import app.standings2.StandingsRow;
import app.ui.binding.ViewBindings2;

public class StandingsHeaderBinding extends PanelContentBinding {
    /**
     * Include table for 13 mapped objects; each entry is keyed by the index of the parent view
     * that holds the includes.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sparseIncludes;

    static {
        // The view at index 0 holds one title include, whose binding lands at index 6 of the
        // mapped array and becomes footerPanel.
        includes.setIncludes(0,
            new String[] {"standing_header_title"},
            new int[] {6},
            new int[] {ResourceIdTable.standing_header_title});
        // The view at index 1 holds the same summary layout twice, mapped to indexes 7 and 8,
        // which become summaryView and teamHeaderBinding2.
        includes.setIncludes(1,
            new String[] {"standing_header_position_summary", "standing_header_position_summary"},
            new int[] {7, 8},
            new int[] {ResourceIdTable.standing_header_position_summary,
                ResourceIdTable.standing_header_position_summary});
        // The view at index 4 holds four copies of the item layout at indexes 9 to 12. They are
        // taken in that order as the first to fourth item bindings, so the items are told apart
        // only by array position.
        includes.setIncludes(4,
            new String[] {"team_header_standings_item", "team_header_standings_item",
                "team_header_standings_item", "team_header_standings_item"},
            new int[] {9, 10, 11, 12},
            new int[] {ResourceIdTable.team_header_standings_item, ResourceIdTable.team_header_standings_item,
                ResourceIdTable.team_header_standings_item, ResourceIdTable.team_header_standings_item});
        sparseIncludes = null;
    }

    private final ConstraintLayout rootLayout;
    private final TextTripleBinding teamHeaderBinding2;
    private final StandingsItemBinding firstItemBinding;
    private final StandingsItemBinding secondItemBinding;
    private final StandingsItemBinding thirdItemBinding;
    private final StandingsItemBinding fourthItemBinding;
    /**
     * Pending-change bits: 0x2 points pair, 0x4 OT-losses pair, 0x10 wins pair, 0x20 action shot,
     * 0x40 losses pair, 0x80 the row model, 0x100 division position, 0x200 conference position,
     * 0x400 full refresh.
     */
    private long dirtyFlags;
    public StandingsHeaderBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the highest mapped index, 12, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, sparseIncludes));
    }
    private StandingsHeaderBinding(DataBindingComponent bindingComponent, View view,
            Object[] objects) {
        // 10 is the count of observable slots, 0 to 9, that onFieldChange dispatches. The mapped
        // array supplies the inherited image, divider views, panels and the included title and
        // summary bindings.
        super(bindingComponent, view, 10
            , (android.widget.ImageView) objects[5]
            , (android.view.View) objects[3]
            , (TextTripleBinding) objects[7]
            , (android.widget.LinearLayout) objects[1]
            , (android.widget.LinearLayout) objects[4]
            , (ModelBinding2) objects[6]
            , (android.view.View) objects[2]
            );
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        this.headerView.setTag(null);
        // setContainedBinding makes this binding the parent of each included binding, so a child's
        // rebind requests are routed through this binding.
        setContainedBinding(this.summaryView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.teamHeaderBinding2 = (TextTripleBinding) objects[8];
        setContainedBinding(this.teamHeaderBinding2);
        this.firstItemBinding = (StandingsItemBinding) objects[9];
        setContainedBinding(this.firstItemBinding);
        this.secondItemBinding = (StandingsItemBinding) objects[10];
        setContainedBinding(this.secondItemBinding);
        this.thirdItemBinding = (StandingsItemBinding) objects[11];
        setContainedBinding(this.thirdItemBinding);
        this.fourthItemBinding = (StandingsItemBinding) objects[12];
        setContainedBinding(this.fourthItemBinding);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        setContainedBinding(this.footerPanel);
        this.bottomDivider.setTag(null);
        setRootTag(view);
        // Replaces the all-ones start value with the full-refresh bit and cascades to every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, and every read mask includes it, so one full pass follows.
                dirtyFlags = 0x400L;
        }
        // Each child keeps its own dirty bits, so a parent refresh alone would only hand the
        // children models; invalidating them makes them redraw fully too.
        footerPanel.invalidateAll();
        summaryView.invalidateAll();
        teamHeaderBinding2.invalidateAll();
        firstItemBinding.invalidateAll();
        secondItemBinding.invalidateAll();
        thirdItemBinding.invalidateAll();
        fourthItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any of the seven children still has work; the checks stop
            // at the first hit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        if (teamHeaderBinding2.hasPendingBindings()) {
            return true;
        }
        if (firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondItemBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdItemBinding.hasPendingBindings()) {
            return true;
        }
        if (fourthItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false, and a value that is not a
        // StandingsRow fails the cast.
        if (5 == variableId) {
            setPanelModel((StandingsRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanelModel(StandingsRow PanelModel) {
        // Moves slot 7's listener to the new row. Bit 0x80 is in every read mask, so the next pass
        // re-reads all seven parts and gives the footer the new row.
        updateRegistration(7, PanelModel);
        this.mPanelModel = PanelModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child binding holds its own owner, so the owner is set on all seven as well as
        // here.
        super.setLifecycleOwner(lifecycleOwner);
        footerPanel.setLifecycleOwner(lifecycleOwner);
        summaryView.setLifecycleOwner(lifecycleOwner);
        teamHeaderBinding2.setLifecycleOwner(lifecycleOwner);
        firstItemBinding.setLifecycleOwner(lifecycleOwner);
        secondItemBinding.setLifecycleOwner(lifecycleOwner);
        thirdItemBinding.setLifecycleOwner(lifecycleOwner);
        fourthItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot numbers follow updateRegistration in executeBindings: 1 points, 2 OT losses, 4
            // wins, 5 action shot, 6 losses, 7 the row, 8 division position, 9 conference
            // position. The casts here must match the types registered in those slots.
            switch (localFieldId) {
                    case 0 :
                return onHeaderChanged((TextTripleBinding) object, fieldId);
                    case 1 :
                return onStandingsChanged((LabelPair) object, fieldId);
                    case 2 :
                return onFirstItemChanged((LabelPair) object, fieldId);
                    case 3 :
                return onPositionHeaderChanged((ModelBinding2) object, fieldId);
                    case 4 :
                return onThirdItemChanged((LabelPair) object, fieldId);
                    case 5 :
                return onVisibleChanged((ImageSource) object, fieldId);
                    case 6 :
                return onPositionHeaderChangedFooter((LabelPair) object, fieldId);
                    case 7 :
                return onTeamModelChanged((StandingsRow) object, fieldId);
                    case 8 :
                return onTeamLabelChanged((StandingPosition) object, fieldId);
                    case 9 :
                return onTeamNumberChanged((StandingPosition) object, fieldId);
            }
        return false;
    }
    private boolean onHeaderChanged(TextTripleBinding TextTripleBinding0, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onStandingsChanged(LabelPair PointsLabelPair, int fieldId) {
        // As in every handler here, only field id 0 sets a bit and returns true; other ids leave
        // dirtyFlags untouched.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onFirstItemChanged(LabelPair OtLossesLabelPair, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onPositionHeaderChanged(ModelBinding2 ModelBinding2Position, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onThirdItemChanged(LabelPair LossesLabelPair, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ImageSource WinsLabelPairVisible, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onPositionHeaderChangedFooter(LabelPair LossesLabelPair, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onTeamModelChanged(StandingsRow StandingsRowTeamModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onTeamLabelChanged(StandingPosition StandingPositionTeamLabel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onTeamNumberChanged(StandingPosition StandingPositionTeamNumber, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the handlers' lock, so a change made during this
        // pass sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StandingsRow viewModelTeamModel = this.mPanelModel;
        boolean viewModelLossesPairVisible = false;
        LabelPair viewModelPointsLabel = null;
        LabelPair viewModelOtLossesLabel = null;
        LabelPair viewModelWinsLabel = null;
        boolean viewModelWinsLabelVisible = false;
        ImageSource viewModelActionShot = null;
        LabelPair viewModelLossesLabel = null;
        StandingPosition viewModelLossesPair = null;
        StandingPosition viewModelPointsLabelPairInfo = null;

        // 0x7f6 is the union of the bits that any read below needs. Example: a losses pair change
        // leaves 0x40, which hits only 0x4c0, so the losses pair is re-read and only the second
        // item gets a new model.
        if ((dirtyFlags & 0x7f6L) != 0) {


            if ((dirtyFlags & 0x482L) != 0) {
                    // read viewModel.pointsLabelPair
                    viewModelPointsLabel = (viewModelTeamModel != null) ? viewModelTeamModel.getPointsLabelPair() : null;
                    // Each re-registration moves that slot's listener to the part just read, so
                    // the next change to the part sets its bit; with a null row, every part read
                    // is null.
                    updateRegistration(1, viewModelPointsLabel);
            }
            if ((dirtyFlags & 0x484L) != 0) {
                    // read viewModel.otLossesLabelPair
                    viewModelOtLossesLabel = (viewModelTeamModel != null) ? viewModelTeamModel.getOtLossesLabelPair() : null;
                    updateRegistration(2, viewModelOtLossesLabel);
            }
            if ((dirtyFlags & 0x490L) != 0) {
                    // read viewModel.winsLabelPair
                    viewModelWinsLabel = (viewModelTeamModel != null) ? viewModelTeamModel.getWinsLabelPair() : null;
                    updateRegistration(4, viewModelWinsLabel);

                    // safeUnbox turns a null result, from a missing pair or a null flag, into
                    // false.
                    viewModelWinsLabelVisible = ViewDataBinding.safeUnbox((viewModelWinsLabel != null) ? viewModelWinsLabel.isHidden() : null);
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                    // read viewModel.actionShot
                    viewModelActionShot = (viewModelTeamModel != null) ? viewModelTeamModel.getActionShot() : null;
                    updateRegistration(5, viewModelActionShot);
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                    // read viewModel.lossesLabelPair
                    viewModelLossesLabel = (viewModelTeamModel != null) ? viewModelTeamModel.getLossesLabelPair() : null;
                    updateRegistration(6, viewModelLossesLabel);
            }
            if ((dirtyFlags & 0x580L) != 0) {
                    // read viewModel.divisionPosition
                    viewModelLossesPair = (viewModelTeamModel != null) ? viewModelTeamModel.getDivisionPosition() : null;
                    updateRegistration(8, viewModelLossesPair);

                    // Same null-to-false rule, applied to the division position's isHidden.
                    viewModelLossesPairVisible = ViewDataBinding.safeUnbox((viewModelLossesPair != null) ? viewModelLossesPair.isHidden() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    // read viewModel.conferencePosition
                    viewModelPointsLabelPairInfo = (viewModelTeamModel != null) ? viewModelTeamModel.getConferencePosition() : null;
                    updateRegistration(9, viewModelPointsLabelPairInfo);
            }
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            // The action shot goes to iconView only when its bit, the row bit or the full-refresh
            // bit is set.
            BindingAdapters.bindImage(this.iconView, viewModelActionShot, null);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            // Under the wins mask, headerView's visibility follows the wins pair's isHidden value
            // and the first item receives the pair itself.
            ViewBindings2.bindVisibility(this.headerView, viewModelWinsLabelVisible);
            this.firstItemBinding.setViewModel(viewModelWinsLabel);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            // The division position feeds summaryView, and its isHidden value drives
            // bottomDivider's visibility.
            this.summaryView.setViewModel(viewModelLossesPair);
            ViewBindings2.bindVisibility(this.bottomDivider, viewModelLossesPairVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.teamHeaderBinding2.setViewModel(viewModelPointsLabelPairInfo);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            this.secondItemBinding.setViewModel(viewModelLossesLabel);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            this.thirdItemBinding.setViewModel(viewModelOtLossesLabel);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.fourthItemBinding.setViewModel(viewModelPointsLabel);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // 0x480 holds only the row and full-refresh bits. The footer takes the whole row, so
            // part-level changes do not reach it from here.
            this.footerPanel.setModel(viewModelTeamModel);
        }
        // The children run after their new models are set, so this pass shows the new values at
        // once instead of waiting for their own scheduled rebinds.
        executeBindingsOn(footerPanel);
        executeBindingsOn(summaryView);
        executeBindingsOn(teamHeaderBinding2);
        executeBindingsOn(firstItemBinding);
        executeBindingsOn(secondItemBinding);
        executeBindingsOn(thirdItemBinding);
        executeBindingsOn(fourthItemBinding);
    }
}

/*
 * Keeps a team stats row in step with its model. The row model is observed in slot 7 and the info
 * box it returns in slot 0, and each text, image or label pair read from them gets its own slot
 * and dirty bit. executeBindings reads the info box first and then its flag, position, number and
 * name, each read gated by a mask of the bits that can change it. The team leader label, stats
 * pair and action shot are read straight from the row model. The stats pair drives both a
 * visibility flag and the included header, whose pending work runs at the end of the same pass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.header.PlayerViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdTable;
import app.standings2.LabelPair;
import app.ui.binding.ViewBindings2;

/**
 * Binds a PlayerViewModel and its player info box to the row's views, and forwards the stats object to an
 * included header layout.
 */
public class TeamStatsItemBinding extends FrameItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total. The single included header sits inside view 6 and takes slot
        // 9, which becomes mboundView91.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(6, 
            new String[] {"team_header_stats_item"},
            new int[] {9},
            new int[] {ResourceIdTable.team_header_stats_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ContentBinding mboundView91;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings returns ten views. The private constructor passes 9 as the local field count,
     * one for each observed slot from 0 to 8.
     */
    public TeamStatsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TeamStatsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (View) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find the views. The included
        // header is linked with setContainedBinding instead.
        this.view.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        mboundView91 = (ContentBinding) bindings[9];
        // Linking the child routes its rebind requests through this binding.
        setContainedBinding(mboundView91);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags, which have every bit set, with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask in executeBindings, so it alone rebinds every view; the
                // included header is reset alongside.
                mDirtyFlags = 0x200L;
        }
        mboundView91.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending work because its bindings run inside this binding's pass.
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false.
        if (5 == variableId) {
            setViewModel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable PlayerViewModel ViewModel) {
        // Slot 7 follows the new row model, so a whole-model change comes back as 0x80 through
        // onChangeTeam.
        updateRegistration(7, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares this row's lifecycle owner.
        mboundView91.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot n sets bit 1 << n: 0x1 info box, 0x2 team leader label, 0x4 country flag, 0x8 stats
     * pair, 0x10 position, 0x20 number, 0x40 action shot, 0x80 row model and 0x100 name, with
     * 0x200 left for invalidateAll. Only fieldId 0, a whole-object change, sets a bit. Slot 0
     * holds the app.recycler PlayerViewModel, which is a different class from the imported row
     * model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoster((app.recycler.PlayerViewModel) object, fieldId);
            case 1 :
                return onChangeName((TextModel) object, fieldId);
            case 2 :
                return onChangeIcon((ImageSource) object, fieldId);
            case 3 :
                return onChangeStatus((LabelPair) object, fieldId);
            case 4 :
                return onChangeSubtitle((TextModel) object, fieldId);
            case 5 :
                return onChangeNumber((TextModel) object, fieldId);
            case 6 :
                return onChangeBadge((ImageSource) object, fieldId);
            case 7 :
                return onChangeTeam((PlayerViewModel) object, fieldId);
            case 8 :
                return onChangeTitle((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoster(app.recycler.PlayerViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ImageSource object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(LabelPair object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumber(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge(ImageSource object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeam(PlayerViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so changes made during this pass set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read result starts as null, or false for the flag, so a null model or info box
        // binds each affected view with an empty value.
        PlayerViewModel viewModel = this.viewModel;
        TextModel modelName = null;
        LabelPair viewModelStatus = null;
        ImageSource viewModelBadge = null;
        TextModel viewModelLabel = null;
        TextModel modelNumber = null;
        TextModel modelPosition = null;
        ImageSource viewModelIcon = null;
        boolean viewModelStatusVisible = false;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x3b5 is 0x200 | 0x100 | 0x80 | 0x20 | 0x10 | 0x4 | 0x1. It covers the view model,
            // the player and every detailText read through the player, so the player is fetched again
            // whenever any of them is dirty.
            if ((dirtyFlags & 0x3b5L) != 0) {
                    // Declared inside this block because only the four nested reads use it; it is
                    // still re-registered in slot 0 on each pass through here.
                    app.recycler.PlayerViewModel viewModelPlayer = null;
                    // read viewModel.getPlayerInfoBoxViewModel()
                    if (viewModel != null) {
                        viewModelPlayer = viewModel.getPlayerInfoBoxViewModel();
                    }
                    // Observing the info box means its whole-object change sets 0x1, which is in
                    // all four nested masks.
                    updateRegistration(0, viewModelPlayer);

                    // 0x285 adds the flag's own bit 0x4 to invalidation, row model and info box;
                    // 0x291, 0x2a1 and 0x381 do the same with 0x10, 0x20 and 0x100.
                    if ((dirtyFlags & 0x285L) != 0) {
                        // read viewModel.getPlayerInfoBoxViewModel().getCountryFlag()
                        if (viewModelPlayer != null) {
                            viewModelIcon = viewModelPlayer.getCountryFlag();
                        }
                        updateRegistration(2, viewModelIcon);
                    }
                    if ((dirtyFlags & 0x291L) != 0) {
                        // read viewModel.getPlayerInfoBoxViewModel().getPosition()
                        if (viewModelPlayer != null) {
                            modelPosition = viewModelPlayer.getPosition();
                        }
                        updateRegistration(4, modelPosition);
                    }
                    if ((dirtyFlags & 0x2a1L) != 0) {
                        // read viewModel.getPlayerInfoBoxViewModel().getNumber()
                        if (viewModelPlayer != null) {
                            modelNumber = viewModelPlayer.getNumber();
                        }
                        updateRegistration(5, modelNumber);
                    }
                    // Example: a name change sets 0x100, so 0x381 matches and titleText is rebound.
                    // 0x285, 0x291 and 0x2a1 lack 0x100, so image, detailText and subtitleText are left alone.
                    if ((dirtyFlags & 0x381L) != 0) {
                        // read viewModel.getPlayerInfoBoxViewModel().getName()
                        if (viewModelPlayer != null) {
                            modelName = viewModelPlayer.getName();
                        }
                        updateRegistration(8, modelName);
                    }
            }
            // Read from the row model directly, so only 0x200, 0x80 or the label's own 0x2 rebind
            // mboundView5.
            if ((dirtyFlags & 0x282L) != 0) {
                    // read viewModel.getTeamLeaderLabel()
                    if (viewModel != null) {
                        viewModelLabel = viewModel.getTeamLeaderLabel();
                    }
                    updateRegistration(1, viewModelLabel);
            }
            // Read straight from the row model. safeUnbox turns a null isHidden() result, or a
            // missing pair, into false before the value reaches bindVisibility.
            if ((dirtyFlags & 0x288L) != 0) {
                    // read viewModel.getStatsLabelPair()
                    if (viewModel != null) {
                        viewModelStatus = viewModel.getStatsLabelPair();
                    }
                    updateRegistration(3, viewModelStatus);
                    // read viewModel.getStatsLabelPair().isHidden()
                    viewModelStatusVisible = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.isHidden() : null);
            }
            // 0x2c0 is invalidation, a new row model, or the action shot's own 0x40.
            if ((dirtyFlags & 0x2c0L) != 0) {
                    // read viewModel.getActionShot()
                    if (viewModel != null) {
                        viewModelBadge = viewModel.getActionShot();
                    }
                    updateRegistration(6, viewModelBadge);
            }
        }
        // Example: the stats pair reports a change and sets 0x8. Only 0x288 matches, so the pair
        // is re-read, its flag sets the view's visibility and the header receives the same pair,
        // while no other view is touched.
        if ((dirtyFlags & 0x288L) != 0) {

                    ViewBindings2.bindVisibility(this.view, viewModelStatusVisible);
                    this.mboundView91.setViewModel(viewModelStatus);
        }
        if ((dirtyFlags & 0x285L) != 0) {

                    BindingAdapters.bindImage(this.imageView1, viewModelIcon, null);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

                    BindingAdapters.bindImage(this.imageView2, viewModelBadge, null);
        }
        if ((dirtyFlags & 0x282L) != 0) {

                    BindingAdapters.bindLabel(this.mboundView5, viewModelLabel);
        }
        // The name goes to titleText, the number to subtitleText and the position to detailText.
        if ((dirtyFlags & 0x381L) != 0) {

                    BindingAdapters.bindLabel(this.titleText, modelName);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {

                    BindingAdapters.bindLabel(this.subtitleText, modelNumber);
        }
        if ((dirtyFlags & 0x291L) != 0) {

                    BindingAdapters.bindLabel(this.detailText, modelPosition);
        }
        // Runs the header's pending bindings here, after its setViewModel above, so it updates in
        // the same pass as the row.
        executeBindingsOn(mboundView91);
    }
}

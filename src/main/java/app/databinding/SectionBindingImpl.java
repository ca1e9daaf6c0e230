/*
 * Binds a MatchSummary to a flat constraint layout of images, labels and a RecyclerView, and
 * re-reads only the properties whose change bits are set. Setting the view model, or a
 * notification from one of seven observed properties, sets a bit in mDirtyFlags under a lock and
 * requests a rebind. executeBindings snapshots and clears the bits, re-reads and re-registers the
 * matching properties, then pushes them to the views. Each property mask joins its own bit with
 * 0x80 (view model) and 0x100 (invalidateAll). Most properties feed two views, for example
 * awayTeamLogo fills both headerImage and thumbnailImage.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Extends DetailPageBinding, which holds the view fields and mViewModel that the super constructor
 * call fills in.
 */
public class SectionBindingImpl extends DetailPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so every one of the 13 slots that
        // mapBindings fills is a bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll overwrites the value with 0x100; it
     * is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 is the root ConstraintLayout kept as mboundView0, and slots 1 to 12 go
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields, matching slots 0 to 7 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view's tag is cleared once it has been mapped; the root gets setRootTag
        // instead.
        this.headerImage.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.episodesList.setTag(null);
        this.thumbnailImage.setTag(null);
        this.durationText.setTag(null);
        this.playIcon.setTag(null);
        this.viewCountText.setTag(null);
        this.shareText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x100 alone is enough, because it is in the outer mask 0x1ff and in
                // every per-view mask, so everything is read and bound again.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is accepted; other ids return false and change nothing.
            if (5 == variableId) {
                setViewModel((app.scoreboard.MatchSummary) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.scoreboard.MatchSummary ViewModel) {
        // Registers the summary as slot 7, so its notifications reach onChangeSectionModel and set
        // the same 0x80 bit as this setter, which every mask includes.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings, not the handler names: 0
        // is shotsTitle, 1 awayTeamLogo, 2 goalsTitle, 3 awayTeamName, 4 periodTitle, 5
        // homeTeamName, 6 homeTeamLogo and 7 the summary; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeTitleModel((app.button.ImageSource) object, fieldId);
            case 2 :
                return onChangeThumbnail((app.model.state.TextModel) object, fieldId);
            case 3 :
                return onChangeBadge((app.model.state.TextModel) object, fieldId);
            case 4 :
                return onChangeSubtitle((app.model.state.TextModel) object, fieldId);
            case 5 :
                return onChangeDivider((app.model.state.TextModel) object, fieldId);
            case 6 :
                return onChangeTitleText((app.button.ImageSource) object, fieldId);
            case 7 :
                return onChangeSectionModel((app.scoreboard.MatchSummary) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(app.model.state.TextModel Icon, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; every other field id returns false, and
        // no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleModel(app.button.ImageSource TitleModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThumbnail(app.model.state.TextModel Thumbnail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBadge(app.model.state.TextModel Badge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(app.model.state.TextModel Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDivider(app.model.state.TextModel Divider, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleText(app.button.ImageSource TitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSectionModel(app.scoreboard.MatchSummary SectionModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a notification arriving during binding
        // sets a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.scoreboard.MatchSummary viewModel = mViewModel;
        app.model.state.TextModel viewModelGoalsTitle = null;
        app.button.ImageSource viewModelAwayTeamLogo = null;
        app.model.state.TextModel viewModelAwayTeamName = null;
        java.util.List viewModelPeriods = null;
        app.button.ImageSource viewModelHomeTeamLogo = null;
        app.model.state.TextModel viewModelPeriodTitle = null;
        app.model.state.TextModel viewModelHomeTeamName = null;
        app.model.state.TextModel viewModelShotsTitle = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a shotsTitle notification sets 0x1, which matches only 0x181 here and again
            // at shareText, so shareText is the only view rebound.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shotsTitle
                        viewModelShotsTitle = viewModel.getShotsTitle();
                    }
                    updateRegistration(0, viewModelShotsTitle);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.awayTeamLogo
                        viewModelAwayTeamLogo = viewModel.getAwayTeamLogo();
                    }
                    updateRegistration(1, viewModelAwayTeamLogo);
                }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goalsTitle
                        viewModelGoalsTitle = viewModel.getGoalsTitle();
                    }
                    updateRegistration(2, viewModelGoalsTitle);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.awayTeamName
                        viewModelAwayTeamName = viewModel.getAwayTeamName();
                    }
                    updateRegistration(3, viewModelAwayTeamName);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.periodTitle
                        viewModelPeriodTitle = viewModel.getPeriodTitle();
                    }
                    updateRegistration(4, viewModelPeriodTitle);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.homeTeamName
                        viewModelHomeTeamName = viewModel.getHomeTeamName();
                    }
                    updateRegistration(5, viewModelHomeTeamName);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.homeTeamLogo
                        viewModelHomeTeamLogo = viewModel.getHomeTeamLogo();
                    }
                    updateRegistration(6, viewModelHomeTeamLogo);
                }
            // periods is read but has no updateRegistration, so the list is refreshed only when
            // the summary is set or notifies (0x80) or on invalidateAll (0x100).
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.periods
                        viewModelPeriods = viewModel.getPeriods();
                    }
                }
        }
        // awayTeamLogo fills two image views in the same step, so both always show the same image.
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapters.bindImageInside(this.headerImage, viewModelAwayTeamLogo, null);
            BindingAdapters.bindImageInside(this.thumbnailImage, viewModelAwayTeamLogo, null);
        }
        // awayTeamName is bound to both titleText and durationText; homeTeamName likewise fills
        // subtitleText and viewCountText.
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.bindLabel(this.titleText, viewModelAwayTeamName);
            BindingAdapters.bindLabel(this.durationText, viewModelAwayTeamName);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingAdapters.bindImageInside(this.logoImage, viewModelHomeTeamLogo, null);
            BindingAdapters.bindImageInside(this.playIcon, viewModelHomeTeamLogo, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, viewModelHomeTeamName);
            BindingAdapters.bindLabel(this.viewCountText, viewModelHomeTeamName);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.bindLabel(this.descriptionText, viewModelGoalsTitle);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            BindingAdapters.bindLabel(this.dateText, viewModelPeriodTitle);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // bindPeriods gets the periods list, or null when the summary is null.
            app.gamedetails.GameSummarySection.bindPeriods(this.episodesList, viewModelPeriods);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // shareText shows shotsTitle, whose change bit is 0x1.
            BindingAdapters.bindLabel(this.shareText, viewModelShotsTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.shotsTitle
        flag 1 (0x2L): viewModel.awayTeamLogo
        flag 2 (0x4L): viewModel.goalsTitle
        flag 3 (0x8L): viewModel.awayTeamName
        flag 4 (0x10L): viewModel.periodTitle
        flag 5 (0x20L): viewModel.homeTeamName
        flag 6 (0x40L): viewModel.homeTeamLogo
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}

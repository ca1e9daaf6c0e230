/*
 * Fills the views of a ConstraintLayout from a SponsorScreen model: two images, two labels and a
 * text view styled as a button, plus a divider that is found only by its id. setModel stores the
 * model and marks it dirty. The model and its five sub-objects are each watched through a numbered
 * listener slot, and each change callback sets one bit in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, re-reads only the getters whose bits are set, re-registers
 * their listeners and passes the values to BindingAdapters. Bit 0x40 marks a full pass, which also
 * applies the button's fixed elevation and ripple color.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Binds a SponsorScreen to the team logo, sponsor logo, title, powered-by label and next button.
 * The button's text and ripple go on nameText.
 */
public class FeedItemBinding extends TeamInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the divider is found by id, and mapBindings puts it at index 6, next to the tagged
     * views at indices 0 through 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of listener slots, which matches cases 0 to 5 of onFieldChange;
        // bindings[0], the root layout, is kept in this class.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.logoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.rankText.setTag(null);
        this.wlImage.setTag(null);
        this.wlText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with just 0x40 and schedules the first pass; since
        // 0x40 is in every getter mask, that pass reads every property even when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction only this method sets 0x40, so the resource-based styling is
                // applied again only here.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false to tell the caller the value
        // was not taken.
        if (5 == variableId) {
            setModel((app.card.SponsorScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(app.card.SponsorScreen TeamInfo) {
        // Slot 4 watches the model itself and replaces any listener on a previous model, so a
        // whole-object notification from it comes back as onChangeItem.
        updateRegistration(4, TeamInfo);
        this.infoModel = TeamInfo;
        synchronized(this) {
            // 0x10 is part of every getter mask, so a new model refreshes all five bound views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 sponsorLogo, 1 title, 2
        // teamLogo, 3 nextButton, 4 the model, 5 poweredBy; a true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((app.button.ImageSource) object, fieldId);
            case 1 :
                return onChangeSubtitle((app.model.state.TextModel) object, fieldId);
            case 2 :
                return onChangeIcon((app.button.ImageSource) object, fieldId);
            case 3 :
                return onChangeActionButton((app.indicator.ButtonViewModel) object, fieldId);
            case 4 :
                return onChangeItem((app.card.SponsorScreen) object, fieldId);
            case 5 :
                return onChangeBadge((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(app.button.ImageSource Title, int fieldId) {
        // Only a whole-object change (field id 0) sets the bit; a notice for any single property
        // id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(app.model.state.TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(app.button.ImageSource Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(app.indicator.ButtonViewModel ActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(app.card.SponsorScreen Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge(app.model.state.TextModel Badge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.card.SponsorScreen infoModel = this.infoModel;
        app.button.ImageSource teamInfoSponsorLogo = null;
        app.model.state.TextModel teamInfoTitle = null;
        app.button.ImageSource teamInfoTeamLogo = null;
        app.indicator.ButtonViewModel teamInfoNextButton = null;
        app.model.state.TextModel teamInfoPoweredBy = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is sponsorLogo's own bit 0x1 plus the model bit 0x10 and the full-pass bit
            // 0x40. Example: if only the sponsor logo notifies, dirtyFlags is 0x1, so only this
            // branch runs and only wlImage is rebound.
            if ((dirtyFlags & 0x51L) != 0) {

                // With no model the local stays null; null is registered, which clears slot 0, and
                // is also passed to the adapter.
                if (infoModel != null) {
                    // read infoModel.sponsorLogo
                    teamInfoSponsorLogo = infoModel.getSponsorLogo();
                }
                updateRegistration(0, teamInfoSponsorLogo);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (infoModel != null) {
                    // read infoModel.title
                    teamInfoTitle = infoModel.getTitle();
                }
                updateRegistration(1, teamInfoTitle);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (infoModel != null) {
                    // read infoModel.teamLogo
                    teamInfoTeamLogo = infoModel.getTeamLogo();
                }
                updateRegistration(2, teamInfoTeamLogo);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (infoModel != null) {
                    // read infoModel.nextButton
                    teamInfoNextButton = infoModel.getNextButton();
                }
                updateRegistration(3, teamInfoNextButton);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (infoModel != null) {
                    // read infoModel.poweredBy
                    teamInfoPoweredBy = infoModel.getPoweredBy();
                }
                updateRegistration(5, teamInfoPoweredBy);
            }
        }
        // Each view step repeats its getter's mask, so a view is written only in a pass that
        // re-read its value.
        if ((dirtyFlags & 0x54L) != 0) {

            app.binding.BindingAdapters.bindImageInside(this.logoImage, teamInfoTeamLogo, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Elevation and ripple color come from resources, not from the model, so they are set
            // only on the 0x40 pass.
            ViewBindings2.bindElevation(this.nameText, this.nameText.getResources().getDimension(R.dimen.profile_tab_elevation));
            app.ui.binding.ViewExtensions.setRippleBackground(this.nameText, ViewDataBinding.getColorFromResource(this.nameText, R.color.sponsor_button), null);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            app.binding.BindingAdapters.bindButtonText(this.nameText, teamInfoNextButton);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            app.binding.BindingAdapters.bindLabel(this.rankText, teamInfoPoweredBy);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            app.binding.BindingAdapters.bindImageInside(this.wlImage, teamInfoSponsorLogo, null);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            app.binding.BindingAdapters.bindLabel(this.wlText, teamInfoTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): infoModel.sponsorLogo
        flag 1 (0x2L): infoModel.title
        flag 2 (0x4L): infoModel.teamLogo
        flag 3 (0x8L): infoModel.nextButton
        flag 4 (0x10L): infoModel
        flag 5 (0x20L): infoModel.poweredBy
        flag 6 (0x40L): null
    flag mapping end*/
}

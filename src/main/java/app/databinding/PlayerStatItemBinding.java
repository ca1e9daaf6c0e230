/*
 * Keeps a player row in step with a PlayerCard: three labels, five images, a radial-gradient
 * background on avatarImage, a click action on the root and two fixed elevations. Nine observed
 * slots are used: 0 to 7 hold the card's text and image children and 8 the card itself, each
 * change setting bit 1 << slot in mDirtyFlags, while 0x200 means a full refresh. executeBindings
 * takes and clears the bits, calls only the getters whose mask overlaps them, re-registers what it
 * read and applies each value to its paired view. The tap action and background color are read
 * without being observed, so they refresh only with a new card or a full refresh.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.Action;
import color.Color2;
import app.button.ImageSource;
import app.playercard.PlayerCard;
import resources.R;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class PlayerStatItemBinding extends PlayerHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView5;

    public PlayerStatItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten view slots, 0 through 9, are collected; both static tables are null because this
        // layout has no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayerStatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed slots, 0 through 8, matching onFieldChange; slots 0 and 5 of
        // the view array stay in this class instead of going to the superclass.
        super(bindingComponent, root, 9
            , (View) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            );
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.nameText.setTag(null);
        this.positionText.setTag(null);
        this.numberText.setTag(null);
        this.logoImage.setTag(null);
        this.teamImage.setTag(null);
        this.flagImage.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no nested bindings, setting bit 0x200 and requesting a rebind is all a full
                // refresh needs.
                mDirtyFlags = 0x200L;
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
        // Only id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setPlayerStat((PlayerCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerStat(@Nullable PlayerCard ViewModel) {
        // Slot 8 observes the card; passing null just stops observing the previous one.
        updateRegistration(8, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every read mask, so a new card refreshes every view, including the
            // unobserved action and color.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to getters as follows, whatever the handler names suggest: 0 getNumber, 1
        // getStar1, 2 getPosition, 3 getHeadShot, 4 getPlayerName, 5 getStar2, 6 getStar3, 7
        // getTeamLogo, 8 the card.
        switch (localFieldId) {
            case 0 :
                return onNumberChanged((TextModel) object, fieldId);
            case 1 :
                return onLogoChanged((ImageSource) object, fieldId);
            case 2 :
                return onDescriptionChanged((TextModel) object, fieldId);
            case 3 :
                return onHeadshotChanged((ImageSource) object, fieldId);
            case 4 :
                return onPositionChanged((TextModel) object, fieldId);
            case 5 :
                return onHomeLogoChanged((ImageSource) object, fieldId);
            case 6 :
                return onAwayLogoChanged((ImageSource) object, fieldId);
            case 7 :
                return onTeamLogoChanged((ImageSource) object, fieldId);
            case 8 :
                return onStatChanged((PlayerCard) object, fieldId);
        }
        return false;
    }
    private boolean onNumberChanged(TextModel ViewModel, int fieldId) {
        // As in every handler here, only fieldId 0, a change of the whole object, sets a bit and
        // returns true; any other id returns false and causes no rebind.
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
    private boolean onLogoChanged(ImageSource ViewModel, int fieldId) {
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
    private boolean onDescriptionChanged(TextModel ViewModel, int fieldId) {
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
    private boolean onHeadshotChanged(ImageSource ViewModel, int fieldId) {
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
    private boolean onPositionChanged(TextModel ViewModel, int fieldId) {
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
    private boolean onHomeLogoChanged(ImageSource ViewModel, int fieldId) {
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
    private boolean onAwayLogoChanged(ImageSource ViewModel, int fieldId) {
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
    private boolean onTeamLogoChanged(ImageSource ViewModel, int fieldId) {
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
    /**
     * Bit 0x100 is the same bit setPlayerStat sets, so a change the card reports itself re-reads
     * every child.
     */
    private boolean onStatChanged(PlayerCard ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes reported mid-pass set new bits and
            // schedule another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerCard viewModel = this.viewModel;
        TextModel viewModelPosition = null;
        ImageSource viewModelLogo = null;
        ImageSource viewModelTeamLogo = null;
        TextModel viewModelNumber = null;
        Action viewModelAction = null;
        ImageSource viewModelHeadshot = null;
        Color2 viewModelGradientColor = null;
        TextModel viewModelDetails = null;
        ImageSource viewModelHomeLogo = null;
        ImageSource viewModelAwayLogo = null;

        // 0x3ff covers all ten bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each read mask is one slot bit combined with 0x100 for a new card and 0x200 for a
            // full refresh.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.number
                    viewModelNumber = viewModel.getNumber();
                }
                // With no card the value is null, and registering null drops the observer for slot
                // 0.
                updateRegistration(0, viewModelNumber);
            }
            // These two values have no observer slot, so they are read only when the card itself
            // changes or on a full refresh.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel.tapAction
                viewModelAction = viewModel.getTapAction();
                // read viewModel.backgroundColor
                viewModelGradientColor = viewModel.getBackgroundColor();
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.star1
                    viewModelLogo = viewModel.getStar1();
                }
                updateRegistration(1, viewModelLogo);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }
                updateRegistration(2, viewModelPosition);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headshot
                    viewModelHeadshot = viewModel.getHeadShot();
                }
                updateRegistration(3, viewModelHeadshot);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playerName
                    viewModelDetails = viewModel.getPlayerName();
                }
                updateRegistration(4, viewModelDetails);
            }
            // Example: a change on slot 5 sets 0x20; 0x20 & 0x320 is nonzero while every other
            // mask gives 0, so only getStar2 is called and only teamImage is rebound below.
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.star2
                    viewModelHomeLogo = viewModel.getStar2();
                }
                updateRegistration(5, viewModelHomeLogo);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.star3
                    viewModelAwayLogo = viewModel.getStar3();
                }
                updateRegistration(6, viewModelAwayLogo);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.teamLogo
                    viewModelTeamLogo = viewModel.getTeamLogo();
                }
                updateRegistration(7, viewModelTeamLogo);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // With no card both the gradient color and the click action passed here are null.
            BindingAdapters.setRadialGradientBackground(this.avatarImage, viewModelGradientColor, 225);
            ViewBindings2.bindClick(this.mboundView0, viewModelAction);
        }
        // These elevations depend on no model value, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x200L) != 0) {
            {
                View view = mboundView0;
                // getDimension resolves dp_25 to pixels for this device before bindElevation gets
                // it, whereas mboundView5 is given its 70 in dp through bindElevationDp.
                float androidComponentsConstantDistance25dp = view.getResources().getDimension(R.dimen.dp_25);
                ViewBindings2.bindElevation(view, androidComponentsConstantDistance25dp);
            }
            ViewBindings2.bindElevationDp(this.mboundView5, 70.0f);
        }
        // Image slots pair with views as follows: teamLogo to mboundView5, star3 to logoImage,
        // star2 to teamImage, headShot to flagImage, star1 to badgeImage.
        if ((dirtyFlags & 0x380L) != 0) {
            // Every image binding in this row passes null as the third argument.
            BindingAdapters.bindImageInside(this.mboundView5, viewModelTeamLogo, null);
        }
        // Text slots pair with views as follows: number to nameText, playerName to positionText,
        // position to numberText.
        if ((dirtyFlags & 0x301L) != 0) {
                BindingAdapters.bindLabel(this.nameText, viewModelNumber);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                BindingAdapters.bindLabel(this.positionText, viewModelDetails);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                BindingAdapters.bindLabel(this.numberText, viewModelPosition);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapters.bindImageInside(this.logoImage, viewModelAwayLogo, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.bindImageInside(this.teamImage, viewModelHomeLogo, null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.bindImageInside(this.flagImage, viewModelHeadshot, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdapters.bindImageInside(this.badgeImage, viewModelLogo, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

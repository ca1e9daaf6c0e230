/*
 * Shows a live game row from an observable LiveGameItem. Four text models fill four texts, and the
 * hidden flag sets the container's visibility. The item and its four text models are watched in
 * slots 0 to 4. A change in one sets its bit, and executeBindings takes the bits under the lock,
 * re-reads only values whose masks overlap them and rebinds those views. The 3dp elevation on
 * three texts is applied only on the full bind the constructor requests.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.game.model.LiveGameItem;
import app.resources.ResourceIdGroupFive;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class StatsRowBinding extends TextPairBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The single entry maps the view id statsRowView to bindings index 5, so mapBindings finds
     * that view by its id. It reaches the superclass as a plain View.
     */
    private static final android.util.SparseIntArray sparseIncludes;
    static {
        sparseIncludes = new android.util.SparseIntArray();
        sparseIncludes.put(ResourceIdGroupFive.statsRowView, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final android.widget.TextView valueText;

    /**
     * Bits are as the flag mapping at the end lists. 0x20 is the full bind that invalidateAll in
     * the constructor sets, replacing -1.
     */
    private long dirtyFlags = -1L;
    public StatsRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six views are mapped, and five observable slots are passed to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIncludes));
    }
    private StatsRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)     {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.timeText.setTag(null);

        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);

        this.valueText = (android.widget.TextView) bindings[4];
        this.valueText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is assigned, and every mask below includes it. All values are re-read
                // and the elevation is reapplied.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 homeScore, 1 awayScore, 2 info, 3
        // timeRemaining, 4 the mViewModel itself.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((TextModel) object, fieldId);
            case 1 :
                return onChangeSubtitle((TextModel) object, fieldId);
            case 2 :
                return onChangeValue((TextModel) object, fieldId);
            case 3 :
                return onChangeDescription((TextModel) object, fieldId);
            case 4 :
                return onChangeItem((LiveGameItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(TextModel Title, int fieldId) {
        // Like every handler here, only fieldId 0 sets the bit; other property ids return false.
        // The bit follows the slot: onChangeValue marks 0x4 for slot 2, and onChangeDescription
        // marks 0x8 for slot 3.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(TextModel Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeValue(TextModel Value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItem(LiveGameItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescription(TextModel Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock keeps a change that lands mid-bind from being lost,
        // because it sets new bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextModel subtitleLabel = null;
        TextModel homeScoreLabel = null;
        TextModel awayScoreLabel = null;
        boolean itemHidden = false;
        LiveGameItem mViewModel = this.mViewModel;
        TextModel descriptionLabel = null;

        // Each mask is the source's bit plus 0x10 and 0x20. Example: the info model reports field
        // 0, so onChangeValue sets 0x4. Only the 0x34 test passes, so getInfo is re-read and
        // re-registered in slot 2, and timeText is rebound. Nothing else is touched.
        if ((dirtyFlags & 0x3fL) != 0) {

                if( ( dirtyFlags & 0x31L ) != 0 ) {
                        if (mViewModel != null) {
                            // read mViewModel.homeScore
                            homeScoreLabel = mViewModel.getHomeScore();
                        }
                        // Registration follows each read, so slot 0's observer moves to the label
                        // just read.
                        updateRegistration(0, homeScoreLabel);
                }
                if( ( dirtyFlags & 0x32L ) != 0 ) {
                        if (mViewModel != null) {
                            // read mViewModel.awayScore
                            awayScoreLabel = mViewModel.getAwayScore();
                        }
                        updateRegistration(1, awayScoreLabel);
                }
                if( ( dirtyFlags & 0x34L ) != 0 ) {
                        if (mViewModel != null) {
                            // read mViewModel.info
                            descriptionLabel = mViewModel.getInfo();
                        }
                        updateRegistration(2, descriptionLabel);
                }
                if( ( dirtyFlags & 0x38L ) != 0 ) {
                        if (mViewModel != null) {
                            // read mViewModel.timeRemaining
                            subtitleLabel = mViewModel.getTimeRemaining();
                        }
                        updateRegistration(3, subtitleLabel);
                }
                // hidden is not observed on its own. It is re-read only when the mViewModel reference
                // changes or everything is invalidated. safeUnbox turns a null mViewModel or a null
                // result into false.
                if( ( dirtyFlags & 0x30L ) != 0 ) {
                        // read mViewModel.hidden
                        itemHidden = ViewDataBinding.safeUnbox(mViewModel != null ? mViewModel.isHidden() : null);
                }
        }
        // The elevation comes only from the full-bind bit, not from item changes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings2.bindElevationDp(this.firstText, 3f);
            ViewBindings2.bindElevationDp(this.secondText, 3f);
            ViewBindings2.bindElevationDp(this.valueText, 3f);
        }
        // The away score goes to firstText and the home score to secondText. Info goes to
        // timeText, and timeRemaining goes to valueText.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.bindLabel(this.firstText, awayScoreLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.bindLabel(this.secondText, homeScoreLabel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.bindLabel(this.timeText, descriptionLabel);
        }
        // This uses the same 0x30 mask as the read, so it is skipped when only a text model
        // changes.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setHiddenVisibility(this.container, itemHidden);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.bindLabel(this.valueText, subtitleLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is routed to setModel after a cast to LiveGameItem; other ids return
        // false.
        if (5 == variableId) {
            setModel((LiveGameItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(LiveGameItem ViewModel) {
        // Registering before storing moves observation to the new mViewModel. Bit 0x10 is in every read
        // mask (0x31, 0x32, 0x34, 0x38, 0x30), so everything is re-read.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(5) reports the new variable to listeners. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): mViewModel.homeScore
        flag 1 (0x2L): mViewModel.awayScore
        flag 2 (0x4L): mViewModel.info
        flag 3 (0x8L): mViewModel.timeRemaining
        flag 4 (0x10L): mViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}

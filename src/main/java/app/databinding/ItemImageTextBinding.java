/*
 * Binds a MatchEvent to a row of three image views and three text views. setItem, invalidateAll
 * and the per-property change callbacks set bits in mDirtyFlags and request a pass.
 * executeBindings copies and clears those bits, re-reads each matching property, re-registers a
 * listener on it and writes it to its view. Bits 0 to 5 track the six property objects, bit 6 the
 * event itself, and bit 7 is the full-pass bit.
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

import app.button.ImageSource;
import app.match.model.MatchEvent;
import app.model.state.TextModel;

public class ItemImageTextBinding extends PageHeaderBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0; it is not among the arguments passed to the base constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Text view from slot 6 that shows the penalty info; it is held in this class rather than
     * passed to the base.
     */
    @NonNull
    private final TextView titleView;

    static {
        // There are no included layouts and no id-only views, so all seven slots come from
        // binding-tagged views.
        sViewsWithIds = null;
        sIncludes = null;
    }


    /**
     * mapBindings fills a seven-element array from the tagged views; the private constructor
     * unpacks it.
     */
    public ItemImageTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local field ids, 0 to 6, that onFieldChange dispatches on.
        super(bindingComponent, root, 7
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.actionIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x80, which every read mask includes, so the
        // first pass reads all six properties.
        invalidateAll();
    }

    /**
     * Registers the new event at local id 6, which moves the listener off any previous one, then
     * stores it and sets bit 0x40. Every read mask contains 0x40, so all six properties are
     * re-read. A null item leaves every value null, and the pass itself runs later via
     * requestRebind.
     */
    public void setItem(@Nullable MatchEvent item) {
        updateRegistration(6, item);
        this.viewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Example: the time TextModel reports a whole-object change, so onFieldChange(3, …) sets 0x8.
     * In the next pass 0x8 matches only 0xff and 0xc8, so just getTime is read and only
     * subtitleText is relabeled. Read and apply blocks use identical masks, so each view receives
     * a value read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        TextModel itemSubtitleText = null;
        TextModel itemPenaltyInfo = null;
        ImageSource itemBigTeamLogo = null;
        ImageSource itemBadgeValue = null;
        ImageSource itemIconValue = null;
        TextModel itemTitleText = null;
        // Copy and clear under the lock, so changes reported during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchEvent item = this.viewModel;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the property's bit plus 0x40 and 0x80; bits 0 to 5 cover penaltyInfo,
            // playerName, bigTeamLogo, time, image and teamLogo in that order.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.penaltyInfo
                        itemPenaltyInfo = item.getPenaltyInfo();
                    }
                    // Runs with null too, so the listener on the previous penalty-info object is
                    // dropped.
                    updateRegistration(0, itemPenaltyInfo);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (item != null) {
                        // read item.playerName
                        itemTitleText = item.getPlayerName();
                    }
                    updateRegistration(1, itemTitleText);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (item != null) {
                        // read item.bigTeamLogo
                        itemBigTeamLogo = item.getBigTeamLogo();
                    }
                    updateRegistration(2, itemBigTeamLogo);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (item != null) {
                        // read item.time
                        itemSubtitleText = item.getTime();
                    }
                    updateRegistration(3, itemSubtitleText);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (item != null) {
                        // read item.image
                        itemIconValue = item.getImage();
                    }
                    updateRegistration(4, itemIconValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (item != null) {
                        // read item.teamLogo
                        itemBadgeValue = item.getTeamLogo();
                    }
                    updateRegistration(5, itemBadgeValue);
            }
        }
        // Apply phase: image goes to primaryIcon, teamLogo to secondaryIcon, penaltyInfo to
        // titleView, playerName to titleText, bigTeamLogo to actionIcon and time to subtitleText.
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingAdapters.bindImageInside(this.primaryIcon, itemIconValue, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            BindingAdapters.bindImageInside(this.secondaryIcon, itemBadgeValue, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapters.bindLabel(this.titleView, itemPenaltyInfo);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            BindingAdapters.bindLabel(this.titleText, itemTitleText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingAdapters.bindImageInside(this.actionIcon, itemBigTeamLogo, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdapters.bindLabel(this.subtitleText, itemSubtitleText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With no included bindings, pending work means only a nonzero flag word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x80 instead of ORing it, because that one bit already makes every property be
     * re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Only variable id 5 is accepted and routed to setItem; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setItem((MatchEvent) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Ids 0 to 5 are the property objects in the order executeBindings reads them, and 6 is the
     * event. Case n leads to a handler that sets bit 1 << n.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((TextModel) object, fieldId);
            case 1 :
                return onChangeSubtitleText((TextModel) object, fieldId);
            case 2 :
                return onChangeTrailingIconValue((ImageSource) object, fieldId);
            case 3 :
                return onChangeBadgeText((TextModel) object, fieldId);
            case 4 :
                return onChangeIconValue((ImageSource) object, fieldId);
            case 5 :
                return onChangeBadgeValue((ImageSource) object, fieldId);
            case 6 :
                return onChangeItem((MatchEvent) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler here, acts only on field id 0 (whole object changed) and sets 0x1, the
     * bit of the penalty-info object.
     */
    private boolean onChangeTitleText(TextModel itemPenaltyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(TextModel itemTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrailingIconValue(ImageSource itemBigTeamLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeText(TextModel itemSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconValue(ImageSource itemIconValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeValue(ImageSource itemBadgeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-event change sets 0x40, the same bit as setItem, so all six properties are re-read.
     */
    private boolean onChangeItem(MatchEvent object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}

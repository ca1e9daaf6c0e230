/*
 * Binds a SponsorCard to an event card: a scroll view around a constraint layout with images,
 * labels and an included points layout. setEvent stores the card, registers it for change
 * callbacks and marks it dirty. onFieldChange turns whole-object changes of the card, or of the
 * child observables read from it, into bits of mDirtyFlags. executeBindings then takes those bits
 * and rereads, re-registers and rebinds only what their masks hit. The included binding gets this
 * binding's lifecycle owner, invalidation and execution.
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
import androidx.lifecycle.LifecycleOwner;

import com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingNestedScrollView;

import app.button.ColoredItem;
import app.button.ImageSource;
import app.card2.SponsorCard;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;

public class EventCardBinding extends GameSummaryBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TouchThroughPaddingNestedScrollView scrollView;
    /**
     * Bit n (0x1 through 0x100) stands for local field n from 0 to 8, and 0x200 is the
     * full-refresh bit set by invalidateAll. Every read and write of it is under this object's
     * monitor, so setting and taking bits never interleave.
     */
    private long mDirtyFlags;

    static {
        // There are nine view slots. The points layout is included inside bindings[1] and placed
        // at bindings[8], which becomes info.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"club1909_points"}, new int[]{8}, new int[]{ResourceIdTable.club1909Points});
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the inflated tree and returns the nine slots that the private constructor
     * reads by index.
     */
    public EventCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, sViewsWithIds));
    }

    private EventCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in slots 6, 3, 5 and 4 and the included points binding in
        // slot 8. Slots 0, 1, 2 and 7 are kept in this class, and 9 is the local field count,
        // matching the nine cases of onFieldChange.
        super(bindingComponent, root, 9, (TextView) bindings[6], (ImageView) bindings[3], (SingleTextBinding) bindings[8], (ImageView) bindings[5], (TextView) bindings[4]);
        // invalidateAll at the end of the constructor overwrites this with 0x200 alone. Every mask
        // in executeBindings contains 0x200, so the first pass still binds everything.
        mDirtyFlags = -1;
        // Clearing each tag removes the layout tag that mapBindings used to locate the view.
        badge.setTag(null);
        homeTeam.setTag(null);
        scrollView = (TouchThroughPaddingNestedScrollView) bindings[0];
        scrollView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        logoImage = (ImageView) bindings[2];
        logoImage.setTag(null);
        titleText = (TextView) bindings[7];
        titleText.setTag(null);
        setContainedBinding(info);
        mediaButton.setTag(null);
        starsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The library calls this when a registered observable reports a change. localFieldId is the
     * slot given to updateRegistration: slot 7 is the card itself and slots 0, 2 to 6 and 8 hold
     * objects read from it. Returning true makes the library request a rebind.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummary((ImageSource) object, fieldId);
            case 1:
                return onChangePointsStub((SingleTextBinding) object, fieldId);
            case 2:
                return onChangeDescription((TextModel) object, fieldId);
            case 3:
                return onChangeTitle((ButtonViewModel) object, fieldId);
            case 4:
                return onChangeStatus((ImageSource) object, fieldId);
            case 5:
                return onChangeTeamSettings((ColoredItem) object, fieldId);
            case 6:
                return onChangeLocation((TextModel) object, fieldId);
            case 7:
                return onChangeEvent((SponsorCard) object, fieldId);
            case 8:
                return onChangeEventItem((PointsViewState) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the library's id for a change to the whole object, marks the sponsor image
     * dirty. A change to a single property returns false and leaves the flags alone. Each handler
     * below follows the same rule with its own bit.
     */
    private boolean onChangeSummary(ImageSource bitmapModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePointsStub(SingleTextBinding clubPointsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(TextModel textModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ButtonViewModel button, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ImageSource bitmapModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTeamSettings(ColoredItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLocation(TextModel textModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 is part of every read mask, so a whole-card change rereads every child and rebinds
     * every view.
     */
    private boolean onChangeEvent(SponsorCard summary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventItem(PointsViewState stats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared in one locked step. A change that lands during the pass
        // then sets a fresh bit and brings another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every child starts as null. If summary is null, the getters are skipped,
        // updateRegistration drops the old listener, and the views are bound with null.
        ImageSource eventSummaryValueSummary = null;
        TextModel eventSummaryValueDescription = null;
        ButtonViewModel eventSummaryValueTitle = null;
        ImageSource eventSummaryValueStatus = null;
        ColoredItem eventSummaryValueTeamSettings = null;
        TextModel eventSummaryValueLocation = null;
        SponsorCard eventSummaryValue = summary;
        PointsViewState eventSummaryValueEventItem = null;
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Each read mask is the child's own bit plus 0x80 for the card and 0x200 for a full
            // refresh. For example, 0x281 = 0x200 | 0x80 | 0x1 for the sponsor image.
            if ((dirtyFlags & 0x281L) != 0) {
                if (eventSummaryValue != null) {
                    eventSummaryValueSummary = eventSummaryValue.getSponsorImage();
                }
                updateRegistration(0, eventSummaryValueSummary);
            }
            // Example: a whole-object change to the description arrives as field 2 and sets 0x4.
            // With dirtyFlags at 0x4, only 0x284 matches, so only the description is reread and
            // re-registered, and only badge is rebound.
            if ((dirtyFlags & 0x284L) != 0) {
                if (eventSummaryValue != null) {
                    eventSummaryValueDescription = eventSummaryValue.getDescription();
                }
                updateRegistration(2, eventSummaryValueDescription);
            }
            if ((dirtyFlags & 0x288L) != 0) {
                if (eventSummaryValue != null) {
                    eventSummaryValueTitle = eventSummaryValue.getInfo();
                }
                updateRegistration(3, eventSummaryValueTitle);
            }
            if ((dirtyFlags & 0x290L) != 0) {
                if (eventSummaryValue != null) {
                    eventSummaryValueStatus = eventSummaryValue.getTitleLogo();
                }
                updateRegistration(4, eventSummaryValueStatus);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                if (eventSummaryValue != null) {
                    eventSummaryValueTeamSettings = eventSummaryValue.getStartButton();
                }
                updateRegistration(5, eventSummaryValueTeamSettings);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                if (eventSummaryValue != null) {
                    eventSummaryValueLocation = eventSummaryValue.getSponsorLabel();
                }
                updateRegistration(6, eventSummaryValueLocation);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (eventSummaryValue != null) {
                    eventSummaryValueEventItem = eventSummaryValue.getClub1909Points();
                }
                updateRegistration(8, eventSummaryValueEventItem);
            }
        }
        // Each view repeats its value's read mask, so a view is set only in a pass that also read
        // that value.
        if ((dirtyFlags & 0x284L) != 0) {
            BindingAdapters.bindLabel(badge, eventSummaryValueDescription);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            BindingAdapters.bindImageInside(homeTeam, eventSummaryValueStatus, (Integer) null);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            SwitchAndImageBindings.bindImage(logoImage, eventSummaryValueTitle);
        }
        // Flag 0x200 is only set by invalidateAll, so the elevation is applied once
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindings2.bindElevation(titleText, titleText.getResources().getDimension(ResourceIdGroupTwo.textElevation));
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            BindingAdapters.bindTextColors(titleText, eventSummaryValueTeamSettings);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The points state goes to the included binding as its view model, not to a view in
            // this layout.
            info.setViewModel(eventSummaryValueEventItem);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            BindingAdapters.bindImageInside(mediaButton, eventSummaryValueSummary, (Integer) null);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            BindingAdapters.bindLabel(starsText, eventSummaryValueLocation);
        }
        // This call sits outside every mask, so the included binding flushes its own pending
        // changes each time this one executes, even with none of this binding's bits set.
        executeBindingsOn(info);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (info.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        info.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to the included binding, so both observe LiveData under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        info.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setEvent((SponsorCard) variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    /**
     * The new card is registered on slot 7 before it is stored, so later whole-card changes arrive
     * through onChangeEvent. 0x80 makes the next pass reread every child. A null item clears the
     * registration and binds null throughout.
     */
    public void setEvent(@Nullable SponsorCard item) {
        updateRegistration(7, item);
        this.summary = item;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

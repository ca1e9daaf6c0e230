/*
 * Binds a feed card header layout to a FeedCardView event. It shows the event's title, image and
 * play icon, wires the root click to the tap action and hands the clock time to an included
 * binding. The event and four values read from it each have a local field id and dirty bit, with
 * 0x40 reserved for a full rebind. Change callbacks set bits, and executeBindings reapplies only
 * the views whose masks match. The included toolbar binding has its own bit 0x4 and runs its
 * pending updates after this binding.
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
import androidx.lifecycle.LifecycleOwner;

import action.Action;
import app.button.HeaderItem;
import app.button.ImageSource;
import app.dossier.feed.FeedCardView;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings2;

public class ClockHeaderBinding extends ItemHeaderBinding {

    /**
     * The single included layout sits in root slot 0, and its binding lands at slot 4 of the
     * five-entry array. No views are mapped by id alone, hence the null table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"clock_time"}, new int[]{4}, new int[]{ResourceIdTable.clock_time});
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    @Nullable
    private final TextView titleText;
    @Nullable
    private final ImageView iconImage;
    /**
     * Bits: 0x1 title, 0x2 image, 0x4 included binding, 0x8 clock time, 0x10 play icon, 0x20
     * event, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ClockHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClockHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable local fields, ids 0 through 5, as routed by onFieldChange.
        super(bindingComponent, root, 6
                , (ListModelBinding) bindings[4]
                , (ImageView) bindings[1]
        );
        this.setContainedBinding(this.toolbar);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each handler reacts only to field id 0, a change of the whole object, by setting its bit and
     * returning true. Other ids return false and leave the mask alone.
     */
    private boolean onTimeModelChanged(HeaderItem model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onImageChanged(ImageSource model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onLogoChanged(ImageSource model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onClockBindingChanged(ListModelBinding model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onEventChanged(FeedCardView model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(TextModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pending work here means any set bit, or pending work in the included toolbar binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, cast to FeedCardView; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setEvent((FeedCardView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the observed event and sets 0x20, which is part of every read mask, so all
     * event-derived values are read again on the next pass. Null is accepted and leaves those
     * values null.
     */
    public void setEvent(@Nullable FeedCardView Event) {
        updateRegistration(5, Event);
        this.viewModel = Event;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((TextModel) object, fieldId);
            case 1:
                return onImageChanged((ImageSource) object, fieldId);
            case 2:
                return onClockBindingChanged((ListModelBinding) object, fieldId);
            case 3:
                return onTimeModelChanged((HeaderItem) object, fieldId);
            case 4:
                return onLogoChanged((ImageSource) object, fieldId);
            case 5:
                return onEventChanged((FeedCardView) object, fieldId);
        }
        return false;
    }

    /**
     * 0x40 alone selects every branch, including the elevation step that no other bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so changes reported mid-update are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Action EventTapAction = null;
        ImageSource EventPlayIcon = null;
        HeaderItem ClockBindingTimeModel = null;
        FeedCardView Event = viewModel;
        ImageSource EventImage = null;
        TextModel EventTitle = null;

        // 0x7b leaves out only 0x4, so a change inside the included binding skips all reads and
        // only reaches executeBindingsOn.
        if ((dirtyFlags & 0x7bL) != 0) {


            // The tap action has no listener registered, so it is read again only when the event
            // itself changes or everything is rebound.
            if ((dirtyFlags & 0x60L) != 0) {
                if (Event != null) {
                    // read Event.tapAction
                    EventTapAction = Event.getTapAction();
                }
            }
            // Example: a title change alone sets 0x1, which matches 0x61 here and in the label
            // step but none of the image, icon or clock masks.
            if ((dirtyFlags & 0x61L) != 0) {
                if (Event != null) {
                    // read Event.title
                    EventTitle = Event.getTitle();
                }
                // Moves the listener for local field 0 onto the current title; a null title only
                // drops the old one.
                updateRegistration(0, EventTitle);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (Event != null) {
                    // read Event.image
                    EventImage = Event.getImage();
                }
                updateRegistration(1, EventImage);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (Event != null) {
                    // read Event.clockTime
                    ClockBindingTimeModel = Event.getClockTime();
                }
                updateRegistration(3, ClockBindingTimeModel);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (Event != null) {
                    // read Event.playIcon
                    EventPlayIcon = Event.getPlayIcon();
                }
                updateRegistration(4, EventPlayIcon);
            }
        }
        // The clock time goes to the included binding whenever it changed, the event changed or
        // everything is rebound. Null is passed through when there is no event.
        if ((dirtyFlags & 0x68L) != 0) {
            this.toolbar.setModel(ClockBindingTimeModel);
        }
        // Elevation comes from a dimension resource and is applied only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings2.bindElevation(this.iconView, this.iconView.getResources().getDimension(ResourceIdGroupTwo.icon_elevation));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.bindImageInside(this.iconView, EventImage, null);
            BindingAdapters.bindImageCenterCrop(this.iconView, EventImage, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindings2.bindClick(this.rootLayout, EventTapAction);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.bindLabel(this.titleText, EventTitle);
        }
        // The play icon view is updated on its own bit 0x10, on an event change or on a full
        // rebind.
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.bindImageInside(this.iconImage, EventPlayIcon, null);
        }
        // Runs the included binding's own pending updates after its model was set above.
        executeBindingsOn(toolbar);
    }

    /**
     * Passes the lifecycle owner on to the included binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Binds a TicketItem to a card layout. setViewModel stores the item, registers it for change
 * callbacks and marks it dirty. Each observed part of the item (time, image, date, title, tickets
 * button, subtitle) has its own registration slot and dirty bit. onFieldChange turns a callback
 * into a bit in mDirtyFlags, and requestRebind schedules a pass. executeBindings then takes and
 * clears the bits under the lock, re-reads only the parts whose masks match, re-registers them and
 * pushes them to the views. Elevation and ripple styling are applied only on the full-invalidate
 * bit.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import action.Action;
import app.button.ImageSource;
import app.eventcard.TicketItem;
import app.indicator.ButtonViewModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class GameDetailBinding2 extends RosterListBinding  {

    /**
     * There are no included layouts, so mapBindings resolves views only by tag and by the id table
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // The separator has an id but no binding expression, so it is located by id and stored in
        // slot 9 of the bindings array.
        sViewsWithIds.put(ResourceIdGroupFive.separator, 9);
    }
    
    private final ConstraintLayout mboundView0;
    
    /**
     * Bit set of pending work: one bit per observed value, plus 0x80 for a full invalidate, as
     * listed in the flag-mapping comment at the end. It starts at -1 (all bits), and the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public GameDetailBinding2(DataBindingComponent bindingComponent,
            View root) {
        // Ten slots: index 0 is the root layout, 1 to 8 are the bound views and 9 is the
        // separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    private GameDetailBinding2(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Seven observed local fields, matching cases 0 to 6 in onFieldChange; the views are
        // passed in the parent's constructor order, not slot order.
        super(bindingComponent, root, 7
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.countView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 =
                (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerList.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        // Tags the root with this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: only 0x80 is left set, and executeBindings treats it
                // as a reason to refresh every value and apply the static styling.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x80 from invalidateAll, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not set, and a value of another type fails the cast.
        if (5 == variableId) {
            setViewModel((TicketItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TicketItem ViewModel) {
        // Slot 6 tracks the item itself, so a later change notification from it sets 0x40 through
        // onGameChanged.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and 0xc0),
            // so a new item refreshes every view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the registration slots used in executeBindings: 0 time, 1 image, 2
        // date, 3 title, 4 tickets button, 5 subtitle, 6 the item.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((TextModel) object, fieldId);
            case 1 :
                return onImageChanged((ImageSource) object, fieldId);
            case 2 :
                return onDateChanged((TextModel) object, fieldId);
            case 3 :
                return onHeadlineChanged((TextModel) object, fieldId);
            case 4 :
                return onBadgeChanged((ButtonViewModel) object, fieldId);
            case 5 :
                return onSubtitleChanged((TextModel) object, fieldId);
            case 6 :
                return onGameChanged((TicketItem) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(TextModel Label, int fieldId) {
        // Only field id 0 marks the bit and asks for a rebind; notifications with any other
        // property id return false and are ignored here, and the same holds for each handler
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(ImageSource Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateChanged(TextModel Date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeadlineChanged(TextModel Headline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeChanged(ButtonViewModel Badge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onGameChanged(TicketItem Game, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextModel gameDate = null;
        List gamePromotions = null;
        ImageSource gameImage = null;
        TicketItem viewModel = this.viewModel;
        TextModel gameLabel = null;
        TextModel gameTitle = null;
        Action badgeTap = null;
        ButtonViewModel gameTicketsButton = null;
        TextModel gameSubtitle = null;
        String gameImageContentDescription = null;

        // 0xff covers bits 0 to 7, so this block runs on any pending change.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 means full invalidate, a new item or a time change. For example, flags
            // 0x01 from a time update match it, while 0x04 from a date update does not, so the
            // time is left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        gameLabel = viewModel.getTime();
                    }
                // Moves slot 0 to the time object just read (null when there is no item), so later
                // time changes are heard from the current object.
                updateRegistration(0, gameLabel);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        gameImage = viewModel.getImage();
                    }
                updateRegistration(1, gameImage);


                // The content description comes from the image's name and stays null when there is
                // no image.
                if (gameImage != null) {
                    // read viewModel.image.contentDescription
                    gameImageContentDescription = gameImage.getImageName();
                }
            }
            // Promotions have no registration slot, so they are refreshed only on a new item or a
            // full invalidate.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    // read viewModel.promotions
                    gamePromotions = viewModel.getPromotions();
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        gameDate = viewModel.getDate();
                    }
                updateRegistration(2, gameDate);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        gameTitle = viewModel.getTitle();
                    }
                updateRegistration(3, gameTitle);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ticketsButton
                        gameTicketsButton = viewModel.getTicketsButton();
                    }
                updateRegistration(4, gameTicketsButton);


                if (gameTicketsButton != null) {
                    // read viewModel.ticketsButton.tap
                    badgeTap = gameTicketsButton.getTap();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        gameSubtitle = viewModel.getSubtitle();
                    }
                updateRegistration(5, gameSubtitle);
            }
        }
        // Static styling depends on no model value and runs only on the full-invalidate bit:
        // elevation and ripple on countView, and card elevation on the root.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewBindings2.bindElevation(this.countView, this.countView.getResources().getDimension(ResourceIdGroupTwo.buttonElevation));
            ViewExtensions.setRippleBackground(this.countView, getColorFromResource(this.countView, ResourceIdGroupOne.ticketsRippleColor), null);
            ViewBindings2.bindElevation(this.mboundView0, this.mboundView0.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingAdapters.bindButtonText(this.countView, gameTicketsButton);
            // The tap goes on contentLayout while the text goes on countView. Both update
            // whenever the tickets button changes (0xd0).
            ViewBindings2.bindClick(this.contentLayout, badgeTap);
        }
        // The view names differ from the fields bound to them: date goes to subtitleView, subtitle
        // to titleView, time to dateView and title to timeView.
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingAdapters.bindLabel(this.subtitleView, gameDate);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // View.setContentDescription exists only from API level 4, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(gameImageContentDescription);
            }
            BindingAdapters.bindImageInside(this.iconView, gameImage, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // When there is no item, a null promotions list is passed through as is.
            ViewExtensions.submitList(this.recyclerList, gamePromotions);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            BindingAdapters.bindLabel(this.titleView, gameSubtitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapters.bindLabel(this.dateView, gameLabel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdapters.bindLabel(this.timeView, gameTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.time
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.date
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.ticketsButton
        flag 5 (0x20L): viewModel.subtitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}

/*
 * Binds an event panel layout to an EventViewModel. The constructor maps the inflated views into
 * an array, change callbacks set bits in a dirty mask, and executeBindings reads the view model,
 * pushes values into the views, then runs the two included child bindings. The close button,
 * collapsed close button, collapsed title, action button and the view model itself each have their
 * own local field id and bit, so a change to one of them reapplies only the views that depend on
 * it. Bit 0x80 stands for a full rebind and is part of every read mask, so invalidateAll refreshes
 * every view.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import action.Action;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;
import event.EventViewModel;
import app.viewmodel2.Tag;

public class ActionButtonBinding extends ContentPanelBinding {

    /**
     * Describes the two included layouts nested in view slot 1; their child bindings land at slots
     * 8 and 9 of the array that mapBindings fills.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(14);
    /**
     * Maps views found by resource id alone to array slots 10 through 13, which is why the array
     * holds 14 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"special_event_header", "special_event_content"}, new int[]{8, 9}, new int[]{ResourceIdTable.special_event_header, ResourceIdTable.special_event_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.scroll_view, 10);
        sViewsWithIds.put(ResourceIdGroupFive.space, 11);
        sViewsWithIds.put(ResourceIdGroupFive.constraint_layout, 12);
        sViewsWithIds.put(ResourceIdGroupFive.divider_view, 13);
    }

    @NonNull
    private final ConstraintLayout actionLayout;
    @Nullable
    private final TextView labelText;
    @NonNull
    private final ConstraintLayout containerLayout;
    /**
     * Pending-change mask: one bit per observed local field (0x1 to 0x40) plus 0x80 for a full
     * rebind. The constructor's invalidateAll call replaces the starting value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable local fields, matching ids 0 through 6 in
        // onFieldChange; each cast expects the layout to have put that view type at that slot.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (DetailsBinding) bindings[9]
                , (Space) bindings[11]
                , (AvatarBinding) bindings[8]
                , (NestedScrollView) bindings[10]
                , (ConstraintLayout) bindings[12]
                , (View) bindings[13]
        );
        // Tags were only needed to locate views while mapping, so they are cleared on every bound
        // view.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.closeView.setTag(null);
        this.actionView.setTag(null);
        // Registers the included bindings as children of this one.
        this.setContainedBinding(this.headerView);
        this.setContainedBinding(this.footerView);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.actionLayout = (ConstraintLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first
        // executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The handlers for local fields 0 through 6 all follow one pattern. Only field id 0, a change
     * of the whole object, is acted on: it sets that field's bit and returns true so a rebind
     * follows. Any other field id returns false and leaves the mask as it is.
     */
    private boolean onContentChanged(AvatarBinding model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onTimeChanged(TextModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onEventChanged(EventViewModel model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onActionButtonChanged(ButtonViewModel model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onHeaderChanged(DetailsBinding model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onActionTextChanged(ButtonViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onActionLabelChanged(ButtonViewModel model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Reports pending work if any bit is still set here; otherwise it asks each included binding
     * in turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, and its value is cast to EventViewModel, so another type
     * under that id throws ClassCastException. Any other id returns false without changing
     * anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((EventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the observed view model and sets bit 0x20 so that every view reading from it is
     * refreshed. It then notifies property 5 and schedules a rebind. A null model is allowed;
     * later reads then yield null or default values.
     */
    @Override
    public void setViewModel(@Nullable EventViewModel ViewModel) {
        // Moves the change listener of local field 5 from the previous model to this one, so
        // changes on the old model no longer reach onFieldChange.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed object to the handler for its local field id. The ids match
     * the first argument of each updateRegistration call, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((DetailsBinding) object, fieldId);
            case 1:
                return onContentChanged((AvatarBinding) object, fieldId);
            case 2:
                return onActionTextChanged((ButtonViewModel) object, fieldId);
            case 3:
                return onActionLabelChanged((ButtonViewModel) object, fieldId);
            case 4:
                return onTimeChanged((TextModel) object, fieldId);
            case 5:
                return onEventChanged((EventViewModel) object, fieldId);
            case 6:
                return onActionButtonChanged((ButtonViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Assigns exactly 0x80 rather than or-ing it in, since that bit alone already selects every
     * branch of executeBindings. Both included bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        footerView.invalidateAll();
        headerView.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change reported while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ActionButtonActionButtonImageResourceNull = false;
        EventViewModel ViewModel = viewModel;
        ButtonViewModel ViewModelActionButton = null;
        ButtonViewModel ViewModelCollapsedCloseButton = null;
        Action ActionButtonActionButtonTapAction = null;
        Tag ActionButtonActionButtonImageResourceImageResource = null;
        ButtonViewModel ViewModelCloseButton = null;
        int ActionButtonActionButtonImageResourceInt0 = 0;
        String ActionButtonActionButtonTitle = null;
        TextModel ViewModelCollapsedTitle = null;
        Boolean ActionButtonActionButtonVisible = null;
        boolean ActionButtonActionButtonS = false;

        // 0xfc covers bits 0x4 through 0x80, so changes only inside the two included bindings
        // (0x1, 0x2) skip every read here. Example: a change on the collapsed title alone gives
        // 0x10, so only the 0xb0 branch reads the title and only the label is rebound.
        if ((dirtyFlags & 0xfcL) != 0) {


            // Each mask pairs one field's bit with 0x20 and 0x80, so the value is read again when
            // that field, the whole view model or everything changed. With a null view model the
            // value stays null.
            if ((dirtyFlags & 0xa4L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.closeButton
                    ViewModelCloseButton = ViewModel.getCloseButton();
                }
                // Re-registering after each read moves the listener onto the object now returned,
                // so later changes on it set bit 0x4; a null value just removes the old listener.
                updateRegistration(2, ViewModelCloseButton);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.collapsedCloseButton
                    ViewModelCollapsedCloseButton = ViewModel.getCollapsedCloseButton();
                }
                updateRegistration(3, ViewModelCollapsedCloseButton);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.collapsedTitle
                    ViewModelCollapsedTitle = ViewModel.getCollapsedTitle();
                }
                updateRegistration(4, ViewModelCollapsedTitle);
            }
            // The action button drives four values at once (tap action, image, title and the
            // boolean flag), so they are read together under one mask.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.actionButton
                    ViewModelActionButton = ViewModel.getActionButton();
                }
                updateRegistration(6, ViewModelActionButton);


                if (ViewModelActionButton != null) {
                    // read ViewModel.actionButton.tap
                    ActionButtonActionButtonTapAction = ViewModelActionButton.getTap();
                    // read ViewModel.actionButton.imageResource
                    ActionButtonActionButtonImageResourceImageResource = ViewModelActionButton.getImageResource();
                    // read ViewModel.actionButton.title
                    ActionButtonActionButtonTitle = ViewModelActionButton.getTitle();
                    // read ViewModel.actionButton.visible
                    ActionButtonActionButtonVisible = ViewModelActionButton.isHidden();
                }


                // read ViewModel.actionButton.imageResource == null
                ActionButtonActionButtonImageResourceNull = (ActionButtonActionButtonImageResourceImageResource == null);
                // A null flag, including the case where no action button exists, unboxes to false.
                ActionButtonActionButtonS = safeUnbox(ActionButtonActionButtonVisible);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (ActionButtonActionButtonImageResourceNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read ViewModel.actionButton.imageResource == null ? 8 : 0
                ActionButtonActionButtonImageResourceInt0 = ActionButtonActionButtonImageResourceNull ? 8 : 0;
            }
        }
        // Views are written only after all reads and with the same masks, so a value is pushed
        // only when the branch that computed it ran; an unrelated change leaves these views
        // untouched.
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindings2.bindClick(this.rootLayout, ActionButtonActionButtonTapAction);
            ViewBindings2.bindVisibility(this.rootLayout, ActionButtonActionButtonS);
            ViewBindings2.bindImageDrawable(this.imageView, ActionButtonActionButtonImageResourceImageResource);
            // Passes 8 (View.GONE) when the action button has no image resource and 0
            // (View.VISIBLE) otherwise, so a missing image takes no space instead of leaving a
            // blank.
            this.imageView.setVisibility(ActionButtonActionButtonImageResourceInt0);
            TextViewBindingAdapter.setText(this.titleView, ActionButtonActionButtonTitle);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            SwitchAndImageBindings.bindImage(this.closeView, ViewModelCloseButton);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            SwitchAndImageBindings.bindImage(this.actionView, ViewModelCollapsedCloseButton);
        }
        // Both included bindings receive the same view model whenever it changed or everything is
        // rebound.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.headerView.setModel(ViewModel);
            this.footerView.setViewModel(ViewModel);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            BindingAdapters.bindLabel(this.labelText, ViewModelCollapsedTitle);
        }
        // The included bindings run their own pending updates only after this binding has handed
        // them the view model.
        executeBindingsOn(footerView);
        executeBindingsOn(headerView);
    }

    /**
     * Forwards the lifecycle owner to both included bindings so that they observe with the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }
}

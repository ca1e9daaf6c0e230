/*
 * Binds a GameCardModel into a LinearLayout that holds an icon, a title, a subtitle and a text
 * view used as the action button. setItem stores the model and sets its dirty bit. The description
 * label, logo, logo label and action button are watched through listener slots 0 to 3, which
 * executeBindings registers, and each change callback sets one bit. executeBindings clears the
 * flags under the lock, re-reads only the getters whose bits are set, and passes the values to
 * BindingAdapters. The button's ripple color depends on whether the button is enabled, so it is
 * worked out again together with the button text.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * All five views are held as fields here; the superclass receives only the count of four listener
 * slots.
 */
public class PlayerActionBinding extends ProfileHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView buttonView;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PlayerActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayerActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.buttonView = (TextView) bindings[4];
        this.buttonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit and sits in every getter mask, so the first pass reads
                // every property; on its own it also triggers the button elevation.
                mDirtyFlags = 0x20L;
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
        // Only id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setItem((feed.gamecard.GameCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(feed.gamecard.GameCardModel Item) {
        this.header = Item;
        synchronized(this) {
            // 0x10 is in every getter mask (0x31, 0x32, 0x34, 0x38), so a new item refreshes every
            // view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings: 0 descriptionLabel, 1 logo, 2
        // logoLabel, 3 actionButton. Each handler sets its bit only for field id 0, a whole-object
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSummary((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeIcon((app.button.ImageSource) object, fieldId);
            case 2 :
                return onChangeSubtitle((app.model.state.TextModel) object, fieldId);
            case 3 :
                return onChangeActionButton((app.indicator.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummary(app.model.state.TextModel Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(app.button.ImageSource Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(app.model.state.TextModel Subtitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives during the pass set bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        feed.gamecard.GameCardModel item = this.header;
        app.model.state.TextModel itemDescriptionLabel = null;
        app.button.ImageSource itemLogo = null;
        app.model.state.TextModel itemLogoLabel = null;
        int buttonViewBackgroundTintColor = 0;
        app.indicator.ButtonViewModel itemActionButton = null;
        java.lang.Boolean itemActionButtonEnabled = null;
        boolean itemActionButtonEnabledBoolean = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is descriptionLabel's bit 0x1 plus the item bit 0x10 and the full-pass bit
            // 0x20; the masks 0x32, 0x34 and 0x38 pair bits 0x2, 0x4 and 0x8 the same way.
            if ((dirtyFlags & 0x31L) != 0) {

                if (item != null) {
                    // read item.descriptionLabel
                    itemDescriptionLabel = item.getDescriptionLabel();
                }
                updateRegistration(0, itemDescriptionLabel);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.logo
                    itemLogo = item.getLogo();
                }
                updateRegistration(1, itemLogo);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (item != null) {
                    // read item.logoLabel
                    itemLogoLabel = item.getLogoLabel();
                }
                updateRegistration(2, itemLogoLabel);
            }
            // Example: the action button notifies, so slot 3 sets 0x8; only this branch and the
            // 0x38 view step run, re-reading the button, its enabled state and its tint.
            if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.actionButton
                    itemActionButton = item.getActionButton();
                }
                updateRegistration(3, itemActionButton);


                // With no button, or when isEnabled returns null, safeUnbox yields false, so the
                // tint falls back to R.color.button_disabled.
                if (itemActionButton != null) {
                    // read item.actionButton.enabled
                    itemActionButtonEnabled = itemActionButton.isEnabled();
                }


                // read safeUnbox(item.actionButton.enabled)
                itemActionButtonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemActionButtonEnabled);
                if((dirtyFlags & 0x38L) != 0) {
                    if(itemActionButtonEnabledBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read safeUnbox(item.actionButton.enabled) ? R.color.button_enabled : R.color.button_disabled
                buttonViewBackgroundTintColor = ViewDataBinding.getColorFromResource(buttonView, itemActionButtonEnabledBoolean ? R.color.button_enabled : R.color.button_disabled);
            }
        }


        // Each view step reuses its getter's mask, so a view is written only in a pass that
        // re-read its value.
        if ((dirtyFlags & 0x32L) != 0) {

            app.binding.BindingAdapters.bindImageInside(this.iconView, itemLogo, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            app.binding.BindingAdapters.bindLabel(this.titleView, itemLogoLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            app.binding.BindingAdapters.bindLabel(this.subtitleView, itemDescriptionLabel);
        }
        // Elevation comes from a resource, not from the model, so it is set only when the
        // full-pass bit is set.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindings2.bindElevation(this.buttonView, this.buttonView.getResources().getDimension(R.dimen.profile_tab_elevation));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            app.binding.BindingAdapters.bindButtonText(this.buttonView, itemActionButton);
            // The ripple uses the tint chosen from the enabled state, so enabling or disabling the
            // button recolors it on the next pass.
            app.ui.binding.ViewExtensions.setRippleBackground(this.buttonView, buttonViewBackgroundTintColor, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.descriptionLabel
        flag 1 (0x2L): item.logo
        flag 2 (0x4L): item.logoLabel
        flag 3 (0x8L): item.actionButton
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(item.actionButton.enabled) ? R.color.button_enabled : R.color.button_disabled
        flag 7 (0x80L): safeUnbox(item.actionButton.enabled) ? R.color.button_enabled : R.color.button_disabled
    flag mapping end*/
}

/*
 * Binds one observable PromoCard, and five observable parts read from it, to the detail header
 * views. The five parts are the submit button state, the title text, the description text, the
 * action button model and the icon. Setters and field-change callbacks only OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, re-reads only the parts whose masks match, re-registers observers on them and pushes
 * the values to the views. Each read mask joins a part's own bit with 0x20 and 0x40, so a new card
 * or a full rebind refreshes every dependent view.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingAdapters;
import app.binding.BindingAdapters;
import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.PromoCard;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.model.state.TextModel;

import com.dordetro.app.common.view.LoadingButton;

/**
 * Binds a PromoCard to the detail header. Each dirty bit stands for one observed source: 0x1
 * action, 0x2 footer, 0x4 description, 0x8 toggle, 0x10 icon, 0x20 the card itself, and 0x40 a full
 * rebind.
 */
public class ActionCardBindingImpl2 extends DetailHeaderBinding  {

    /**
     * There are no included layouts, so mapBindings treats every view as part of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id, not a binding tag, are listed here with their slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The action container is found by its id and lands in slot 6, which the base class
        // receives as its LinearLayout.
        sViewsWithIds.put(ResourceIdGroupFive.action_container, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings fills 7 slots, 0 to 6, from the inflated root and hands the array to the private
     * constructor.
     */
    public ActionCardBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, ids 0 to 5, matching the cases of
        // onFieldChange. Slots 1 to 6 fill the base class views in its declared order, and slot 0
        // is the root layout kept here.
        super(bindingComponent, root, 6
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (LoadingButton) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            );
        // Clearing each tag removes the binding markers that mapBindings used to find the views.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // The first pass therefore binds everything, including the styling applied only on a full
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags. 0x40 alone matches every mask tested in
                // executeBindings, so all views are rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (5 == variableId) {
            setDetail((PromoCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable PromoCard detail) {
        // This moves the observer from the previous card to this one, or drops it when detail is
        // null, so changes on the card arrive as local field 5.
        updateRegistration(5, detail);
        this.mData = detail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Listeners on this binding are told that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateRegistration in setDetail and
        // executeBindings. Each handler sets that field's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onActionChanged((ButtonState) object, fieldId);
            case 1 :
                return onTitleChanged((TextModel) object, fieldId);
            case 2 :
                return onDescriptionChanged((TextModel) object, fieldId);
            case 3 :
                return onToggleChanged((ButtonViewModel) object, fieldId);
            case 4 :
                return onIconChanged((ImageSource) object, fieldId);
            case 5 :
                return onViewModelChanged((PromoCard) object, fieldId);
        }
        return false;
    }
    private boolean onActionChanged(ButtonState Action, int fieldId) {
        // Only field id 0 marks the action dirty. Any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        // The title model is registered as field 1 but drawn in the footer view, so this bit
        // refreshes the footer.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(TextModel Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onToggleChanged(ButtonViewModel Toggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ImageSource Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(PromoCard ViewModel, int fieldId) {
        // A change reported by the card sets the same bit as setDetail, so every part is re-read
        // from it.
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
        // Taking and clearing the flags under the lock keeps any bits set while this pass runs for
        // the next pass, so they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The card is read once. A null card leaves every part null and both enabled flags false.
        PromoCard viewModel = mData;
        ButtonState action = null;
        TextModel footer = null;
        TextModel description = null;
        ButtonViewModel toggle = null;
        ImageSource icon = null;
        float actionIsEnabledFloat10Float04 = 0f;
        float toggleIsEnabledFloat04 = 0f;
        boolean viewModelIsVisible = false;

        // 0x7f is the union of every source bit; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.action
                    action = viewModel.getSubmitButton();
                }
                // Registering even when action is null drops the observer left on the previous
                // button state.
                updateRegistration(0, action);

                // safeUnbox turns a null Boolean into false, so a missing action counts as
                // disabled. Example: dirty 0x1 with a disabled action matches only 0x61, so only
                // the button is rebound, at alpha 0.4.
                boolean actionIsEnabled = ViewDataBinding.safeUnbox(action != null ? action.isEnabled() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(actionIsEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.action.isEnabled ? 1.0f : 0.4f
                actionIsEnabledFloat10Float04 = ((actionIsEnabled) ? (1.0f) : (0.4f));
            }
            // 0x62 means the footer, the card or a full rebind changed.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        footer = viewModel.getTitle();
                    }
                updateRegistration(1, footer);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        description = viewModel.getDescription();
                    }
                updateRegistration(2, description);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggle
                        toggle = viewModel.getActionButton();
                    }
                updateRegistration(3, toggle);

                // The same rule as for the action applies: a null toggle is disabled, giving the
                // subtitle alpha 0.4 instead of 1.0.
                boolean toggleIsEnabled = ViewDataBinding.safeUnbox(toggle != null ? toggle.isEnabled() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(toggleIsEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.toggle.isEnabled ? 1.0f : 0.4f
                toggleIsEnabledFloat04 = ((toggleIsEnabled) ? (1.0f) : (0.4f));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        icon = viewModel.getIcon();
                    }
                updateRegistration(4, icon);
            }
            // Root visibility has no observed field of its own, so only a new card or a full
            // rebind recomputes it.
            if ((dirtyFlags & 0x60L) != 0) {
                // read safeUnbox(viewModel.isVisible)
                viewModelIsVisible = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The description model drives the title view.
            BindingAdapters.bindLabel(this.title, description);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.bindImageInside(this.icon, icon, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // View.setAlpha exists only from API 11, so older devices keep full opacity.
            if (getBuildSdkInt() >= 11) {
                this.button.setAlpha(actionIsEnabledFloat10Float04);
            }
            this.button.setViewModel(action);
        }
        // This static styling runs only on a full rebind: a 2dp button elevation, the card
        // elevation dimension on the subtitle, and a ripple background on the subtitle built from
        // a color resource.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings2.bindElevationDp(this.button, 2.0f);
            ViewBindings2.bindElevation(this.subtitle, this.subtitle.getResources().getDimension(ResourceIdGroupTwo.card_elevation));
            app.ui.binding.ViewExtensions.setRippleBackground(this.subtitle, getColorFromResource(this.subtitle, ResourceIdGroupOne.ripple_color), null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindings2.bindVisibility(this.mboundView0, viewModelIsVisible);
        }
        // The subtitle view is bound to the toggle, not to the description. The description goes
        // to the title.
        if ((dirtyFlags & 0x68L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.subtitle.setAlpha(toggleIsEnabledFloat04);
            }
            BindingAdapters.bindButtonText(this.subtitle, toggle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.bindLabel(this.footer, footer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

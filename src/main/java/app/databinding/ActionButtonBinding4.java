/*
 * Binds a PromoCard to a layout made of a root ConstraintLayout, an icon, three text views and a
 * LoadingButton, and redraws only the views whose inputs changed. setDetail and the change
 * handlers set bits in mDirtyFlags under the object's lock and then ask for a rebind.
 * executeBindings takes and clears those bits and re-reads only the card parts whose masks match.
 * It re-registers change listeners on each part it read and passes the values to the views. Bit
 * 0x40 means a full refresh, and it also gates fixed styling that is applied only on such a
 * refresh.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the view fields declared by DetailHeaderBinding from the six-slot array that mapBindings
 * builds, and keeps the root layout in a field of its own.
 */
public class ActionButtonBinding4 extends DetailHeaderBinding  {

    /**
     * Both tables stay null, so mapBindings receives no include table and no table of id-only
     * views for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root's view tree and returns an array of six slots, with index 0 the
     * root ConstraintLayout; the private constructor casts these slots into the fields.
     */
    public ActionButtonBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 go to the superclass view fields in the order its constructor takes them,
        // and the LinearLayout parameter receives null because this layout has no such view.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dordetro.app.common.view.LoadingButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) null
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then replaces the
        // all-ones initial flags with 0x40 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of OR-ing it in, because 0x40 falls inside every mask executeBindings
     * tests (0x61, 0x62, 0x64, 0x68, 0x70, 0x60), so this one bit already forces every view update
     * plus the one-time styling.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; executeBindings zeroes the bits, so this turns
     * false after a pass until the next change arrives.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5 and casts it to PromoCard; any other id returns false, which
     * tells the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDetail((app.model.PromoCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers a listener on the new card under local id 5, which replaces the old card's
     * registration, then stores the card in mData and sets bit 0x20. Every part mask contains
     * 0x20, so a new card re-reads all of its parts; for example 0x20 & 0x64 is nonzero, so the
     * description is fetched again.
     */
    @Override
    public void setDetail(@Nullable app.model.PromoCard Detail) {
        updateRegistration(5, Detail);
        this.mData = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes a change notification from an object registered through updateRegistration to the
     * handler for its local id: ids 0 to 4 are parts of the card and id 5 is the card itself. An
     * unknown id returns false, meaning nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledState((app.button.ButtonState) object, fieldId);
            case 1 :
                return onChangeTitle((app.model.state.TextModel) object, fieldId);
            case 2 :
                return onChangeDescription((app.model.state.TextModel) object, fieldId);
            case 3 :
                return onChangeStyle((app.indicator.ButtonViewModel) object, fieldId);
            case 4 :
                return onChangeIcon((app.button.ImageSource) object, fieldId);
            case 5 :
                return onChangeViewModel((app.model.PromoCard) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the five below it react only to field id 0, and each sets just its own bit
     * so the next pass refreshes only the views that depend on that part; any other field id
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeEnabledState(app.button.ButtonState EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(app.model.state.TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(app.model.state.TextModel Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyle(app.indicator.ButtonViewModel Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(app.button.ImageSource Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.model.PromoCard ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock first, so a change that lands during this
     * pass sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0, so views whose mask is not hit are never touched, and
        // views whose mask is hit while the card is null receive these empty values.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitButtonEnabled = false;
        app.model.state.TextModel viewModelTitle = null;
        java.lang.Boolean viewModelSubmitButtonEnabled = null;
        app.model.state.TextModel viewModelDescription = null;
        app.indicator.ButtonViewModel viewModelButton = null;
        app.button.ImageSource viewModelIcon = null;
        app.button.ButtonState viewModelSubmitButton = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabled = false;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledFloat1F04F = 0;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitButtonEnabledFloat1F04F = 0;
        app.model.PromoCard viewModel = mData;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisible = false;
        java.lang.Boolean viewModelVisible = null;
        java.lang.Boolean viewModelButtonEnabled = null;

        // 0x7f covers bits 0 to 6; when none of them is set, no part of the card is read at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the full refresh 0x40, the card 0x20 and the submit button 0x1
            // combined. The button is read from the card and re-registered under id 0, so a null
            // card leads to a null registration and a null button.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.submitButton
                        viewModelSubmitButton = viewModel.getSubmitButton();
                    }
                updateRegistration(0, viewModelSubmitButton);


                if (viewModelSubmitButton != null) {
                    // read viewModel.submitButton.enabled
                    viewModelSubmitButtonEnabled = viewModelSubmitButton.isEnabled();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitButton.enabled)
                androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitButtonEnabled);
            if((dirtyFlags & 0x61L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitButtonEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitButton.enabled) ? 1.0f : 0.4f
                androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitButtonEnabledFloat1F04F = (((androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitButtonEnabled) ? (1.0f) : (0.4f)));
            }
            // Mask 0x62 adds the title bit 0x2, and the title model is registered under id 1.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                updateRegistration(1, viewModelTitle);
            }
            // Mask 0x64 uses the description bit 0x4, and the description model is registered
            // under id 2.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                updateRegistration(2, viewModelDescription);
            }
            // Mask 0x68 uses bit 0x8: the action button is read and registered under id 3, and its
            // enabled value becomes the subtitle's alpha, 1.0f when true and 0.4f when false or
            // null.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.button
                        viewModelButton = viewModel.getActionButton();
                    }
                updateRegistration(3, viewModelButton);


                if (viewModelButton != null) {
                    // read viewModel.button.enabled
                    viewModelButtonEnabled = viewModelButton.isEnabled();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.button.enabled)
                androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabled);
            if((dirtyFlags & 0x68L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.button.enabled) ? 1.0f : 0.4f
                androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledFloat1F04F = (((androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabled) ? (1.0f) : (0.4f)));
            }
            // Mask 0x70 uses the icon bit 0x10, and the icon is registered under id 4.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                updateRegistration(4, viewModelIcon);
            }
            // Mask 0x60 contains no part bit, so isHidden is read without a listener of its own
            // and is re-evaluated only on a full refresh or when the card itself notifies or is
            // replaced; safeUnbox turns a null result into false.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.isHidden();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible)
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible);
            }
        }
        // The description model is passed to the title view under the same 0x64 mask that read it.
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdapters.bindLabel(this.title, viewModelDescription);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            BindingAdapters.bindImageInside(this.icon, viewModelIcon, null);
        }
        // The button's alpha is 1.0f when the unboxed enabled value is true and 0.4f otherwise, so
        // a missing button or a null enabled value gives null → false → 0.4f. setAlpha runs only
        // on API 11 and above, while setViewModel always receives the current button, null
        // included.
        if ((dirtyFlags & 0x61L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.button.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitButtonEnabledFloat1F04F);
            }
            this.button.setViewModel(viewModelSubmitButton);
        }
        // Fixed styling that runs only under bit 0x40, that is on the first bind and after each
        // invalidateAll: 2dp elevation on the button, plus an elevation from the dimension
        // resource and a ripple background in the resource color on the subtitle.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindings2.bindElevationDp(this.button, 2.0f);
            ViewBindings2.bindElevation(this.subtitle, this.subtitle.getResources().getDimension(appresources.Dimens.elevation));
            app.ui.binding.ListBindingAdapters.setRippleBackground(this.subtitle, getColorFromResource(this.subtitle, appresources.Colors.rippleColor), null);
        }
        // Root visibility follows the unboxed hidden value; a null card passes false.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindings2.bindVisibility(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelVisible);
        }
        // The subtitle's alpha and its text both come from the action button that was read under
        // mask 0x68.
        if ((dirtyFlags & 0x68L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.subtitle.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledFloat1F04F);
            }
            BindingAdapters.bindButtonText(this.subtitle, viewModelButton);
        }
        // The title model is passed to the footer view.
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.bindLabel(this.footer, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitButton
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.button
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !viewModel.button.enabled
        flag 8 (0x100L): viewModel.button.enabled
        flag 9 (0x200L): !viewModel.submitButton.enabled
        flag 10 (0x400L): viewModel.submitButton.enabled
    flag mapping end*/
}

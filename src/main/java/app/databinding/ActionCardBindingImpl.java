/*
 * Binds an action card layout to a LoginView. Seven views are collected from the root, and eight
 * observable slots (0–7) watch the view model plus seven objects read from it. A change from
 * setViewModel or from an onChange handler sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads and re-registers only
 * the values whose masks match, and pushes them to the views. Bit 0x100, set by invalidateAll,
 * appears in every mask, so a full pass refreshes everything.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.button.ButtonState;
import app.button.ImageSource;
import app.home2.LoginView;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.viewmodel2.Tag;

public class ActionCardBindingImpl extends ActionCardBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both left null, mapBindings gets no included layouts and no extra id table to
        // resolve.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 7 views into an array indexed 0–6. The private constructor casts
        // each index to a fixed view type, so the indices must stay in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots. It must cover every localFieldId used with
        // updateRegistration and onFieldChange, which here run 0–7.
        super(bindingComponent, root, 8
            , (com.dordetro.app.common.view.LoadingButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is cleared once the view has been captured into a field.
        this.submitButton.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Construction ends with a full rebind request, so the first executeBindings pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, yet every mask in executeBindings contains 0x100. So all
                // reads, all view updates and the one-time styling block run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set; executeBindings clears them all at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false, so the caller can tell the
        // variable was not taken.
        if (5 == variableId) {
            setViewModel((LoginView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginView ViewModel) {
        // Slot 7 now watches the new view model. A later whole-object change from it comes back
        // through onChangeViewModel and sets the same 0x80 bit.
        updateRegistration(7, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 sits in every per-view mask but not in the styling-only 0x100 check, so
            // replacing the view model re-reads all seven derived values without re-styling.
            mDirtyFlags |= 0x80L;
        }
        // Property id 5 is the same id handled in setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case casts to the type
        // registered in that slot, and an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionLabel((ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeActionEnabled((ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeActionIcon((ImageSource) object, fieldId);
            case 3 :
                return onChangeActionImage((ImageSource) object, fieldId);
            case 4 :
                return onChangeActionState((ButtonState) object, fieldId);
            case 5 :
                return onChangeActionDescription((TextModel) object, fieldId);
            case 6 :
                return onChangeSubtitle((TextModel) object, fieldId);
            case 7 :
                return onChangeViewModel((LoginView) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with viewModel.getAboutButton(), so this marks the caption bit 0x1. Only
     * fieldId 0, a whole-object change, counts; other property ids are ignored.
     */
    private boolean onChangeActionLabel(ButtonViewModel ActionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same whole-object rule as slot 0. Slot 1 holds getRegisterButton(), and bit 0x2 rebinds
     * titleView's text.
     */
    private boolean onChangeActionEnabled(ButtonViewModel ActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getAboutButtonIndicator(). Bit 0x4 re-reads it together with the end drawable
     * taken from it.
     */
    private boolean onChangeActionIcon(ImageSource ActionIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getLogo(); bit 0x8 rebinds iconView.
     */
    private boolean onChangeActionImage(ImageSource ActionImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getLoginButton(); bit 0x10 hands the new state to submitButton.
     */
    private boolean onChangeActionState(ButtonState ActionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getTitle(); bit 0x20 rebinds footerView.
     */
    private boolean onChangeActionDescription(TextModel ActionDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getDescription(); bit 0x40 rebinds subtitleView.
     */
    private boolean onChangeSubtitle(TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the view model itself; bit 0x80 forces every value read from it to be read again.
     */
    private boolean onChangeViewModel(LoginView ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. With a null view model they stay that way, and the views
        // are bound with those empty values.
        Tag viewModelSubtitleEndDrawable = null;
        boolean viewModelIsGone = false;
        ButtonViewModel viewModelCaption = null;
        ImageSource viewModelIcon = null;
        ButtonState viewModelActionState = null;
        TextModel viewModelSubtitle = null;
        TextModel viewModelTitle = null;
        ButtonViewModel viewModelLabel = null;
        ImageSource viewModelCaptionIcon = null;
        LoginView viewModel = this.viewModel;

        // 0x1ff covers all nine bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1. The about button is read again on a full rebind, on a
            // new or changed view model, or on a change in the button itself. Each later mask
            // follows the same pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAboutButton()
                        viewModelCaption = viewModel.getAboutButton();
                    }
                    // Re-registering slot 0 with the value just read keeps its listener on the
                    // current object rather than on one the view model has since replaced.
                    updateRegistration(0, viewModelCaption);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRegisterButton()
                        viewModelLabel = viewModel.getRegisterButton();
                    }
                    updateRegistration(1, viewModelLabel);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAboutButtonIndicator()
                        viewModelCaptionIcon = viewModel.getAboutButtonIndicator();
                    }
                    updateRegistration(2, viewModelCaptionIcon);


                    // The end drawable comes from the indicator's getImageResource(); with no
                    // indicator it stays null.
                    if (viewModelCaptionIcon != null) {
                        // read viewModel.getAboutButtonIndicator().getEndDrawable()
                        viewModelSubtitleEndDrawable = viewModelCaptionIcon.getImageResource();
                    }
            }
            // 0x180 has no bit of its own, because isHidden() is not observed separately.
            // Visibility refreshes only on a full rebind or a view model change, and safeUnbox
            // turns a null result into false.
            if ((dirtyFlags &0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHidden()
                        viewModelIsGone = safeUnbox(viewModel.isHidden());
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLogo()
                        viewModelIcon = viewModel.getLogo();
                    }
                    updateRegistration(3, viewModelIcon);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoginButton()
                        viewModelActionState = viewModel.getLoginButton();
                    }
                    updateRegistration(4, viewModelActionState);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(5, viewModelTitle);
            }
            // getDescription() is kept in viewModelSubtitle, watched in slot 6 and bound to
            // subtitleView.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelSubtitle = viewModel.getDescription();
                    }
                    updateRegistration(6, viewModelSubtitle);
            }
        }

        // This styling depends on no data: 2 dp elevation and a corner radius of 8 on fixed views.
        // It runs only when bit 0x100 is set, which invalidateAll does.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindings2.bindElevationDp(this.submitButton, 2.0f);
            ViewExtensions.setCornerRadius(this.submitButton, 8);
            ViewExtensions.setCornerRadius(this.mboundView6, 8);
            ViewBindings2.bindElevationDp(this.titleView, 2.0f);
            ViewExtensions.setCornerRadius(this.titleView, 8);
        }
        // View updates come after all reads, each behind the same mask that guarded its read, so a
        // view is touched only when its value may have changed.
        if ((dirtyFlags & 0x190L) != 0) {

            this.submitButton.setViewModel(viewModelActionState);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            BindingAdapters.bindImageInside(this.iconView, viewModelIcon, null);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindings2.bindVisibility(this.mboundView0, viewModelIsGone);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // mboundView6 takes both the indicator drawable (mask 0x184) and the about-button text
            // (mask 0x181); the two refresh independently.
            ViewBindings2.bindEndDrawable(this.mboundView6, viewModelSubtitleEndDrawable);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            BindingAdapters.bindButtonText(this.mboundView6, viewModelCaption);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // titleView shows the register button through the same text adapter used for
            // mboundView6.
            BindingAdapters.bindButtonText(this.titleView, viewModelLabel);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingAdapters.bindLabel(this.subtitleView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            BindingAdapters.bindLabel(this.footerView, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAboutButton()
        flag 1 (0x2L): viewModel.getRegisterButton()
        flag 2 (0x4L): viewModel.getAboutButtonIndicator()
        flag 3 (0x8L): viewModel.getLogo()
        flag 4 (0x10L): viewModel.getLoginButton()
        flag 5 (0x20L): viewModel.getTitle()
        flag 6 (0x40L): viewModel.getDescription()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}

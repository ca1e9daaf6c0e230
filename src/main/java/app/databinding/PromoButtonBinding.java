/*
 * Binds a PromoCard to a card with an icon, three text views and a loading action button.
 * setRowModel stores the card in mViewModel and registers it in slot 5. As executeBindings reads
 * the card's submit button, title, description, action button and icon, it registers them in slots
 * 0 to 4, and each slot has its own dirty bit. executeBindings snapshots and clears the bits and
 * reads only the parts whose masks match. It dims either button to 0.4 alpha when disabled, sets
 * root visibility from the card, and applies elevation and ripple styling only on a full
 * invalidate.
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

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.PromoCard;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

import com.dordetro.app.common.view.LoadingButton;

public class PromoButtonBinding extends CaptionRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;

    
    private final ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;

    public PromoButtonBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private PromoButtonBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Six observed local fields; the fifth view argument is passed as null, and the other
        // views come from binding slots 1 to 5.
        super(bindingComponent, root, 6
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (LoadingButton) bindings[4]
            , (TextView) bindings[5]
            , null
            , (TextView) bindings[2]
            );
        this.headerText.setTag(null);
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 =
                (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set; every mask in executeBindings includes it, so a full
                // invalidate refreshes every view and the static styling.
                mDirtyFlags = 0x40L;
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
        // Id 5 is the only accepted variable; any other id returns false, and a value of another
        // type fails the cast.
        if (5 == variableId) {
            setRowModel((PromoCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(PromoCard RowModel) {
        // Slot 5 listens to the card itself; a later change from it comes back through
        // onCardModelChanged as 0x20.
        updateRegistration(5, RowModel);
        this.mViewModel = RowModel;
        synchronized(this) {
            // 0x20 is part of every per-part mask (0x61, 0x62, 0x64, 0x68, 0x70, 0x60), so a new
            // card rereads every part.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to handler: 0 submit button state, 1 title, 2 description, 3 action button model, 4
        // icon, 5 the card.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ButtonState) object, fieldId);
            case 1 :
                return onTitleChanged((TextModel) object, fieldId);
            case 2 :
                return onDescriptionChanged((TextModel) object, fieldId);
            case 3 :
                return onButtonStateChanged((ButtonViewModel) object, fieldId);
            case 4 :
                return onIconChanged((ImageSource) object, fieldId);
            case 5 :
                return onCardModelChanged((PromoCard) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ButtonState ViewModel, int fieldId) {
        // Only field id 0 sets the bit; other property ids return false and cause no rebind, and
        // the same holds for each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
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
    private boolean onButtonStateChanged(ButtonViewModel ButtonViewModel, int fieldId) {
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
    private boolean onCardModelChanged(PromoCard CardModel, int fieldId) {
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
        // Copy and clear under the lock, so a change during this pass sets new bits and gets
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoCard cardModel = this.mViewModel;
        float buttonButtonEnabledAlpha = 0.0f;
        boolean buttonButtonEnabled = false;
        ButtonState viewModel = null;
        boolean submitButtonEnabled = false;
        boolean cardModelIsVisible = false;
        ButtonViewModel buttonButton = null;
        ImageSource icon = null;
        TextModel description = null;
        TextModel title = null;
        float submitButtonEnabledAlpha = 0.0f;

        // 0x7f covers bits 0 to 6, so any pending change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means a submit-button change, a new card or a full invalidate. For example, a
            // title callback leaves only 0x2 set, which matches 0x62 but not 0x61, so the submit
            // button is neither reread nor rebound.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (cardModel != null) {
                        // read cardModel.submitButton
                        viewModel = cardModel.getSubmitButton();
                    }
                // Slot 0 now follows the submit button just read (null when there is no card); the
                // safeUnbox below turns a missing button or a null enabled value into false, which
                // gives 0.4 alpha.
                updateRegistration(0, viewModel);


                // read viewModel.enabled
                submitButtonEnabled = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isEnabled() : null);
            if((dirtyFlags & 0x61L) != 0) {
                if(submitButtonEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read submitButtonEnabled ? 1.0f : 0.4f
                submitButtonEnabledAlpha = ((submitButtonEnabled) ? (1.0f) : (0.4f));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (cardModel != null) {
                        // read cardModel.title
                        title = cardModel.getTitle();
                    }
                updateRegistration(1, title);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (cardModel != null) {
                        // read cardModel.description
                        description = cardModel.getDescription();
                    }
                updateRegistration(2, description);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (cardModel != null) {
                        // read cardModel.button
                        buttonButton = cardModel.getActionButton();
                    }
                // The same pattern applies to the action button in slot 3: a null card, button or
                // enabled value yields false and alpha 0.4.
                updateRegistration(3, buttonButton);


                // read buttonButton.enabled
                buttonButtonEnabled = ViewDataBinding.safeUnbox(buttonButton != null ? buttonButton.isEnabled() : null);
            if((dirtyFlags & 0x68L) != 0) {
                if(buttonButtonEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read buttonButtonEnabled ? 1.0f : 0.4f
                buttonButtonEnabledAlpha = ((buttonButtonEnabled) ? (1.0f) : (0.4f));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (cardModel != null) {
                        // read cardModel.icon
                        icon = cardModel.getIcon();
                    }
                updateRegistration(4, icon);
            }
            // The visibility value is whatever isHidden() returns, read without a registration
            // slot, so it is refreshed only on a new card or a full invalidate; a null card or
            // null result unboxes to false.
            if ((dirtyFlags & 0x60L) != 0) {

                    // read cardModel.isVisible
                    cardModelIsVisible = ViewDataBinding.safeUnbox(cardModel != null ? cardModel.isHidden() : null);
            }
        }
        // Description goes to headerText, title to footerText, and the action button model's text
        // and alpha to bodyText.
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdapters.bindLabel(this.headerText, description);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            BindingAdapters.bindImageInside(this.iconView, icon, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // View.setAlpha exists from API level 11, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(submitButtonEnabledAlpha);
            }
            // The LoadingButton receives the whole ButtonState, null included.
            this.actionButton.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Static styling runs only on the full-invalidate bit: 2dp elevation on the action
            // button, and dimension-based elevation plus a ripple on bodyText.
            ViewBindings2.bindElevationDp(this.actionButton, 2.0f);
            ViewBindings2.bindElevation(this.bodyText, this.bodyText.getResources().getDimension(ResourceIdGroupTwo.buttonElevation));
            ViewExtensions.setRippleBackground(this.bodyText, getColorFromResource(this.bodyText, ResourceIdGroupOne.promoRippleColor), null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Mask 0x60 means a new card or a full invalidate.
            ViewBindings2.bindVisibility(this.mboundView0, cardModelIsVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.bodyText.setAlpha(buttonButtonEnabledAlpha);
            }
            BindingAdapters.bindButtonText(this.bodyText, buttonButton);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.bindLabel(this.footerText, title);
        }
    }

    /* flag mapping
        flag 0 (0x1L): cardModel.submitButton
        flag 1 (0x2L): cardModel.title
        flag 2 (0x4L): cardModel.description
        flag 3 (0x8L): cardModel.button
        flag 4 (0x10L): cardModel.icon
        flag 5 (0x20L): cardModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): cardModel.button.enabled == false
        flag 8 (0x100L): cardModel.button.enabled == true
        flag 9 (0x200L): cardModel.submitButton.enabled == false
        flag 10 (0x400L): cardModel.submitButton.enabled == true
    flag mapping end*/
}

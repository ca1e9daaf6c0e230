/*
 * Binds a ContentCard to a dialog layout made of text views and one image. The card's action,
 * primary and secondary buttons, its content, title and image are each read from the card,
 * observed in their own slot and pushed through BindingAdapters into a fixed view. setViewModel
 * and each observed child set one dirty bit. executeBindings copies and clears the bits under the
 * lock, then refreshes only the views whose own bit, the card's bit or the full-rebind bit is set.
 * Fixed styling such as elevation, corner radius and ripple colours is applied only on a full
 * rebind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.indicator.ButtonViewModel;
import app.model.ContentCard;
import res.Colors;
import res.Dimens;
import res.Ids;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class Club1909LoginDialogFragmentBinding extends DetailFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIdMap;
    static {
        // The scroll view and background view ids are mapped to binding indices 8 and 9, so
        // mapBindings places them there even though executeBindings never touches them.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(Ids.scroll_view, 8);
        sViewIdMap.put(Ids.background_view, 9);
    }
    // One bit per observed field, 0x80 requests a full rebind
    private long mDirtyFlags = -1;
    private final android.widget.FrameLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public Club1909LoginDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Ten binding entries: 0 and 1 are the root FrameLayout and the ConstraintLayout kept
        // here, and the rest are handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIdMap));
    }
    private Club1909LoginDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observation slots, one per case in onFieldChange.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once its reference has been stored.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.priceText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass apply both the styling block and every card
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (5 == variableId) {
            setViewModel((ContentCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ContentCard ViewModel) {
        // Slot 6 now observes the new card; a change on the card sets 0x40, the same bit this
        // setter sets.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slot n sets bit 1<<n, from 0x1 for the action button up to 0x40 for the card. Only fieldId 0
     * is acted on; any other id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeLoadingState((ImageSource) object, fieldId);
            case 2 :
                return onChangeCaption((ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeFooterText((TextModel) object, fieldId);
            case 4 :
                return onChangeSubtitleText((ButtonViewModel) object, fieldId);
            case 5 :
                return onChangeBody((TextModel) object, fieldId);
            case 6 :
                return onChangeArticle((ContentCard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleText(ButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaption(ButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the card's getContent value, which executeBindings shows in subtitleText.
     */
    private boolean onChangeFooterText(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(ButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the card's getTitle value, which is shown in footerText.
     */
    private boolean onChangeBody(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArticle(ContentCard ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared inside the lock, so changes that arrive during this
     * pass set fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonViewModel viewModelTitleText = null;
        TextModel viewModelFooterText = null;
        ImageSource viewModelImage = null;
        ButtonViewModel viewModelPrimaryButton = null;
        ContentCard mViewModel = this.mViewModel;
        TextModel viewModelBody = null;
        ButtonViewModel viewModelCaption = null;

        // 0xff covers all eight bits; when none is set, nothing is read and no view changes.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the action button bit 0x1 plus the card bit 0x40 and the full-rebind bit
            // 0x80. For example, after setViewModel only 0x40 is set, and since every mask below
            // includes 0x40, all six child reads run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.tertiaryButton
                        viewModelTitleText = mViewModel.getActionButton();
                    }
                    // Re-registering slot 0 moves observation to the button now returned, or to
                    // nothing when the card is null.
                    updateRegistration(0, viewModelTitleText);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.image
                        viewModelImage = mViewModel.getImage();
                    }
                    updateRegistration(1, viewModelImage);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.primaryButton
                        viewModelPrimaryButton = mViewModel.getPrimaryButton();
                    }
                    updateRegistration(2, viewModelPrimaryButton);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.content
                        viewModelBody = mViewModel.getContent();
                    }
                    updateRegistration(3, viewModelBody);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.secondaryButton
                        viewModelCaption = mViewModel.getSecondaryButton();
                    }
                    updateRegistration(4, viewModelCaption);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.title
                        viewModelFooterText = mViewModel.getTitle();
                    }
                    updateRegistration(5, viewModelFooterText);
            }
        }
        // The primary button's text goes to titleText, while the action button's text (mask 0xc1
        // below) goes to priceText.
        if ((dirtyFlags & 0xc4L) != 0) {
                BindingAdapters.bindButtonText(this.titleText, viewModelPrimaryButton);
        }
        // This block runs only when 0x80 is set. titleText gets a ripple in text_primary;
        // descriptionText and priceText get menu elevation, corner radius 6 and a white_75 ripple;
        // the ConstraintLayout gets menu elevation. A change on the card alone does not repeat
        // these calls.
        if ((dirtyFlags & 0x80L) != 0) {
                ViewExtensions.setRippleBackground(this.titleText, ViewDataBinding.getColorFromResource(this.titleText, Colors.text_primary), null);
                ViewBindings2.bindElevation(this.descriptionText, descriptionText.getResources().getDimension(Dimens.menu_elevation));
                ViewExtensions.setCornerRadius(this.descriptionText, 6);
                ViewExtensions.setRippleBackground(this.descriptionText, ViewDataBinding.getColorFromResource(this.descriptionText, Colors.white_75), null);
                ViewBindings2.bindElevation(this.mboundView1, mboundView1.getResources().getDimension(Dimens.menu_elevation));
                ViewBindings2.bindElevation(this.priceText, priceText.getResources().getDimension(Dimens.menu_elevation));
                ViewExtensions.setCornerRadius(this.priceText, 6);
                ViewExtensions.setRippleBackground(this.priceText, ViewDataBinding.getColorFromResource(this.priceText, Colors.white_75), null);
        }
        // The content text is bound as a label into subtitleText.
        if ((dirtyFlags & 0xc8L) != 0) {
                BindingAdapters.bindLabel(this.subtitleText, viewModelBody);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                BindingAdapters.bindButtonText(this.descriptionText, viewModelCaption);
        }
        // A change of the image source (0x2) or of the card reloads imageView.
        if ((dirtyFlags & 0xc2L) != 0) {
                BindingAdapters.bindImageInside(this.imageView, viewModelImage, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                BindingAdapters.bindButtonText(this.priceText, viewModelTitleText);
        }
        // The title text goes into footerText, driven by its own bit 0x20.
        if ((dirtyFlags & 0xe0L) != 0) {
                BindingAdapters.bindLabel(this.footerText, viewModelFooterText);
        }
    }
}

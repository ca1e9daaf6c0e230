/*
 * Binds an EventCardContent to a card with an image, a description text and an action button whose
 * tap makes the whole container clickable. Setters and change callbacks mark bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings takes and clears those bits,
 * re-reads only the parts of the view model they cover, moves listeners to the current sub-objects
 * and updates the matching views. The number passed to updateRegistration for each sub-object must
 * match its case in onFieldChange.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.Action;
import app.binding.BindingAdapters;
import app.button.ImageSource;
import app.eventcard.EventCardContent;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.AppResources;
import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;

public class ImageCardBinding3 extends ProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The overlay view has no binding expression, so it is found by its id and placed in slot 4 of
     * the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.overlay, 4);
    }

    public ImageCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The five slots hold the four bound views plus the overlay.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 3 goes to title, slot 1 to avatar, slot 0 to container, slot 4 to overlay and slot
        // 2 to subtitle; only the four bound views have their tags cleared.
        super(bindingComponent, view, 4
            , (TextView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[4]
            , (TextView) bindings[2]
        );
        this.title.setTag(null);
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which every mask below includes, so the next pass rebinds all views and
     * also applies the fixed elevation and ripple colour.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Accepts only variable id 5, as an EventCardContent; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((EventCardContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the content as local field 2, stores it in mViewModel, marks bit 0x4 and schedules
     * a rebind; 0x4 lies in all three content masks.
     */
    public void setViewModel(@Nullable EventCardContent ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Local field 0 is the description, 1 the image, 2 the content and 3 the action button,
     * matching the updateRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TextModel) object, fieldId);
            case 1 :
                return onImageChanged((ImageSource) object, fieldId);
            case 2 :
                return onItemChanged((EventCardContent) object, fieldId);
            case 3 :
                return onActionChanged((ButtonViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Handles local field 0, which holds the description, and sets bit 0x1 only on field id 0.
     */
    private boolean onTitleChanged(TextModel Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A change to the image sets bit 0x2.
     */
    private boolean onImageChanged(ImageSource Image, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A change to the content itself sets bit 0x4.
     */
    private boolean onItemChanged(EventCardContent ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A change to the action button sets bit 0x8.
     */
    private boolean onActionChanged(ButtonViewModel ActionButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits in the same locked step lets changes made during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contentDescription = null;
        Action tap = null;
        ImageSource image = null;
        EventCardContent viewModel = this.mViewModel;
        ButtonViewModel actionButton = null;
        // viewModel.getDescription()
        TextModel description = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is bit 0 (description), bit 2 (content) and bit 4 (full rebind).
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        description = viewModel.getDescription();
                    }
                updateRegistration(0, description);
            }
            // 0x16 is bit 1 (image), bit 2 and bit 4; the image name also serves as the avatar's
            // content description and stays null when there is no image.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImage()
                        image = viewModel.getImage();
                    }
                updateRegistration(1, image);


                if (image != null) {
                    // read viewModel.getImage().getImageName()
                    contentDescription = image.getImageName();
                }
            }
            // 0x1c is bit 3 (action button), bit 2 and bit 4; the tap action is read from the
            // button, so a null button leaves tap null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActionButton()
                        actionButton = viewModel.getActionButton();
                    }
                updateRegistration(3, actionButton);


                if (actionButton != null) {
                    // read viewModel.getActionButton().getTap()
                    tap = actionButton.getTap();
                }
            }
        }
        // The elevation and the action-colour ripple on title depend only on resources, so they
        // are applied only on the full-rebind bit.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings2.bindElevation(this.title, this.title.getResources().getDimension(AppResources.ResourceIdGroupTwo.buttonElevation));
            int actionColor = ViewDataBinding.getColorFromResource(this.title, AppResources.ResourceIdGroupOne.actionButtonColor);
            ListBindingAdapters.setRippleBackground(this.title, actionColor, null);
        }
        // The title view shows the action button's text, while the tap is attached to the whole
        // container.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindButtonText(this.title, actionButton);
            ViewBindings2.bindClick(this.container, tap);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // setContentDescription is called only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.avatar.setContentDescription(contentDescription);
            }
            BindingAdapters.bindImageInside(this.avatar, image, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.bindLabel(this.subtitle, description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.actionButton
        flag 4 (0x10L): null
    flag mapping end*/
}

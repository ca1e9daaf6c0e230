/*
 * Binds a HasBackButton view model to a card made of a text label, an icon and a message text.
 * setViewModel registers the view model in slot 2. executeBindings reads its back button, message
 * and image, registers them in slots 0, 1 and 3, and binds them to the label text, the message
 * text and the icon. The label's elevation and ripple background come from resources and are
 * applied only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewExtensions;

/**
 * Binds a HasBackButton to a message card: labelView text, iconView and message label. Slots 0 to 3 map
 * to bits 0x1 to 0x8, and 0x10 forces a full rebind.
 */
public class PredictorMessageBinding extends ItemStatBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout cardView0;

    // one dirty bit per observed field; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public PredictorMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Maps four views, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PredictorMessageBinding(DataBindingComponent BINDING_COMPONENT, View root, Object[] bindings) {
        // bindings[3] is the labelView, [1] the iconView and [2] the message view. The order must follow
        // the superclass parameters.
        super(BINDING_COMPONENT, root, 4
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.cardView0 = (ConstraintLayout) bindings[0];
        this.cardView0.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone triggers the fixed labelView styling in executeBindings, so it must be set
            // on construction and on invalidateAll.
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false and the object is ignored.
        if (5 == variableId) {
            setViewModel((app.model.HasBackButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.model.HasBackButton ViewModel) {
        // Moves the slot 2 listener to the new object, so only its changes set bit 0x4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler returns false for any field id other than 0, so only field id 0 changes set
        // a bit and lead to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((app.indicator.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeMessage((app.model.state.TextModel) object, fieldId);
            case 2 :
                return onChangeItem((app.model.HasBackButton) object, fieldId);
            case 3 :
                return onChangeImage((app.button.ImageSource) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(app.indicator.ButtonViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(app.model.state.TextModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(app.model.HasBackButton viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(app.button.ImageSource viewModel, int fieldId) {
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
            // Clearing under the lock means a change that arrives during this pass sets new bits
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        app.button.ImageSource viewModelBackButtonImage = null;
        app.model.HasBackButton viewModel = this.viewModel;
        app.model.state.TextModel viewModelMessage = null;
        app.indicator.ButtonViewModel viewModelBackButton = null;

        // 0x1f covers all four slots and the full bit, so any dirty bit enters the reads.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 is full 0x10, view model 0x4 and back labelView 0x1.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backButton
                        viewModelBackButton = viewModel.getBackButton();
                    }
                // Follows the current back labelView, or drops slot 0 when the view model or the
                // labelView is null.
                updateRegistration(0, viewModelBackButton);
            }

            // 0x16 is full 0x10, view model 0x4 and message slot 1 0x2. A lone message change
            // gives 0x2, which rebinds only the message text.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                updateRegistration(1, viewModelMessage);
            }

            // 0x1c is full 0x10, view model 0x4 and image slot 3 0x8.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelBackButtonImage = viewModel.getImage();
                    }
                // A null view model leaves the image null, which drops slot 3 and passes null to
                // the icon binder.
                updateRegistration(3, viewModelBackButtonImage);
            }
        }
        // Elevation and ripple depend only on resources, so they run just on a full rebind and not
        // on view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            app.ui.binding.ViewBindings2.bindElevation(this.labelView, this.labelView.getResources().getDimension(app.resources.DimenIds.button_elevation));
            ViewExtensions.setRippleBackground(this.labelView, getColorFromResource(this.labelView, app.resources.ColorIds.button_ripple), null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null back button is passed through, so the label text binder receives null when
            // the view model is missing.
            app.binding.BindingAdapters.bindButtonText(this.labelView, viewModelBackButton);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.binding.BindingAdapters.bindImageInside(this.iconView, viewModelBackButtonImage, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The message text is bound from the value read under the same 0x16 mask, or from null
            // when the view model is missing.
            app.binding.BindingAdapters.bindLabel(this.valueView, viewModelMessage);
        }
    }
}

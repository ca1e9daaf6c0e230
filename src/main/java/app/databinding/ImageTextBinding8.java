/*
 * Binds an ErrorState2 model onto a layout made of an icon, a title text, a subtitle label and the
 * root container. The model is observed as local field 3, and its retry button, message and image
 * as fields 0 to 2; their handlers set bits 0x8, 0x1, 0x2 and 0x4, and invalidateAll sets 0x10.
 * executeBindings re-reads the dirty parts of the model, registers for each object it reads, then
 * writes them to the views. Elevation and the ripple background are applied only on a full
 * refresh.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class ImageTextBinding8 extends TitledImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout container;
    // dirty flag
    private long dirtyFlags = -1;

    public ImageTextBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout kept by this class; slots 1 to 3 are passed to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is included in every mask in executeBindings, so a full refresh runs every
            // branch.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.button.ErrorState2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.button.ErrorState2 viewModel) {
        // Local field 3 is the model; registering it lets whole-object notifications from it reach
        // onViewModelChanged.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every model-derived mask (0x19, 0x18, 0x1a, 0x1c), so a new model re-reads
            // all of its parts.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSubtitleChanged((ButtonViewModel) object, fieldId);
            case 1 :
                return onMessageChanged((TextModel) object, fieldId);
            case 2 :
                return onImageChanged((ImageSource) object, fieldId);
            case 3 :
                return onViewModelChanged((ErrorState2) object, fieldId);
        }
        return false;
    }
    private boolean onSubtitleChanged(ButtonViewModel Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMessageChanged(TextModel Message, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onImageChanged(ImageSource Image, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(ErrorState2 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.button.ErrorState2 viewModel = this.mViewModel;
        app.indicator.ButtonViewModel subtitle = null;
        // The primitive defaults to false, which is the value used when no model is set.
        boolean viewModelVisible = false;
        app.model.state.TextModel message = null;
        Boolean viewModelIsVisible = null;
        app.button.ImageSource image = null;

        // Example: the retry button notifies, setting 0x1; 0x1 & 0x19 is nonzero so the button
        // text is rebound, while 0x1 & 0x18 is zero and visibility is left alone.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.retryButton
                    subtitle = viewModel.getRetryButton();
                }
                updateRegistration(0, subtitle);
        }
        // Visibility has no bit of its own and is read only when 0x8 or 0x10 is set: a new model,
        // a whole-model notification or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelIsVisible = viewModel.isHidden();
                }

                // safeUnbox turns a null Boolean, as when the model is null, into false.
                viewModelVisible = ViewDataBinding.safeUnbox(viewModelIsVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    message = viewModel.getMessage();
                }
                updateRegistration(1, message);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    image = viewModel.getImage();
                }
                updateRegistration(2, image);
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // The cardElevation dimension and a ripple background tinted with the overground color
            // do not depend on the model, so they are applied only on a full refresh.
            ViewBindings2.bindElevation(this.title, this.title.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
            ViewExtensions.setRippleBackground(this.title, ViewDataBinding.getColorFromResource(this.title, ResourceIdGroupOne.overground), null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The retry button's text goes into the title view.
            BindingAdapters.bindButtonText(this.title, subtitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.bindImageInside(this.icon, image, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The container's visibility follows the unboxed value read above.
            ViewBindings2.bindVisibility(this.container, viewModelVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.bindLabel(this.subtitle, message);
        }
    }
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): message
        flag 2 (0x4L): image
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

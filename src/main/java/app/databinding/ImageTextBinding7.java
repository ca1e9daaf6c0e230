/*
 * Binds a three-view layout to a QuestionStyles model: a frame holding a text view and an image
 * view. The text gets the model's style and the image shows the model's special icon. Local field
 * 1 is the model (bit 0x2), local field 0 is the icon as a nested observable (bit 0x1), and bit
 * 0x4 means a full rebind. executeBindings recomputes and rebinds only what the set bits reach.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.button2.QuestionStyles;
import app.binding.QuestionStyleBindings;

public class ImageTextBinding7 extends InflatableBinding {

    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private final FrameLayout frame;
    private final TextView text;
    private final ImageView image;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public ImageTextBinding7(DataBindingComponent bindingComponent, View root) {
        // Three views are collected: index 0 is the frame, 1 is the text and 2 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    private ImageTextBinding7(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 2
        );

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the icon and local field 1 is the model; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onImageChanged((ImageSource) object, fieldId);
            case 1 :
                return onDetailChanged((QuestionStyles) object, fieldId);
        }
        return false;
    }
    private boolean onImageChanged(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailChanged(QuestionStyles ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageSource icon = null;
        QuestionStyles viewModel = this.viewModel;
        // 0x7 covers every bit, so the icon is re-read on any change, including an icon-only
        // notification with flags 0x1.
        long imageFlags = dirtyFlags & 0x7L;

        if (imageFlags != 0) {

                    if(viewModel != null) {
                        icon = viewModel.getSpecialIcon();
                    }
                    // Runs even when the model is null, so the listener on the previous icon is
                    // dropped.
                    updateRegistration(0, icon);
        }

            // Mask 0x6 skips the text when only the icon notified: 0x1 & 0x6 is 0, so the text
            // keeps its style and only the image below is rebound.
            if ((dirtyFlags & 0x6L) != 0) {
                QuestionStyleBindings.bindQuestionStyle(this.text, viewModel);

            }
        if (imageFlags != 0) {
                // Uses the same mask as the icon read above, so the image always receives the
                // value just computed, null for a null model.
                BindingAdapters.bindImageInside(this.image, icon, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (5 == variableId) {
                    setViewModel((QuestionStyles) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
        @Override
        public void setViewModel(@Nullable QuestionStyles ViewModel) {
        // Registering the new model as local field 1 routes its whole-object changes to
        // onDetailChanged, which sets the same 0x2 bit as this setter.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that variable id 5 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

/*
 * Binds an EventViewModel's header image into an ImageView inside a root ConstraintLayout. The
 * view model sits in observable slot 0 (bit 0x1), the ImageSource read from it sits in slot 1 (bit
 * 0x2), and 0x4 marks a full bind. setViewModel or a change callback sets a bit and requests a
 * rebind. executeBindings then takes the bits under the lock, reads the header image again,
 * re-points slot 1 at it and passes it to BindingAdapters.bindImageInside. Every bit falls under
 * the single mask 0x7, so any change repeats the whole read and bind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import event.EventViewModel;

public class ImageButtonBinding extends AvatarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    public ImageButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two views: index 0 is the root layout and index 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass with the full-bind bit, so the image is bound once at creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing all bits with 0x4 is enough, since 0x4 alone satisfies the only mask,
                // 0x7.
                mDirtyFlags = 0x4L;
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
        // Only id 5 is accepted; other ids return false, and a value that is not an EventViewModel
        // fails the cast.
        if (5 == variableId) {
            setViewModel((EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EventViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((EventViewModel) object, fieldId);
            case 1 :
                return onChangeState((ImageSource) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(EventViewModel ViewModel, int fieldId) {
        // Only field id 0 marks a change; any other property id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(ImageSource ImageSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The bits are copied and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        EventViewModel viewModel = this.mViewModel;
        ImageSource viewModelGetHeaderImage = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelGetHeaderImage = viewModel.getHeaderImage();
                }
                // With a null view model the image is null, so slot 1 stops observing and
                // bindImageInside receives null.
                updateRegistration(1, viewModelGetHeaderImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.bindImageInside(this.imageView, viewModelGetHeaderImage, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

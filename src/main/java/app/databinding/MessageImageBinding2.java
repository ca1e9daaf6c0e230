/*
 * Binds an ErrorState2 to a row with an icon and a title inside a ConstraintLayout. setViewModel
 * and the observer callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, re-reads just the parts of the model they cover, moves the
 * observers onto the new message and image objects, and pushes the results into the views. Bit 1
 * tracks the message, 2 the view model, 4 the image and 8 a full rebind.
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

import app.button.ErrorState2;
import app.button.ImageSource;
import res.R;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class MessageImageBinding2 extends ListItemBinding7 {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * After construction every read and write happens inside synchronized (this), so a bit set by
     * a callback lands either before executeBindings copies the flags or after it clears them.
     */
    private long dirtyFlags;

    public MessageImageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views: index 0 the root ConstraintLayout, 1 the icon,
        // 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
    }

    private MessageImageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[2]);
        dirtyFlags = -1L;
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeImage(ImageSource object, int fieldId) {
        // Only field id 0 sets the bit and returns true; any other id returns false and leaves the
        // flags alone, and the other two onChange methods follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ErrorState2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean visible = false;
        TextModel txt = null;
        ImageSource photo = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorState2 error = this.viewModel;
        // Each mask is a field bit plus 2 (new view model) and 8 (full rebind). For example, a
        // message change sets only bit 1, so flags 1 pass mask 11 but not 10 or 14, and only the
        // title is rebound.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 10) != 0) {
                visible = safeUnbox(error != null ? error.isHidden() : null);
            }
            if ((dirtyFlags & 11) != 0) {
                txt = error != null ? error.getMessage() : null;
                // Moves observer slot 0 onto txt, so later changes to this TextModel reach
                // onFieldChange with index 0.
                updateRegistration(0, txt);
            }
            if ((dirtyFlags & 14) != 0) {
                photo = error != null ? error.getImage() : null;
                updateRegistration(2, photo);
            }
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.bindImageInside(this.iconView, photo, null);
        }
        if ((dirtyFlags & 10) != 0) {
            ViewBindings2.bindVisibility(this.rootLayout, visible);
        }
        // Runs only on a full rebind. It reads R.dimen.cornerRadius in pixels from the root's
        // resources and passes that value as the elevation.
        if ((dirtyFlags & 8) != 0) {
            View view = this.rootLayout;
            ViewBindings2.bindElevation(view, view.getResources().getDimension(R.dimen.cornerRadius));
        }
        if ((dirtyFlags & 11) != 0) {
            BindingAdapters.bindLabel(this.titleView, txt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 8 passes every mask in executeBindings and so
            // covers any pending field bits.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ErrorState2 viewModel) {
        // Slot 1 observes the view model itself, so its own notifications set bit 2 through
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeMessage((TextModel) object, fieldId);
            case 1:
                return onChangeViewModel((ErrorState2) object, fieldId);
            case 2:
                return onChangeImage((ImageSource) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((ErrorState2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

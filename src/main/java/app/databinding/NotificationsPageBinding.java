/*
 * Binds a page of three image views and one included layout to a PlayerScreenModel. setViewModel
 * and the change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits, re-reads only the images whose bits are set, re-registers
 * observers on them and pushes them into the views. The included errorView gets the same view
 * model and is invalidated, checked for pending work and executed together with this binding.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.card.PlayerScreenModel;
import app.resources.ResourceIdTable;

public class NotificationsPageBinding extends ThreeImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    // One bit per observed field; the highest bit requests the initial full bind.
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the root, slot 0, includes one layout whose binding is placed in slot 4 of
        // the five-slot array; that slot becomes errorView.
        sIncludes.setIncludes(0, new String[]{"onboarding_notifications_page_content"}, new int[]{4}, new int[]{ResourceIdTable.onboarding_notifications_page_content});
    }

    public NotificationsPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the image views and slot 4 is the included binding; the 5 passed to
        // super is the number of observed local fields, one per case in onFieldChange.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ScoreBinding3) bindings[4]);
        this.mDirtyFlags = -1;
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.errorView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes errorView's
        // own views.
        this.errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in errorView counts as pending here, so a caller waiting on this binding
        // also waits for the included layout.
        return this.errorView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is handled; any other id returns false so the caller knows nothing
        // was applied.
        if (5 != variableId) {
            return false;
        }
        setViewModel((PlayerScreenModel) variable);
        return true;
    }

    public void setViewModel(PlayerScreenModel ViewModel) {
        // Registering the model as local field 2 sends its later change notifications through
        // onFieldChange case 2, which sets the same bit 4 as this method.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields map to dirty bits: 0 to 1, 1 to 2, 2 to 4, 3 to 8 and 4 to 16. Unknown ids
        // return false, meaning nothing was invalidated.
        switch (localFieldId) {
            case 0:
                return onChangeTitleState((ImageSource) object, fieldId);
            case 1:
                return onChangeSubtitleState((ImageSource) object, fieldId);
            case 2:
                return onChangeViewModel((PlayerScreenModel) object, fieldId);
            case 3:
                return onChangeIconState((ImageSource) object, fieldId);
            case 4:
                return onChangeIncludedBinding((ScoreBinding3) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleState(ImageSource TitleState, int fieldId) {
        // Only field id 0 marks the object dirty; any other id returns false and leaves the flags
        // alone. The handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitleState(ImageSource SubtitleState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(PlayerScreenModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIconState(ImageSource IconState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeIncludedBinding(ScoreBinding3 IncludedBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ImageSource playerImage;
        ImageSource logoImage;
        ImageSource backgroundImage;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives while the views
            // are being set marks bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlayerScreenModel viewModel = this.mViewModel;
        // Mask 47 is every bit except 16, so a change reported only by the included binding reads
        // nothing from the view model.
        if ((47 & dirtyFlags) != 0) {
            // Each image is re-read when its own bit, the model bit 4 or the full-bind bit 32 is
            // set: 37 is 32|4|1, 38 is 32|4|2 and 44 is 32|8|4. Registering the fetched object
            // moves the observer to the current image.
            if ((dirtyFlags & 37) != 0) {
                playerImage = viewModel != null ? viewModel.getPlayerImage() : null;
                updateRegistration(0, playerImage);
            } else {
                playerImage = null;
            }
            if ((38 & dirtyFlags) != 0) {
                logoImage = viewModel != null ? viewModel.getCentreBellLogo() : null;
                updateRegistration(1, logoImage);
            } else {
                logoImage = null;
            }
            if ((dirtyFlags & 44) != 0) {
                backgroundImage = viewModel != null ? viewModel.getBackgroundImage() : null;
                updateRegistration(3, backgroundImage);
            } else {
                backgroundImage = null;
            }
        } else {
            playerImage = null;
            logoImage = null;
            backgroundImage = null;
        }
        // Example: a change on field 0 alone gives flags 1, so only the 37 test passes.
        // secondImage is rebound, and firstImage and thirdImage keep their content even though
        // their locals are null.
        if ((38 & dirtyFlags) != 0) {
            BindingAdapters.bindImageInside(this.firstImage, logoImage, null);
        }
        if ((37 & dirtyFlags) != 0) {
            BindingAdapters.bindImageInside(this.secondImage, playerImage, null);
        }
        if ((44 & dirtyFlags) != 0) {
            BindingAdapters.bindImageInside(this.thirdImage, backgroundImage, null);
        }
        // Mask 36 is 32|4, so errorView receives the model only on a full bind or when the model
        // itself changes.
        if ((dirtyFlags & 36) != 0) {
            this.errorView.setViewModel(viewModel);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.errorView);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }
}

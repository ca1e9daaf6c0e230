/*
 * Binds a PlayerScreenModel to a layout with three ImageViews and an included page-content layout,
 * whose ScoreBinding3 (header) is given the same model. Each image comes from one model getter and
 * is observed in its own slot. Slot 0 holds the player image (bit 1), slot 1 the centre bell logo
 * (bit 2), slot 2 the model (bit 4), slot 3 the background image (bit 8), and slot 4 the included
 * binding (bit 16). Bit 32 marks a full invalidation. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the included binding, and executeBindings ends by running the
 * included binding's pending bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.card.PlayerScreenModel;
import app.resources.Layouts;

public class OnboardingNotificationsBinding extends ImageTripleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table is sized 5, the same as the mapped view count. The layout included under the
        // view at index 0 lands at binding index 4.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"onboarding_notifications_page_content"}, new int[]{4}, new int[]{Layouts.onboarding_notifications_page_content});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public OnboardingNotificationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root at 0, the three images at 1 to 3, and the included
        // binding at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnboardingNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ScoreBinding3) bindings[4]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone; the masks 37, 38, 44 and 36 in executeBindings all include it.
            this.mDirtyFlags = 32L;
        }
        // The included binding is invalidated too, so its next pass also binds everything.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChange((ImageSource) object, fieldId);
            case 1:
                return onFirstItemChange((ImageSource) object, fieldId);
            case 2:
                return onViewModelChange((PlayerScreenModel) object, fieldId);
            case 3:
                return onSecondItemChange((ImageSource) object, fieldId);
            case 4:
                return onContentChange((ScoreBinding3) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemChange(ImageSource item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onFirstItemChange(ImageSource firstItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onViewModelChange(PlayerScreenModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onSecondItemChange(ImageSource secondItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onContentChange(ScoreBinding3 content, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PlayerScreenModel viewModel) {
        // Slot 2 and bit 4 are the pair that onViewModelChange also uses.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so both bindings follow the
        // same lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((PlayerScreenModel) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ImageSource imageSource;
        ImageSource imageSource2;
        ImageSource imageSource3;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlayerScreenModel viewModel = this.mViewModel;
        // Mask 47 is bits 1, 2, 4, 8 and 32. When none is set, all three image sources stay null
        // and unused.
        if ((47 & dirtyFlags) != 0) {
            // Mask 37 is bits 1, 4 and 32. For example, after setViewModel the flags are 4, and 4
            // & 37, 4 & 38 and 4 & 44 are all non-zero, so all three images are re-read.
            if ((dirtyFlags & 37) != 0) {
                if (viewModel != null) {
                    imageSource = viewModel.getPlayerImage();
                } else {
                    imageSource = null;
                }
                updateRegistration(0, imageSource);
            } else {
                imageSource = null;
            }
            // Mask 38 is bits 2, 4 and 32: the logo is re-read when it notifies, when the model
            // changes, or on a full invalidation.
            if ((dirtyFlags & 38) != 0) {
                if (viewModel != null) {
                    imageSource2 = viewModel.getCentreBellLogo();
                } else {
                    imageSource2 = null;
                }
                updateRegistration(1, imageSource2);
            } else {
                imageSource2 = null;
            }
            // Mask 44 is bits 4, 8 and 32, the same pattern used for the background image.
            if ((dirtyFlags & 44) != 0) {
                if (viewModel != null) {
                    imageSource3 = viewModel.getBackgroundImage();
                } else {
                    imageSource3 = null;
                }
                updateRegistration(3, imageSource3);
            } else {
                imageSource3 = null;
            }
        } else {
            imageSource = null;
            imageSource2 = null;
            imageSource3 = null;
        }
        if ((dirtyFlags & 38) != 0) {
            // The logo goes into firstImage, the player image into secondImage, and the background
            // into thirdImage.
            BindingAdapters.bindImageInside(this.firstImage, imageSource2, null);
        }
        if ((dirtyFlags & 37) != 0) {
            BindingAdapters.bindImageInside(this.secondImage, imageSource, null);
        }
        if ((44 & dirtyFlags) != 0) {
            BindingAdapters.bindImageInside(this.thirdImage, imageSource3, null);
        }
        // Mask 36 is bits 4 and 32, so the included binding gets the model only when the model
        // changed or on a full invalidation.
        if ((dirtyFlags & 36) != 0) {
            this.header.setViewModel(viewModel);
        }
        // Runs unconditionally, so pending work in the included binding is applied in the same
        // pass even when no bit was set here.
        executeBindingsOn(this.header);
    }
}

/*
 * Binds a PlayerScreenModel to three image views and to an included layout that receives the whole
 * model. Bits 0x1, 0x2 and 0x8 track the player, logo and background images, 0x4 the model itself,
 * 0x10 the included binding, and 0x20 a full rebind. Setters and change callbacks only set bits.
 * executeBindings then reads and re-registers the changed images, binds them, passes the model on
 * and runs the included binding.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.card.PlayerScreenModel;
import app.resources.LayoutIds;

public class OnboardingNotificationsBinding2 extends ImageStripBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x20 before any pass.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    
    static {
        // Five slots: the root at slot 0 includes onboarding_notifications_page_content, whose
        // binding is stored at slot 4. No views are looked up by id alone, hence the null map.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"onboarding_notifications_page_content"},
                new int[]{4},
                new int[]{LayoutIds.onboarding_notifications_page_content});
        sViewsWithIds = null;
    }

    public OnboardingNotificationsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnboardingNotificationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable ids, matching cases 0 to 4 in onFieldChange.
        // Slots 1 to 3 are the three image views.
        super(bindingComponent, root, 5, (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3],
                (ScoreBinding3) bindings[4]);

        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        // The root ConstraintLayout at slot 0 is kept here, and its tag is cleared like the
        // others.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.footerInclude);

        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable PlayerScreenModel viewModel) {
        // Local id 2 moves the listener to the new model, so its later changes come back through
        // onChangeSettingsState and set the same bit 0x4.
        updateRegistration(2, viewModel);
        this.stripViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setViewModel((PlayerScreenModel) variable);
            return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler turns local id n into bit 1 << n and returns true only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleState((ImageSource) object, fieldId);
            case 1 :
                return onChangeSubtitleState((ImageSource) object, fieldId);
            case 2 :
                return onChangeSettingsState((PlayerScreenModel) object, fieldId);
            case 3 :
                return onChangeFooterState((ImageSource) object, fieldId);
            case 4 :
                return onChangeToggleState((ScoreBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleState(ImageSource titleState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleState(ImageSource subtitleState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsState(PlayerScreenModel settingsState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterState(ImageSource footerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 from the included binding matches no mask in executeBindings, so it only leads to a
     * pass that runs the included binding.
     */
    private boolean onChangeToggleState(ScoreBinding3 toggleState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerScreenModel viewModel = stripViewModel;

        ImageSource titleState = null;
        ImageSource subtitleState = null;
        ImageSource footerState = null;
        // 0x2f is every bit except 0x10. Each inner mask is the image's own bit plus 0x4 and 0x20.
        // Example: a change to the logo image gives 0x2, which matches only 0x26, so firstImage
        // alone is re-read and rebound.
        if((dirtyFlags & 0x2fL) != 0L) {

            if((dirtyFlags & 0x25L) != 0L) {

                if(viewModel != null) {
                    // read viewModel.playerImage
                    titleState = viewModel.getPlayerImage();
                }
                // With no model this registers null, removing the listener from the previous image
                // object.
                updateRegistration(0, titleState);
            }
            if((dirtyFlags & 0x26L) != 0L) {

                if(viewModel != null) {
                    // read viewModel.logoImage
                    subtitleState = viewModel.getCentreBellLogo();
                }
                updateRegistration(1, subtitleState);
            }
            if((dirtyFlags & 0x2cL) != 0L) {

                if(viewModel != null) {
                    // read viewModel.backgroundImage
                    footerState = viewModel.getBackgroundImage();
                }
                updateRegistration(3, footerState);
            }
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            // The logo goes to firstImage and the player image to secondImage, so the view order
            // differs from the read order above.
            BindingAdapters.bindImageInside(this.firstImage, subtitleState, null);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            BindingAdapters.bindImageInside(this.secondImage, titleState, null);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            BindingAdapters.bindImageInside(this.thirdImage, footerState, null);
        }
        // 0x24 is the model bit plus the full-rebind bit. The included binding therefore gets the
        // model again only when the model is replaced, reports a change, or everything is
        // invalidated.
        if ((dirtyFlags & 0x24L) != 0L) {
            footerInclude.setViewModel(viewModel);
        }
        // Runs on every pass so the model handed over above is applied before returning.
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask here, so replacing the bits still rebinds everything.
            mDirtyFlags = 0x20L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

}

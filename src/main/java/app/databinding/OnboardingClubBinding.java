/*
 * Concrete data-binding for an onboarding club page. It watches a LoginScreenModel and the two
 * ImageSource objects it returns (club logo and player image), loads them into the thumbnail and
 * icon views, and hands the model to an included overlay binding. Change callbacks and
 * setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose mask matches. The overlay is a
 * contained binding, so its lifecycle owner, invalidation, pending state and execution are driven
 * from here.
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
import app.card.LoginScreenModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;

public class OnboardingClubBinding extends OnboardingClubBase  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 club logo source changed, 0x2 player image source changed, 0x4 view model changed,
     * 0x8 overlay changed, 0x10 full rebind. The starting value of -1 sets every bit until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public OnboardingClubBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a five-slot array from the root: slot 0 is the root ConstraintLayout,
        // slots 1 and 2 the two ImageViews, slot 3 the included overlay binding and slot 4 the
        // gradient_top view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, OnboardingClubBinding.INCLUDES, OnboardingClubBinding.VIEW_IDS));

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copy-and-clear under the lock, so a change that arrives while views are being updated
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoginScreenModel viewModel = this.mViewModel;
        ImageSource secondItem = null;
        ImageSource firstItem = null;

        // 0x17 is the union of the two masks below. For example, if only the player image source
        // fires, bit 0x2 is set: it passes 0x16 but not 0x15, so only the icon is rebound.
        if ((dirtyFlags & 0x17L) != 0L) {

            if ((dirtyFlags & 0x15L) != 0L) {
                firstItem = ((viewModel != null) ? viewModel.getClubLogo() : null);
                // Moves the slot 0 listener to the newly read ImageSource so its later changes
                // reach onChangeFirstItem; a null source just removes the old listener.
                this.updateRegistration(0, firstItem);
            }

            if ((dirtyFlags & 0x16L) != 0L) {
                secondItem = ((viewModel != null) ? viewModel.getPlayerImage() : null);
                this.updateRegistration(1, secondItem);
            }
        }

        // 0x14 covers only a model change or a full rebind, so a change in an image source does
        // not hand the model to the overlay again.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.overlay.setItem(viewModel);
        }

        if ((dirtyFlags & 0x15L) != 0L) {
            BindingAdapters.bindImageInside(this.thumbnail, firstItem, null);
        }

        if ((dirtyFlags & 0x16L) != 0L) {
            BindingAdapters.bindImageInside(this.icon, secondItem, null);
        }

        // Runs the overlay's own pending bindings in the same pass, after it has received the
        // model.
        ViewDataBinding.executeBindingsOn(this.overlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The contained overlay can have pending work even when this binding's own flags are
        // clear.
        if (this.overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x10 alone is enough, because every mask in executeBindings includes that
            // bit.
            this.mDirtyFlags = 16L;
        }
        // Invalidates the overlay too, so both bindings are fully rebound together.
        this.overlay.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that lifecycle-aware expressions in the overlay observe the same owner.
        this.overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Any id other than 5 returns false, telling the caller the variable does not belong to
        // this layout.
        boolean variableSet = true;

        //Variable 5
        if (5 == variableId) {
            this.setViewModel((LoginScreenModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 logo, 1 player
        // image, 2 view model, 3 overlay. Each handler acts only on fieldId 0, a whole-object
        // change, and returns false for any other field id.
        switch (localFieldId) {
            case 0: {
                return this.onChangeFirstItem((ImageSource)object, fieldId);
            }
            case 1: {
                return this.onChangeSecondItem((ImageSource)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModel((LoginScreenModel)object, fieldId);
            }
            case 3: {
                return this.onChangeContainedBinding((ItemContentBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
        
    }

    private boolean onChangeFirstItem(final ImageSource firstItem, final int fieldId) {
        //0
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(final ImageSource secondItem, final int fieldId) {
        //1
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final LoginScreenModel viewModel, final int fieldId) {
        //2
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainedBinding(final ItemContentBinding overlay, final int fieldId) {
        //3
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final LoginScreenModel viewModel) {
        // Registers the model in slot 2 first, so its whole-object changes later mark bit 0x4
        // through onChangeViewModel.
        this.updateRegistration(2, viewModel);
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules executeBindings.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    private OnboardingClubBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 4, (ItemContentBinding) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1], (View) bindings[4]);
        // Makes overlay a child of this binding, so rebinding of the page content is driven
        // from here.
        this.setContainedBinding(this.overlay);
        // Clears the binding tags that mapBindings used to locate these views.
        this.thumbnail.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.icon.setTag((Object)null);
        this.setRootTag(root);
        // Forces the first full bind of this page and its overlay.
        this.invalidateAll();
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(5)).setIncludes(0, new String[] { "onboarding_club1909_page_content" }, new int[] { 3 }, new int[] { ResourceIdTable.onboarding_club1909_page_content });
        (VIEW_IDS = new SparseIntArray()).put(ResourceIdGroupFive.gradient_top, 4);
    }
}

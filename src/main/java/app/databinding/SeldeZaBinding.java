/*
 * Concrete data-binding for an onboarding page with four image cards. It observes a CardsScreen
 * and the four ImageSource objects it returns, loads each into one of four image views, and passes
 * the screen to an included text overlay binding. Each observer and setViewModel set one bit in
 * mDirtyFlags and request a rebind. executeBindings swaps the flags out under the lock and reloads
 * only the images whose source or model changed. The overlay is a contained binding, so
 * invalidation, lifecycle owner, pending state and execution are forwarded to it from here.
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
import app.card.CardsScreen;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;

public class SeldeZaBinding extends SeldeZaBase  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final ConstraintLayout rootLayout;
    /**
     * Each bit is 1 shifted by its registration slot: 0x1 first card, 0x2 overlay, 0x4 third card,
     * 0x8 fourth card, 0x10 view model, 0x20 second card, plus 0x40 for a full rebind. -1 keeps
     * all bits set until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SeldeZaBinding(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 4 the image views, 5 the included
        // overlay binding and 6 the gradient_top view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, SeldeZaBinding.INCLUDES, SeldeZaBinding.VIEW_IDS));

    }

    /**
     * Slot 0 callback. Like the other handlers here, it marks a bit and returns true only for
     * fieldId 0, a whole-object change.
     */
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

    /**
     * Slot 5 maps to bit 0x20 rather than 0x2, because slot 1 belongs to the overlay binding.
     */
    private boolean onChangeSecondItem(final ImageSource secondItem, final int fieldId) {
        //5
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdItem(final ImageSource thirdItem, final int fieldId) {
        //2
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainedBinding(final ThreeTextBinding2 overlayContent, final int fieldId) {
        //1
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final CardsScreen viewModel, final int fieldId) {
        //4
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourthItem(final ImageSource fourthItem, final int fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Take and clear under the lock, so changes that arrive during the pass mark bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CardsScreen viewModel = this.mViewModel;
        ImageSource secondItem = null;
        ImageSource fourthItem = null;
        ImageSource firstItem = null;
        ImageSource thirdItem = null;

        // 0x7D is the union of the four card masks: 0x51 | 0x54 | 0x58 | 0x70.
        if ((dirtyFlags & 0x7DL) != 0L) {

            // Each card mask is that card's own bit plus 0x10 and 0x40. For example, 0x51 is the
            // first card (0x1) plus the model (0x10) plus a full rebind (0x40).
            if ((dirtyFlags & 0x51L) != 0L) {
                firstItem = ((viewModel != null) ? viewModel.getFirstCard() : null);
                // Re-registering moves the slot listener to the new source; with no model the
                // source is null and the old listener is simply removed.
                this.updateRegistration(0, firstItem);
            }

            if ((dirtyFlags & 0x54L) != 0L) {
                thirdItem = ((viewModel != null) ? viewModel.getThirdCard() : null);
                this.updateRegistration(2, thirdItem);
            }

            if ((dirtyFlags & 0x58L) != 0L) {
                fourthItem = ((viewModel != null) ? viewModel.getFourthCard() : null);
                this.updateRegistration(3, fourthItem);
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                secondItem = ((viewModel != null) ? viewModel.getSecondCard() : null);
                this.updateRegistration(5, secondItem);
            }
        }

        if ((dirtyFlags & 0x51L) != 0L) {
            // Images are wired crosswise: firstImage shows the first card, secondImage the third,
            // thirdImage the fourth and fourthImage the second.
            BindingAdapters.bindImageInside(this.firstImage, firstItem, null);
        }

        if ((dirtyFlags & 0x54L) != 0L) {
            BindingAdapters.bindImageInside(this.secondImage, thirdItem, null);
        }

        if ((dirtyFlags & 0x58L) != 0L) {
            BindingAdapters.bindImageInside(this.thirdImage, fourthItem, null);
        }

        if ((dirtyFlags & 0x70L) != 0L) {
            // Example: if only the second card's source fires, bit 0x20 is set. It matches 0x70
            // but not 0x51, 0x54, 0x58 or 0x50, so only fourthImage is reloaded.
            BindingAdapters.bindImageInside(this.fourthImage, secondItem, null);
        }

        // 0x50 covers only a model change or a full rebind, so a card-source change never hands
        // the model to the overlay again.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.overlayContent.setViewModel(viewModel);
        }

        // The overlay's own bindings run in the same pass, after it has received the model.
        ViewDataBinding.executeBindingsOn(this.overlayContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The contained overlay may still have pending work when this binding's flags are clear.
        if (this.overlayContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, so this single bit forces every view to refresh.
            this.mDirtyFlags = 64L;
        }
        // The overlay is invalidated too, so both bindings are fully rebound together.
        this.overlayContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that lifecycle-aware expressions in the overlay observe the same owner.
        this.overlayContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 5 is accepted; any other id returns false.
        boolean variableSet = true;

        //Variable 5
        if (5 == variableId) {
            this.setViewModel((CardsScreen)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Cases follow registration slots, not card order: slot 1 is the overlay and the second
        // card sits in slot 5.
        switch (localFieldId) {
            case 0: {
                return this.onChangeFirstItem((ImageSource)object, fieldId);
            }
            case 1: {
                return this.onChangeContainedBinding((ThreeTextBinding2)object, fieldId);
            }
            case 2: {
                return this.onChangeThirdItem((ImageSource)object, fieldId);
            }
            case 3: {
                return this.onChangeFourthItem((ImageSource)object, fieldId);
            }
            case 4: {
                return this.onChangeViewModel((CardsScreen)object, fieldId);
            }
            case 5: {
                return this.onChangeSecondItem((ImageSource)object, fieldId);
            }
            default: {
                return false;
            }
        }
        
    }

    public void setViewModel(final CardsScreen viewModel) {
        // Registration in slot 4 puts the listener on the new screen, so its later whole-object
        // changes set 0x10 through onChangeViewModel.
        this.updateRegistration(4, viewModel);
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        // Notifies observers that variable 5 changed, then schedules executeBindings.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    private SeldeZaBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Six observable slots, 0 to 5, matching the cases in onFieldChange. The image views come
        // from slots 1, 3, 4 and 2, in the order the base constructor takes them.
        super(bindingComponent, root, 6, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[2], (ThreeTextBinding2) bindings[5], (View) bindings[6]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.firstImage.setTag((Object)null);
        this.secondImage.setTag((Object)null);
        this.thirdImage.setTag((Object)null);
        this.fourthImage.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        // Makes overlayContent a child of this binding, so rebinding of the text content is driven
        // from here.
        this.setContainedBinding(this.overlayContent);
        this.setRootTag(root);
        // Forces the first full bind of the page and of the overlay.
        this.invalidateAll();
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(7)).setIncludes(0, new String[] { "onboarding_play_by_play_page_content" }, new int[] { 5 }, new int[] { ResourceIdTable.onboarding_play_by_play_page_content });
        (VIEW_IDS = new SparseIntArray()).put(ResourceIdGroupFive.gradient_top, 6);
    }
}

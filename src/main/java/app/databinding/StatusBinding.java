/*
 * Binds a CardsScreenModel onto two image views in a ConstraintLayout root: getFirstCard goes to
 * imageViewStart and getSecondCard to imageViewEnd. Field ids and dirty bits pair up as first card
 * 0 and 1, model 1 and 2, and second card 2 and 4, with bit 8 for a full rebind. Setters and
 * change callbacks only set bits and request a rebind. executeBindings takes the bits, re-reads
 * and re-registers what changed, and binds the images.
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
import app.card.CardsScreenModel;

public class StatusBinding extends TwoImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StatusBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Index 0 is the root layout kept here; indices 1 and 2 are the start and end images.
        super(dataBindingComponent, view, 3, (ImageView) boundViews[1], (ImageView) boundViews[2]);
        this.imageViewStart.setTag(null);
        this.imageViewEnd.setTag(null);
        this.mboundView0 = (ConstraintLayout) boundViews[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object oLocalFieldObject, int sdkInt) {
        // Case numbers match the updateRegistration ids: 0 is the first card, 1 the model and 2
        // the second card, which is handled by onChangeSubtitle.
        switch (localFieldId) {
            case 0:
                return onChangeIcon((ImageSource) oLocalFieldObject, sdkInt);
            case 1:
                return onChangeViewModel((CardsScreenModel) oLocalFieldObject, sdkInt);
            case 2:
                return onChangeSubtitle((ImageSource) oLocalFieldObject, sdkInt);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(ImageSource imageSource, int sdkInt) {
        // Only sdkInt 0 marks a bit. Other values return false and trigger no rebind, the same
        // rule the other handlers follow.
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModel(CardsScreenModel cardsScreenModel, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeSubtitle(ImageSource imageSource, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void setViewModel(CardsScreenModel cardsScreenModel) {
        // Moves field 1's observer to the new model so its changes reach onChangeViewModel.
        updateRegistration(1, cardsScreenModel);
        this.viewModel = cardsScreenModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 5 is accepted, the same id that setViewModel notifies.
        if (5 == variableId) {
            setViewModel((CardsScreenModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        ImageSource firstCard;
        ImageSource secondCard;
        long dirtyFlags;
        // Takes and clears the bits under the lock, so changes made during binding go to the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CardsScreenModel cardsScreenModel = this.viewModel;
        // 15 covers all four bits; with none set, nothing is fetched or bound.
        if ((15 & dirtyFlags) != 0) {
            // 11 is 8|2|1: a full rebind, a new model or a change to the first card. Example:
            // flags 4 (second card changed) miss 11 but hit 14, so only imageViewEnd is rebound.
            if ((dirtyFlags & 11) != 0) {
                if (cardsScreenModel != null) {
                    firstCard = cardsScreenModel.getFirstCard();
                } else {
                    firstCard = null;
                }
                // Keeps field 0 observing whatever getFirstCard returns now, and moves it off a
                // replaced card.
                updateRegistration(0, firstCard);
            } else {
                firstCard = null;
            }
            // 14 is 8|4|2, the mask for the second card.
            if ((dirtyFlags & 14) != 0) {
                if (cardsScreenModel != null) {
                    secondCard = cardsScreenModel.getSecondCard();
                } else {
                    secondCard = null;
                }
                updateRegistration(2, secondCard);
            } else {
                secondCard = null;
            }
        } else {
            secondCard = null;
            firstCard = null;
        }
        if ((11 & dirtyFlags) != 0) {
            BindingAdapters.bindImageInside(this.imageViewStart, firstCard, null);
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.bindImageInside(this.imageViewEnd, secondCard, null);
        }
    }
}

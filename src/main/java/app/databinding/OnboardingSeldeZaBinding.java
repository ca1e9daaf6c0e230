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
import app.resources.LayoutIds;
import app.resources.ViewIds;

// Binds the four strip image views and the included page content to a CardsScreen model.
public class OnboardingSeldeZaBinding extends ImageStripBinding {

    /**
     * 7 mapped slots: root at 0, the single include at slot 5, the divider at 6.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(7);

    private static final SparseIntArray VIEW_IDS;

    /**
     * Bits: 0x1 first card (index 0), 0x2 included binding (1), 0x4 third card (2), 0x8 fourth
     * card (3), 0x10 model (4), 0x20 second card (5), 0x40 full rebind.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        INCLUDES.setIncludes(
            0,
            new String[]{"onboarding_play_by_play_page_content"},
            new int[]{5},
            new int[]{LayoutIds.onboarding_play_by_play_page_content}
        );
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.divider, 6);
    }

    public OnboardingSeldeZaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    /** Casts the mapped views into the binding fields and registers the included page content binding. */
    private OnboardingSeldeZaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots, indices 0–5 of onFieldChange.
        super(
            bindingComponent,
            root,
            6,
            (ImageView) bindings[1],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (ImageView) bindings[2],
            (ThreeTextBinding2) bindings[5],
            (View) bindings[6]
        );
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the include as contained; its invalidation, lifecycle owner and execution are
        // still forwarded by hand below.
        setContainedBinding(this.imageContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    /** Attaches the CardsScreen model to this binding, updates dirty bits and notifies observers. */
    public void setStripModel(CardsScreen StripModel) {
        // Moves the observer at index 4 to the new model. 0x10 is in every card mask and in 0x50,
        // so all four images and the include refresh.
        updateRegistration(4, StripModel);
        this.mViewModel = StripModel;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        // 5 matches the only id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    /** Applies the CardsScreen model's card images to the ImageView fields when flagged dirty and refreshes the included binding. */
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Read and clear under the same lock handlers use, so a bit set during this pass is
            // kept for the next one.
            dirtyFlags = 0L;
        }
        CardsScreen model = mViewModel;

        ImageSource firstCard = null;
        ImageSource secondCard = null;
        ImageSource thirdCard = null;
        ImageSource fourthCard = null;

        // 0x7d is every bit but 0x2; a change flagged only on the included binding re-reads no
        // card and only executes the include.
        if ((dirty & 0x7dL) != 0L) {
            if ((dirty & 0x51L) != 0L) {
                firstCard = model != null ? model.getFirstCard() : null;
                updateRegistration(0, firstCard);
            }
            if ((dirty & 0x54L) != 0L) {
                thirdCard = model != null ? model.getThirdCard() : null;
                updateRegistration(2, thirdCard);
            }
            if ((dirty & 0x58L) != 0L) {
                fourthCard = model != null ? model.getFourthCard() : null;
                updateRegistration(3, fourthCard);
            }
            // Example: a change on the ImageSource at index 5 sets 0x20; it matches 0x70 only, so
            // just getSecondCard is re-read and imageFour redrawn.
            if ((dirty & 0x70L) != 0L) {
                secondCard = model != null ? model.getSecondCard() : null;
                updateRegistration(5, secondCard);
            }
        }
        // Card to view: imageOne first, imageTwo third, imageThree fourth, imageFour second. Read
        // and apply share a mask, so a skipped getter never pushes null.
        if ((dirty & 0x51L) != 0L) {
            BindingAdapters.bindImageInside(imageOne, firstCard, null);
        }
        if ((dirty & 0x54L) != 0L) {
            BindingAdapters.bindImageInside(imageTwo, thirdCard, null);
        }
        if ((dirty & 0x58L) != 0L) {
            BindingAdapters.bindImageInside(imageThree, fourthCard, null);
        }
        if ((dirty & 0x70L) != 0L) {
            BindingAdapters.bindImageInside(imageFour, secondCard, null);
        }
        // 0x50: the include gets the whole model only on a new model or a full rebind, not on a
        // single card change.
        if ((dirty & 0x50L) != 0L) {
            imageContainer.setViewModel(model);
        }
        // Runs every pass, after setViewModel, so the include applies the new model in the same
        // pass.
        executeBindingsOn(imageContainer);
    }

    @Override
    /** Reports pending updates of this binding or of the included binding. */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include counts as pending because its bindings run from this binding's
        // executeBindings.
        if (imageContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    /** Forces a full rebind, also invalidating the included binding. */
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops other pending bits, but 0x40 is in every mask, 0x50 included, so
            // nothing is skipped.
            dirtyFlags = 0x40L;
        }
        imageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    /** Routes observable changes to the handler for their local field id, returning false for unknown ids. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onPrimaryChanged((ImageSource) object, fieldId);
            }
            case 1: {
                return onContainedChanged((ThreeTextBinding2) object, fieldId);
            }
            case 2: {
                return onSecondaryChanged((ImageSource) object, fieldId);
            }
            case 3: {
                return onTertiaryChanged((ImageSource) object, fieldId);
            }
            case 4: {
                return onItemChanged((CardsScreen) object, fieldId);
            }
            case 5: {
                return onQuaternaryChanged((ImageSource) object, fieldId);
            }
        }
        return false;
    }

    /** Marks the first card image dirty (bit 1). */
    private boolean onPrimaryChanged(ImageSource observable, int fieldId) {
        // Any field id other than 0 is ignored and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /** Marks the included binding dirty (bit 2). */
    private boolean onContainedChanged(ThreeTextBinding2 observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /** Marks the third card image dirty (bit 4). */
    private boolean onSecondaryChanged(ImageSource observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /** Marks the fourth card image dirty (bit 8). */
    private boolean onTertiaryChanged(ImageSource observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /** Marks the CardsScreen model dirty (bit 16). */
    private boolean onItemChanged(CardsScreen observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    /** Marks the second card image dirty (bit 32). */
    private boolean onQuaternaryChanged(ImageSource observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    /** Attaches a LifecycleOwner to this binding and forwards it to the included binding. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded by hand so observers in the include follow the same lifecycle as this binding.
        imageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    /** Sets the strip model when the variable id matches. */
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Any other id returns false and the value is ignored.
        if (5 == variableId) {
            setStripModel((CardsScreen) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

}

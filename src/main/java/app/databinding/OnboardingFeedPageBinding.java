/*
 * Binds a layout whose root holds a title text view and two included child bindings to a
 * CardsScreenModel. Setting the view model, or a change notification from an observed object, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and runs only the updates whose mask matches. The view model is passed down to
 * both child bindings. The next-button model it exposes is observed and shown on the title text,
 * and the child bindings are executed last, after this binding's own views.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class OnboardingFeedPageBinding extends TripleViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bits: 0x1 firstButton, 0x2 secondButton, 0x4 next button, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = -1L;
    static {
        // There are four binding slots. The root at index 0 includes two layouts whose bindings
        // land in slots 2 and 3, and the private constructor passes those to the superclass as the
        // two child bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"onboarding_feed_page_cards", "onboarding_feed_page_content"},
            new int[] {2, 3},
            new int[] { resources.Layouts.onboardingFeedPageCards,
                  resources.Layouts.onboardingFeedPageContent});
        sViewsWithIds = null;
    }

    public OnboardingFeedPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingFeedPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , ((TwoImageBinding) bindings[2])
            , ((TwoTextBinding) bindings[3])
            , ((android.widget.TextView) bindings[1])
            );
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones flags with just the full-rebind bit, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any partial bits, since bit 0x10 alone already
                // selects every update in executeBindings.
                mDirtyFlags = 0x10L;
        }
        firstButton.invalidateAll();
        secondButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either child has unapplied changes. The
            // children are checked only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstButton.setLifecycleOwner(lifecycleOwner);
        secondButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves state alone. A
        // value of the wrong type fails with ClassCastException.
        if (5 == variableId) {
            setViewModel((app.card.CardsScreenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.card.CardsScreenModel ViewModel) {
        // The new model is observed under local id 3 before it is stored, so its later change
        // notifications reach onChangeViewModel and set 0x8.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 select one of the four observed slots, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((TwoImageBinding) object, fieldId);
            case 1 :
                return onChangeContent((TwoTextBinding) object, fieldId);
            case 2 :
                return onChangeProgress((app.indicator.ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((app.card.CardsScreenModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(TwoImageBinding Header, int fieldId) {
        // Only field id 0 marks bit 0x1 dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(TwoTextBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.card.CardsScreenModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(app.indicator.ButtonViewModel Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change arriving while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.card.CardsScreenModel viewModel = this.viewModel;
        app.indicator.ButtonViewModel progress = null;
        // 0x1c covers next button, viewModel and full rebind. After setViewModel alone the flags
        // are 0x8: 0x8 & 0x1c is nonzero, so the next button is re-read and re-observed; 0x8 &
        // 0x18 passes the model to the children; 0x8 & 0x10 is zero, so elevation and ripple are
        // skipped.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    progress = viewModel.getNextButton();
                }
            // Re-observing under id 2 ties later next-button changes to bit 0x4. With a null view
            // model, progress stays null and is still bound.
            updateRegistration(2, progress);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                firstButton.setViewModel(viewModel);
                secondButton.setViewModel(viewModel);
        }
        // Elevation and ripple depend only on resources, so they run only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
                app.ui.binding.ViewBindings2.bindElevation(this.titleText, this.titleText.getResources().getDimension(resources.Dimens.titleElevation));
                app.ui.binding.ViewExtensions.setRippleBackground(this.titleText, androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, resources.Colors.rippleColor), null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                app.binding.BindingAdapters.bindButtonText(this.titleText, progress);
        }
        // The child bindings apply their own pending changes, including the model set above, after
        // this binding's views.
        executeBindingsOn(firstButton);
        executeBindingsOn(secondButton);
    }
}

/*
 * Binds a CardsScreenModel into a root layout that holds two included layouts and a score text
 * view styled as a button. setViewModel stores the model and flags it. executeBindings then reads
 * the model's next button for the score view, gives the same model to both included bindings, and
 * runs their pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the two included bindings, which keeps parent and
 * children in step.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.R;

/**
 * Binds a CardsScreenModel to two included layouts, awayteam and hometeam, and to the score view
 * that shows the next button. Both included bindings receive the same model.
 */
public class OnboardingFeedBinding extends MatchHeaderBinding  {

    /**
     * The included layouts fill indices 2 and 3 of the four-slot bindings array; index 1 is the
     * score view and index 0 is the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"onboarding_feed_page_cards", "onboarding_feed_page_content"},
            new int[] {2, 3},
            new int[] {R.layout.onboarding_feed_page_cards,
                R.layout.onboarding_feed_page_content});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public OnboardingFeedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (app.databinding.TwoImageBinding) bindings[2]
            , (app.databinding.TwoTextBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Marks this binding as the container of each child, so a rebind that a child requests is
        // scheduled through this binding.
        setContainedBinding(this.awayteam);
        setContainedBinding(this.hometeam);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit and lies inside both the 0x1c and 0x18 masks, so the
                // first pass reads the next button and gives the model to both children.
                mDirtyFlags = 0x10L;
        }
        awayteam.invalidateAll();
        hometeam.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings is what
        // runs the children.
        if (awayteam.hasPendingBindings()) {
            return true;
        }
        if (hometeam.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.card.CardsScreenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.card.CardsScreenModel ViewModel) {
        // Slot 3 watches the model; a whole-object notification from it returns through
        // onChangeViewModel and sets the same 0x8 bit.
        updateRegistration(3, ViewModel);
        this.list = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        awayteam.setLifecycleOwner(lifecycleOwner);
        hometeam.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 2 is the next button registered in executeBindings and case 3 is the model from
        // setViewModel; each handler reacts only to field id 0, a whole-object change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding.TwoImageBinding) object, fieldId);
            case 1 :
                return onChangeContent((app.databinding.TwoTextBinding) object, fieldId);
            case 2 :
                return onChangeActionButton((app.indicator.ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((app.card.CardsScreenModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.TwoImageBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(app.databinding.TwoTextBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(app.indicator.ButtonViewModel ActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.card.CardsScreenModel list = this.list;
        app.indicator.ButtonViewModel viewModelNextButton = null;

        // 0x1c is the button bit 0x4, the model bit 0x8 and the full-pass bit 0x10. Example: the
        // button notifies, so dirtyFlags is 0x4; the score text is rebound and the 0x18 step below
        // is skipped.
        if ((dirtyFlags & 0x1cL) != 0) {



                // With a null model the button stays null; null is registered in slot 2 and passed
                // to bindButtonText.
                if (list != null) {
                    // read list.nextButton
                    viewModelNextButton = list.getNextButton();
                }
                updateRegistration(2, viewModelNextButton);
        }
        // 0x18 leaves out 0x4, so a change inside nextButton alone does not pass the model to
        // awayteam and hometeam again.
        if ((dirtyFlags & 0x18L) != 0) {

                // read awayteam.viewModel = list
                awayteam.setViewModel(list);
                // read hometeam.viewModel = list
                hometeam.setViewModel(list);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Elevation and ripple color come from resources, so they are applied only on the 0x10
            // pass.
            ViewBindings2.bindElevation(this.score, this.score.getResources().getDimension(R.dimen.profile_tab_elevation));
            app.ui.binding.ViewExtensions.setRippleBackground(this.score, ViewDataBinding.getColorFromResource(this.score, R.color.onboarding_button), null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.binding.BindingAdapters.bindButtonText(this.score, viewModelNextButton);
        }
        // The children run after the parent has given them the model, so they bind the new value
        // in this same pass.
        executeBindingsOn(awayteam);
        executeBindingsOn(hometeam);
    }
    /* flag mapping
        flag 0 (0x1L): awayteam
        flag 1 (0x2L): hometeam
        flag 2 (0x4L): list.nextButton
        flag 3 (0x8L): list
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds a login-screen view model to two images and an included content layout on an onboarding
 * page. The model is observed in slot 3 and its two image sources in slots 1 and 2. Their
 * callbacks, the setter and invalidateAll set dirty bits. executeBindings reads each source only
 * when its mask matches, draws it into its image view, hands the whole model to the included
 * layout and finally binds that layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdTable;

public class OnboardingTicketmasterBinding extends ImageTextImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
    
        // Four binding slots: 0 the root, 1 and 2 image views, and 3 the content layout included
        // under the root; no views are found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"onboarding_ticketmaster_page_content"},
            new int[] {3},
            new int[] { ResourceIdTable.onboardingTicketmasterPageContent});
        sViewsWithIds = null;
    
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingTicketmasterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingTicketmasterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (app.databinding.LoadingButtonBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        // Joins the included layout to this binding so it is bound as part of this one.
        setContainedBinding(this.contentView);
        this.secondImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x10 is in every mask in executeBindings, so the next pass
                // reads both images and passes the model down.
                mDirtyFlags = 0x10L;
        }
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.card.LoginScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.card.LoginScreen ViewModel) {
        // Slot 3 must match the case in onChangePageModel, which sets the same 0x8 bit when the
        // model reports a whole-object change.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding.LoadingButtonBinding) object, fieldId);
            case 1 :
                return onChangeBottomTicket((app.button.ImageSource) object, fieldId);
            case 2 :
                return onChangeTopTicket((app.button.ImageSource) object, fieldId);
            case 3 :
                return onChangePageModel((app.card.LoginScreen) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.LoadingButtonBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomTicket(app.button.ImageSource BottomTicket, int fieldId) {
        // Field id 0 is the whole-object signal; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopTicket(app.button.ImageSource TopTicket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageModel(app.card.LoginScreen PageModel, int fieldId) {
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
        // Snapshot and reset under the lock, so changes made during the pass set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.button.ImageSource bottomTicket = null;
        app.button.ImageSource topTicket = null;
        app.card.LoginScreen viewModel = this.viewModel;

        // 0x1a holds the bottom-image, model and full bits; 0x1c holds the top-image, model and
        // full bits. For example, when only the top source reports a change, 0x4 is set. That
        // matches 0x1c but not 0x1a or 0x18, so only the second image is redrawn and the model is
        // not passed down again.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bottomTicket
                    bottomTicket = viewModel.getBottomTicket();
                }
                // Re-registering after the read moves the observer to the source the model now
                // returns. A null model yields a null source, which removes the observer, and
                // bindImageInside then receives null.
                updateRegistration(1, bottomTicket);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.topTicket
                    topTicket = viewModel.getTopTicket();
                }
                updateRegistration(2, topTicket);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                app.binding.BindingAdapters.bindImageInside(this.imageView, bottomTicket, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // The included layout gets the same model object, but only when the model is
                // replaced or on a full rebind.
                this.contentView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                app.binding.BindingAdapters.bindImageInside(this.secondImage, topTicket, null);
        }
        // Binds the included layout after its model is set so it does not draw a stale one.
        executeBindingsOn(contentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): bottomTicket
        flag 2 (0x4L): topTicket
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds a layout with two image views and one included child binding to a LoginScreen model.
 * Setting the model, or a field-0 change from the model, the child binding or either image source,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the
 * flags, reads getBottomTicket and getTopTicket from the model, and observes each returned image
 * source. It shows them in iconImage and badgeImage, hands the model to the child binding and
 * finally executes the child.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class OnboardingTicketmasterPageBinding extends ImagePairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bits: 0x1 subBinding, 0x2 title, 0x4 subtitle, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = -1L;
    static {
        // Slot 0 is the root, which includes one layout whose binding is mapped into slot 3 and
        // passed to the superclass as the child binding. Slots 1 and 2 are the image views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"onboarding_ticketmaster_page_content"},
            new int[] {3},
            new int[] { resources.Layouts.onboardingTicketmasterPageContent});
        sViewsWithIds = null;
    }

    public OnboardingTicketmasterPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingTicketmasterPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , ((android.widget.ImageView) bindings[2])
            , ((LoadingButtonBinding) bindings[3])
            , ((android.widget.ImageView) bindings[1])
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        setContainedBinding(this.subBinding);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is kept. It is part of every mask in executeBindings,
                // so one pass refreshes both images and the child's model.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so its own views also rebind on the next pass.
        subBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable; other ids return false. A value that is not a LoginScreen
        // throws ClassCastException.
        if (5 == variableId) {
            setViewModel((app.card.LoginScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.card.LoginScreen ViewModel) {
        // Observing under local id 3 routes the model's change notifications to onChangeViewModel,
        // which sets the same 0x8 bit.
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
        // The local id picks which observed slot changed: 0 is the child binding, 1 and 2 are the
        // two image sources, and 3 is the model.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LoadingButtonBinding) object, fieldId);
            case 1 :
                return onChangeTitle((app.button.ImageSource) object, fieldId);
            case 2 :
                return onChangeSubtitle((app.button.ImageSource) object, fieldId);
            case 3 :
                return onChangeViewModel((app.card.LoginScreen) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LoadingButtonBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(app.button.ImageSource Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(app.button.ImageSource Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.card.LoginScreen ViewModel, int fieldId) {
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
        app.button.ImageSource title = null;
        app.card.LoginScreen viewModel = this.viewModel;
        app.button.ImageSource subtitle = null;
        // 0x1e is every bit except 0x1. A change reported only by the child binding skips all
        // reads here and only executes the child.
        if ((dirtyFlags & 0x1eL) != 0) {
                // 0x1a is title, viewModel and full rebind. For example, with flags 0x4 (subtitle
                // changed), 0x4 & 0x1a is zero, so the title is neither re-read nor re-registered,
                // while 0x4 & 0x1c re-reads the subtitle.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        title = viewModel.getBottomTicket();
                    }
                    // Re-observing the title source under id 1 ties its later changes to bit 0x2.
                    // Without a model it stays null and is still bound.
                    updateRegistration(1, title);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        subtitle = viewModel.getTopTicket();
                    }
                    updateRegistration(2, subtitle);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                app.binding.BindingAdapters.bindImageInside(this.iconImage, title, null);
        }
        // Only a model change or a full rebind passes the model to the child; image-source changes
        // leave the child untouched.
        if ((dirtyFlags & 0x18L) != 0) {
                subBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                app.binding.BindingAdapters.bindImageInside(this.badgeImage, subtitle, null);
        }
        // The child always executes last, even when none of this binding's bits were set, so its
        // own pending changes are still applied.
        executeBindingsOn(subBinding);
    }
}

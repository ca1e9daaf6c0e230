/*
 * Connects a LoginScreenModel to an onboarding layout: the model's club logo and player image fill
 * two image views, and the model itself goes to an included header binding. Setters and change
 * callbacks only set bits in dirtyFlags; executeBindings later takes and clears those bits and
 * refreshes only the views they cover. Bit 1 tracks the logo source, 2 the player image source, 4
 * the model, 8 the header and 16 a full invalidation.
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
import app.resources.AppResources;

public class ClubOnboardingBinding extends BaseSectionBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Five binding slots: the root at 0, the two images at 1 and 2, the included page content
        // at 3 and the spacer at 4, with the include placed inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"onboarding_club1909_page_content"}, new int[]{3}, new int[]{AppResources.ResourceIdTable.onboarding_club1909_page_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ResourceIdGroupFive.onboarding_spacer, 4);
    }

    public ClubOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClubOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 allows observable fields 0 to 3, one for each case in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (app.databinding.ItemContentBinding) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (View) bindings[4]
        );
        this.setContainedBinding(this.header);
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets bit 1 only for fieldId 0, the whole-object notification; a change to a single property
     * returns false and leaves the views alone. The other on...Changed handlers follow the same
     * pattern, each with its own bit.
     */
    private boolean onTitleChanged(ImageSource oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onSubtitleChanged(ImageSource oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onContainerChanged(ItemContentBinding oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onViewModelChanged(LoginScreenModel oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginScreenModel viewModelBinding = this.mLoginScreenModel;
        ImageSource viewModelEmptyStateImage = null;
        ImageSource viewModelTitleBinding = null;
    
        // 23 is 16|4|2|1, every bit that can change an image source. Example: setViewModel leaves
        // 4, and 4 & 21 and 4 & 22 are both nonzero, so both sources are read again; a change
        // reported only by the logo source leaves 1, which passes 21 but not 22 or 20, so only the
        // thumbnail is rebound.
        if ((dirtyFlags & 23L) != 0) {
        
            if ((dirtyFlags & 21L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelEmptyStateImage = viewModelBinding.getClubLogo();
                    }
                // Moves the field 0 observer to the current logo source, or drops it when the
                // model or its logo is null.
                updateRegistration(0, viewModelEmptyStateImage);
            }
            if ((dirtyFlags & 22L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelTitleBinding = viewModelBinding.getPlayerImage();
                    }
                updateRegistration(1, viewModelTitleBinding);
            }
        }
        if ((dirtyFlags & 20L) != 0) {
            this.header.setItem(viewModelBinding);
        }
        if ((dirtyFlags & 21L) != 0) {
            BindingAdapters.bindImageInside(this.thumbnail, viewModelEmptyStateImage, null);
        }
        if ((dirtyFlags & 22L) != 0) {
            BindingAdapters.bindImageInside(this.icon, viewModelTitleBinding, null);
        }
        // The header's own pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 on its own already passes every mask in
            // executeBindings.
            this.dirtyFlags = 16;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ImageSource) object, fieldId);
            case 1 :
                return onSubtitleChanged((ImageSource) object, fieldId);
            case 2 :
                return onViewModelChanged((LoginScreenModel) object, fieldId);
            case 3 :
                return onContainerChanged((ItemContentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((LoginScreenModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoginScreenModel viewModel) {
        // Registers the new model as field 2 before storing it, so its later whole-object
        // notifications reach onViewModelChanged.
        updateRegistration(2, viewModel);
        this.mLoginScreenModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}

/*
 * Binds a CardsScreen to an onboarding layout of four image views and an included page-content
 * binding. The first, third and fourth card images go to the left, center and right images, the
 * second card goes to the badge image, and the whole CardsScreen is handed to the include. Bits in
 * dirtyFlags mark what changed: 1 first card, 2 the include, 4 third card, 8 fourth card, 16 the
 * CardsScreen, 32 second card and 64 a full invalidation; executeBindings clears them and rebinds
 * only the matching views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.card.CardsScreen;
import app.resources.AppResources;

public class SeldeZaOnboardingBinding extends BaseListBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Seven slots: the root at 0, four images at 1 to 4, the included page content at 5 and
        // the spacer at 6, which is found by its view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"onboarding_play_by_play_page_content"}, new int[]{5}, new int[]{AppResources.ResourceIdTable.onboarding_play_by_play_page_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ResourceIdGroupFive.onboarding_spacer, 6);
    }

    public SeldeZaOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SeldeZaOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images are passed as slots 1, 3, 4 and 2, the order the base constructor expects; a
        // local field count of 6 allows fields 0 to 5.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (app.databinding.ThreeTextBinding2) bindings[5]
                , (View) bindings[6]
        );
        this.leftImage.setTag(null);
        this.centerImage.setTag(null);
        this.rightImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the include as a child of this binding before the first invalidation.
        this.setContainedBinding(this.toolbarLayout);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0, the whole-object notification, sets the first card's bit; property-level
     * changes return false. The other handlers repeat this with their own bits.
     */
    private boolean onHeaderChanged(ImageSource oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onFooterChanged(ImageSource oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onBodyChanged(ImageSource oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onAdapterChanged(ThreeTextBinding2 oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onPlayViewModelChanged(CardsScreen oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onTimerChanged(ImageSource oldValue, int fieldId) {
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
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and cleared under the lock, so changes made during binding lead
            // to another pass.
            this.dirtyFlags = 0;
        }
        ImageSource viewModelEmptyStateImage = null;
        ImageSource viewModelErrorImage = null;
        ImageSource viewModelStatusImage = null;
        CardsScreen viewModelBinding = this.mCardsScreen;
        ImageSource viewModelImageBinding = null;
    
        // 125 is 64|32|16|8|4|1, every bit that can alter a card source.
        if ((dirtyFlags & 125L) != 0) {
        
            // 81 is 64|16|1. Example: a new CardsScreen sets 16, which passes 81, 84, 88, 112 and
            // 80, so all four cards are read again and the include gets the model; a change from
            // only the third card source sets 4, which passes 84 alone.
            if ((dirtyFlags & 81L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelEmptyStateImage = viewModelBinding.getFirstCard();
                    }
                // Points the field 0 observer at the current first card source, or clears it when
                // the screen or the card is null.
                updateRegistration(0, viewModelEmptyStateImage);
            }
            if ((dirtyFlags & 84L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelErrorImage = viewModelBinding.getThirdCard();
                    }
                updateRegistration(2, viewModelErrorImage);
            }
            if ((dirtyFlags & 88L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelStatusImage = viewModelBinding.getFourthCard();
                    }
                updateRegistration(3, viewModelStatusImage);
            }
            // 112 is 64|32|16, because the second card uses bit 32 rather than a bit next to the
            // others.
            if ((dirtyFlags & 112L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelImageBinding = viewModelBinding.getSecondCard();
                    }
                updateRegistration(5, viewModelImageBinding);
            }
        }
        if ((dirtyFlags & 81L) != 0) {
            // A null source, from a missing screen or card, goes to the adapter unchanged.
            BindingAdapters.bindImageInside(this.leftImage, viewModelEmptyStateImage, null);
        }
        if ((dirtyFlags & 84L) != 0) {
            BindingAdapters.bindImageInside(this.centerImage, viewModelErrorImage, null);
        }
        if ((dirtyFlags & 88L) != 0) {
            BindingAdapters.bindImageInside(this.rightImage, viewModelStatusImage, null);
        }
        if ((dirtyFlags & 112L) != 0) {
            BindingAdapters.bindImageInside(this.badgeImage, viewModelImageBinding, null);
        }
        // 80 is 64|16, so the include gets a new model only when the screen itself is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 80L) != 0) {
            this.toolbarLayout.setViewModel(viewModelBinding);
        }
        // Always runs the include's pending bindings, whatever bits were set here.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 passes every mask in executeBindings, so assigning it forces a full rebind; the
            // include is invalidated as well.
            this.dirtyFlags = 64;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((ImageSource) object, fieldId);
            case 1 :
                return onAdapterChanged((ThreeTextBinding2) object, fieldId);
            case 2 :
                return onTimerChanged((ImageSource) object, fieldId);
            case 3 :
                return onFooterChanged((ImageSource) object, fieldId);
            case 4 :
                return onPlayViewModelChanged((CardsScreen) object, fieldId);
            case 5 :
                return onBodyChanged((ImageSource) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 5 maps to setSeldeZa. Other ids are rejected with false.
        if (5 == variableId) {
            setSeldeZa((CardsScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSeldeZa(CardsScreen seldeZa) {
        // Registers the screen as field 4 before storing it, so its whole-object changes then set
        // bit 16 through onPlayViewModelChanged.
        updateRegistration(4, seldeZa);
        this.mCardsScreen = seldeZa;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Notifies with id 5, the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}

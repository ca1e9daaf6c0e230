/*
 * Concrete data binding for a quick actions card: a title text and four included button layouts,
 * each with its own child binding, filled from a QuickActionsCard. The card and each object its
 * getters return are observed in numbered local slots. A change sets a dirty bit and schedules a
 * rebind, and executeBindings re-reads only the affected getters and hands each button model to
 * its child binding. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to the children, so the card and its buttons update as one.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.detail.QuickActionsCard;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.DimenTable;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings2;

public class QuickActionsBinding extends FourImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in total. The four includes sit inside view 2 and fill slots 3 to 6,
        // all reusing the same button layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"bell_center_quick_actions_button", "bell_center_quick_actions_button", "bell_center_quick_actions_button", "bell_center_quick_actions_button"},
            new int[] {3, 4, 5, 6},
            new int[] {ResourceIdTable.bell_center_quick_actions_button,
                ResourceIdTable.bell_center_quick_actions_button,
                ResourceIdTable.bell_center_quick_actions_button,
                ResourceIdTable.bell_center_quick_actions_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings fills the seven binding slots. The private constructor passes 10 as the local
     * field count, which gives the observer slots 0 to 9 used below.
     */
    public QuickActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuickActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (TextView) bindings[1]
            , (ItemImageBinding) bindings[4]
            , (ItemImageBinding) bindings[5]
            , (ItemImageBinding) bindings[3]
            , (ItemImageBinding) bindings[6]
            );
        this.titleText.setTag(null);
        // setContainedBinding links each child binding to this one, so the child's rebind requests
        // go through the parent.
        setContainedBinding(firstImage);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(secondImage);
        setContainedBinding(thirdImage);
        setContainedBinding(fourthImage);
        setRootTag(root);
        // mDirtyFlags starts at -1 with every bit set; this call replaces it with 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-invalidation bit and appears in every mask in executeBindings,
                // so this redraws every view once the rebind runs.
                mDirtyFlags = 0x400L;
        }
        // The children are reset too, since their own flags decide what they redraw.
        thirdImage.invalidateAll();
        firstImage.invalidateAll();
        secondImage.invalidateAll();
        fourthImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children count as pending work because executeBindings runs their bindings in the
        // same pass.
        if (thirdImage.hasPendingBindings()) {
            return true;
        }
        if (firstImage.hasPendingBindings()) {
            return true;
        }
        if (secondImage.hasPendingBindings()) {
            return true;
        }
        if (fourthImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false.
        if (5 == variableId) {
            setQuickActions((QuickActionsCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setQuickActions(@Nullable QuickActionsCard QuickActions) {
        // Slot 8 now watches the new card and drops the previous one. A whole-card change then
        // sets 0x100 again through onChangeState.
        updateRegistration(8, QuickActions);
        this.viewModel = QuickActions;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner, so the card and its buttons share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        thirdImage.setLifecycleOwner(lifecycleOwner);
        firstImage.setLifecycleOwner(lifecycleOwner);
        secondImage.setLifecycleOwner(lifecycleOwner);
        fourthImage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot n sets bit 1 << n. Here 0x8 is the title, 0x10 the food button, 0x20 tickets, 0x80
     * merch, 0x100 the card and 0x200 the wallet, and 0x400 is kept for invalidateAll. Only
     * fieldId 0, a change to the whole object, sets a bit; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRight((ItemImageBinding) object, fieldId);
            case 1 :
                return onChangeIconLeft((ItemImageBinding) object, fieldId);
            case 2 :
                return onChangeLeft((ItemImageBinding) object, fieldId);
            case 3 :
                return onChangeDescription((TextModel) object, fieldId);
            case 4 :
                return onChangeLabel((ButtonViewModel) object, fieldId);
            case 5 :
                return onChangeFooter((ButtonViewModel) object, fieldId);
            case 6 :
                return onChangeHeader((ItemImageBinding) object, fieldId);
            case 7 :
                return onChangeSubtitle((ButtonViewModel) object, fieldId);
            case 8 :
                return onChangeState((QuickActionsCard) object, fieldId);
            case 9 :
                return onChangeItems((ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRight(ItemImageBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconLeft(ItemImageBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeft(ItemImageBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ItemImageBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(QuickActionsCard object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickActionsCard quickActions = viewModel;
        ButtonViewModel quickActionsItems = null;
        ButtonViewModel quickActionsHeader = null;
        TextModel quickActionsDescription = null;
        ButtonViewModel quickActionsLeft = null;
        ButtonViewModel quickActionsState = null;

        // 0x7b8 is the union of the five read masks below; when none of them is hit, every getter
        // is skipped.
        if ((dirtyFlags & 0x7b8L) != 0) {


            // Each mask is 0x400 | 0x100 plus the slot's own bit, so a value is re-read on a full
            // invalidation, on a new card, or when that value itself changes. 0x508 covers the
            // title, 0x510 food, 0x520 tickets, 0x580 merch and 0x700 wallet.
            if ((dirtyFlags & 0x508L) != 0) {

                    // read quickActions.getTitle()
                    if (quickActions != null) {
                        quickActionsDescription = quickActions.getTitle();
                    }
                    // Re-registering after every read moves the observer to whatever object the
                    // getter now returns, including null.
                    updateRegistration(3, quickActionsDescription);
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    // read quickActions.getFoodButton()
                    if (quickActions != null) {
                        quickActionsHeader = quickActions.getFoodButton();
                    }
                    updateRegistration(4, quickActionsHeader);
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    // read quickActions.getTicketsButton()
                    if (quickActions != null) {
                        quickActionsLeft = quickActions.getTicketsButton();
                    }
                    updateRegistration(5, quickActionsLeft);
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    // read quickActions.getMerchButton()
                    if (quickActions != null) {
                        quickActionsState = quickActions.getMerchButton();
                    }
                    updateRegistration(7, quickActionsState);
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    // read quickActions.getWalletButton()
                    if (quickActions != null) {
                        quickActionsItems = quickActions.getWalletButton();
                    }
                    updateRegistration(9, quickActionsItems);
            }
        }
        if ((dirtyFlags & 0x508L) != 0) {

                BindingAdapters.bindLabel(this.titleText, quickActionsDescription);
        }
        // Example: the tickets button reports a whole-object change, so onFieldChange sets 0x20.
        // That matches 0x7b8 and 0x520 only, so getTicketsButton is read again and firstImage
        // receives it, while the title, the elevation and the other three buttons keep their
        // values.
        if ((dirtyFlags & 0x520L) != 0) {

                this.firstImage.setViewModel(quickActionsLeft);
        }
        // The elevation uses no card data, so only a full invalidation reapplies it.
        if ((dirtyFlags & 0x400L) != 0) {

                ViewBindings2.bindElevation(this.mboundView0, this.mboundView0.getResources().getDimension(DimenTable.cardElevation));
        }
        if ((dirtyFlags & 0x700L) != 0) {

                // Per the reads above, the wallet button goes to secondImage, the food button to
                // thirdImage and the merch button to fourthImage.
                this.secondImage.setViewModel(quickActionsItems);
        }
        if ((dirtyFlags & 0x510L) != 0) {

                this.thirdImage.setViewModel(quickActionsHeader);
        }
        if ((dirtyFlags & 0x580L) != 0) {

                this.fourthImage.setViewModel(quickActionsState);
        }
        // Runs each child's pending bindings now, after its view model was set above, so the
        // buttons are drawn in the same pass as the card instead of waiting for their own rebind.
        executeBindingsOn(thirdImage);
        executeBindingsOn(firstImage);
        executeBindingsOn(secondImage);
        executeBindingsOn(fourthImage);
    }
}

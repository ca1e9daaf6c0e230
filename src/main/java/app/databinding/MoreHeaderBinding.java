/*
 * Binds a home view model to a header whose root constraint layout includes a login section and a
 * card container section. The view model and the two sections it exposes are observed under local
 * ids 1, 0 and 2, and a whole-object notification from any of them sets the matching bit.
 * executeBindings then re-reads only the getter whose bits are set, hands the result to the
 * matching included binding, and flushes both included bindings. Invalidation and the lifecycle
 * owner are passed on to both included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MoreHeaderBinding extends SingleFieldBinding3  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root (slot 0) includes the login section in slot 1 and the card
        // container in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, 
            new String[] {"more_header_login_section", "more_header_card_container"},
            new int[] {1, 2},
            new int[] {app.resources.ResourceIdTable.more_header_login_section, app.resources.ResourceIdTable.more_header_card_container});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout cardContainer;
    @NonNull
    private final ContentLayoutBinding cardContainerSection;
    @NonNull
    private final ActionCardBindingBase loginSection;
    // one dirty bit per observed field, bit 3 marks a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MoreHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }
    private MoreHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local field ids, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            );
        this.loginSection = (ActionCardBindingBase) bindings[1];
            setContainedBinding(this.loginSection);
        this.cardContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.cardContainer.setTag(null);
        this.cardContainerSection = (ContentLayoutBinding) bindings[2];
            setContainedBinding(this.cardContainerSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough here, since both masks in executeBindings contain it.
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        loginSection.invalidateAll();
        cardContainerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginSection.hasPendingBindings()) {
            return true;
        }
        if (cardContainerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and any other id returns false.
        if (5 == variableId) {
            setViewModel((app.home2.HomeView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.home2.HomeView ViewModel) {
        // Registering the view model under id 1 makes its whole-object notifications set bit 1,
        // which is in both masks, so both sections are re-read.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loginSection.setLifecycleOwner(lifecycleOwner);
        this.cardContainerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginData((app.home2.LoginView) object, fieldId);
            case 1 :
                return onChangeViewModel((app.home2.HomeView) object, fieldId);
            case 2 :
                return onChangeCardData((app.home2.AccountView) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit equal to its local id only when fieldId is 0. Any other field id
     * returns false and schedules no rebind.
     */
    private boolean onChangeLoginData(app.home2.LoginView ViewModelLoginData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.home2.HomeView ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardData(app.home2.AccountView ViewModelCardData, int fieldId) {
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
            // Copying and clearing the flags under the lock lets notifications that arrive during
            // this pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.home2.LoginView viewModelLoginData = null;
        app.home2.AccountView viewModelCardData = null;
        app.home2.HomeView viewModel = this.viewModel;

        // 0xb covers the login data (0), the view model (1) and a full rebind (3), while 0xe
        // covers the view model, the card data (2) and a full rebind. Example: a card-data
        // notification leaves dirtyFlags at 0x4, which fails 0xb, so only the card section is
        // re-read and rebound.
        if (((dirtyFlags & 0xfL) != 0)) {
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (viewModel != null) {
                        viewModelLoginData = viewModel.getClub1909LoginSection();
                    }
                    // Re-registering slot 0 moves the observer to the login object just read, so
                    // its later changes set bit 0.
                    updateRegistration(0, viewModelLoginData);
            }
            if (((dirtyFlags & 0xeL) != 0)) {
                    if (viewModel != null) {
                        viewModelCardData = viewModel.getCardContainer();
                    }
                    updateRegistration(2, viewModelCardData);
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            this.loginSection.setViewModel(viewModelLoginData);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.cardContainerSection.setViewModel(viewModelCardData);
        }
        // Both sections are flushed after they receive their view models, so their changes apply
        // in this same pass.
        executeBindingsOn(this.loginSection);
        executeBindingsOn(this.cardContainerSection);
    }
}

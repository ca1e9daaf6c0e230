/*
 * Binds a ClubLoginState to a screen with close and share image buttons, a title text and an
 * included header layout. setViewModel registers the state as local field 6, bit 0x40.
 * executeBindings then reads four child objects from it and registers each in its own slot, so a
 * change in any of them marks only its own bit. It pushes these objects to the views and to the
 * included toolbar binding. The included binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one, so callers only drive this outer
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdTable;
import app.resources.ViewIds;

public class GamePreviewBinding extends ScrollableBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine views are mapped. The include sits inside categoryContainer at index 1, and its
        // binding lands at index 5 as toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"club1909_form_header"},
                new int[] {5}, new int[] {ResourceIdTable.club1909_form_header});
        // Views that have ids but no expressions are still mapped so the superclass receives them:
        // background at 6, scroll view at 7 and container frame at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.background_view, 6);
        sViewsWithIds.put(ViewIds.scroll_view, 7);
        sViewsWithIds.put(ViewIds.container_frame, 8);
    }
    private final ConstraintLayout cardView0;
    private final LinearLayoutCompat categoryContainer;

    // one dirty bit per observed field; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public GamePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GamePreviewBinding(DataBindingComponent BINDING_COMPONENT, View root, Object[] bindings) {
        // Seven local observable slots, 0 to 6, are declared; the remaining arguments are views
        // taken from the mapped indices in the superclass parameter order.
        super(BINDING_COMPONENT, root, 7
                , (View) bindings[6]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[8]
                , (ItemCardBinding) bindings[5]
                , (TextView) bindings[4]
                , (NestedScrollView) bindings[7]
        );
        this.closeButton.setTag(null);
        this.shareButton.setTag(null);
        // Registers the included binding as a child, so its rebinding and lifecycle follow this
        // binding.
        setContainedBinding(this.toolbar);
        this.cardView0 = (ConstraintLayout) bindings[0];
        this.cardView0.setTag(null);
        this.categoryContainer = (LinearLayoutCompat) bindings[1];
        this.categoryContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit 0x80 is set, and every mask below contains it, so the first
            // pass binds all views.
            mDirtyFlags = 0x80L;
        }
        // The included header keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, because that work is executed from this
        // binding's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((login.club.ClubLoginState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(login.club.ClubLoginState ViewModel) {
        // Slot 6 follows the new state, so its later changes set bit 0x40.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n. Each handler marks its bit only for field id 0 and returns
        // false for any other id.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ItemCardBinding) object, fieldId);
            case 1 :
                return onChangeLogo((app.indicator.ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeHeaderTitle((app.indicator.ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeForm((app.account.form.HeaderViewModel) object, fieldId);
            case 4 :
                return onChangeSubtitle((app.indicator.ButtonViewModel) object, fieldId);
            case 5 :
                return onChangeGameDetails((app.account.form.LoginViewModel) object, fieldId);
            case 6 :
                return onChangeCard((login.club.ClubLoginState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ItemCardBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogo(app.indicator.ButtonViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderTitle(app.indicator.ButtonViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForm(app.account.form.HeaderViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(app.indicator.ButtonViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameDetails(app.account.form.LoginViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCard(login.club.ClubLoginState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
        app.indicator.ButtonViewModel viewModelShareButton = null;
        app.indicator.ButtonViewModel viewModelCloseButton = null;
        login.club.ClubLoginState viewModel = this.viewModel;
        app.indicator.ButtonViewModel viewModelGameDetailsRegisterButton = null;
        app.account.form.HeaderViewModel viewModelForm = null;
        app.account.form.LoginViewModel viewModelGameDetails = null;

        // 0xfe is every bit except 0x1, so a full rebind or any change in slots 1 to 6 rereads the
        // state's children.
        if ((dirtyFlags & 0xfeL) != 0) {

            // 0xc2 is full 0x80, state 0x40 and slot 1 0x2. For example, a change in the
            // registered image button gives 0x2, which reruns only this read and its bindImage
            // call.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shareButton
                        viewModelShareButton = viewModel.getBackButton();
                    }
                updateRegistration(1, viewModelShareButton);
            }

            // 0xc8 is full, state and slot 3 0x8, so a new header object rebinds just the included
            // toolbar.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelForm = viewModel.getHeader();
                    }
                updateRegistration(3, viewModelForm);
            }

            // 0xd0 is full, state and slot 4 0x10, which drives the close button image.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeButton
                        viewModelCloseButton = viewModel.getCloseButton();
                    }
                updateRegistration(4, viewModelCloseButton);
            }

            // 0xe4 is full, state, slot 5 0x20 and slot 2 0x4, so a change in either the nested
            // page model or its register button refreshes the title text.
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginPageViewModel
                        viewModelGameDetails = viewModel.getLoginPageViewModel();
                    }
                // The nested model is registered before its button is read, so its later changes
                // mark 0x20. If it is null, the button stays null and slot 2 is dropped.
                updateRegistration(5, viewModelGameDetails);

                    if (viewModelGameDetails != null) {
                        // read viewModel.loginPageViewModel.registerButton
                        viewModelGameDetailsRegisterButton = viewModelGameDetails.getRegisterButton();
                    }
                updateRegistration(2, viewModelGameDetailsRegisterButton);
            }
        }
        // Each view update uses the same mask as its read above, so a view is touched only when
        // its value was reread; values that were not read stay null, but their views are skipped.
        if ((dirtyFlags & 0xd0L) != 0) {

            app.ui.binding.SwitchAndImageBindings.bindImage(this.closeButton, viewModelCloseButton);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            app.ui.binding.SwitchAndImageBindings.bindImage(this.shareButton, viewModelShareButton);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.toolbar.setViewModel(viewModelForm);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            app.binding.BindingAdapters.bindButtonText(this.titleText, viewModelGameDetailsRegisterButton);
        }
        // Runs the included header's pending bindings after its view model was set above, so it
        // shows the new header in the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}

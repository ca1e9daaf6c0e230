/*
 * Keeps a login form's views in step with a LoginViewModel. A bit set records which parts changed,
 * and only the views those bits touch are redrawn. setViewModel and the per-slot handlers only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later swaps the bits out under the
 * lock, re-reads the matching getters, moves each slot's listener to the value just read, and
 * passes the values to the view adapters. Each method here reads or writes mDirtyFlags only inside
 * synchronized(this).
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a LoginViewModel to a form layout. Slots 0–5 are observables, and bit 6 (0x40) forces a
 * full rebind.
 */
public class FormBinding2 extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Views found by resource id instead of by binding tag. The LinearLayout's id maps to index 6,
     * so it arrives in bindings[6] and is the one view below whose tag is not cleared.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources.AppResources.ViewIds.linearLayout, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public FormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array mapBindings fills, indexes 0 to 6, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }

    private FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 6
            , (com.dordetro.app.common.view.LoadingButton) bindings[4]
            , (com.dordetro.app.common.form.EditTextFormField) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dordetro.app.common.form.EditTextFormField) bindings[2]
            );
        this.submitButton.setTag(null);
        this.emailField.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass fills every view even before a view
        // model is set. In that case every value is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 alone already matches every mask in
                // executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and cast to LoginViewModel. Every other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.account.form.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.account.form.LoginViewModel ViewModel) {
        // Moves slot 4's listener from the old view model to the new one, so later changes on it
        // come back through onFieldChange as slot 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all five masks of executeBindings, so replacing the view model re-reads
            // and rebinds every part of it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered in. Returning true asks for a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((form.field.FormField) object, fieldId);
            case 1 :
                return onEmailChanged((form.field.FormField) object, fieldId);
            case 2 :
                return onHintChanged((app.model.state.TextModel) object, fieldId);
            case 3 :
                return onButtonModelChanged((app.button.ButtonState) object, fieldId);
            case 4 :
                return onPasswordChanged((app.account.form.LoginViewModel) object, fieldId);
            case 5 :
                return onLoadingChanged((app.indicator.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(form.field.FormField objectName, int fieldId) {
        // Only field id 0 marks the bit. A change reported with any other field id returns false
        // and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(form.field.FormField objectEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(app.model.state.TextModel objectHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonModelChanged(app.button.ButtonState objectButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(app.account.form.LoginViewModel objectPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(app.indicator.ButtonViewModel objectLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change arriving during the
            // update sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.account.form.LoginViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        // viewModel.passwordField
        form.field.FormField viewModelPasswordField = null;
        // viewModel.forgotPasswordButton
        app.indicator.ButtonViewModel viewModelForgotPasswordButton = null;
        // viewModel.connectButton
        app.button.ButtonState viewModelConnectButton = null;
        // viewModel.emailField
        form.field.FormField viewModelEmailField = null;
        // viewModel.errorMessage
        app.model.state.TextModel viewModelErrorMessage = null;

        // ###### Updates or not all Variables, according to changed flags 
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is the part's own bit plus 0x10 for the view model and 0x40 for a full
            // rebind. Example: when only the error message changed, dirtyFlags is 0x4. 0x4 & 0x54
            // is non-zero, so only getErrorMessage is re-read and titleText rebound, while 0x58,
            // 0x51, 0x70 and 0x52 all give zero.
            if ((dirtyFlags & 0x58L) != 0) {
                    if(viewModel != null) {
                        viewModelConnectButton = viewModel.getConnectButton();
                    } 
                // Runs even when viewModel is null, so the slot's listener moves to the new value
                // or is dropped along with the old one.
                updateRegistration(3, viewModelConnectButton);
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if(viewModel != null) {
                        viewModelEmailField = viewModel.getEmailField();
                    } 
                updateRegistration(0, viewModelEmailField);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if(viewModel != null) {
                        viewModelForgotPasswordButton = viewModel.getForgotPasswordButton();
                    } 
                updateRegistration(5, viewModelForgotPasswordButton);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if(viewModel != null) {
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    } 
                updateRegistration(2, viewModelErrorMessage);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if(viewModel != null) {
                        viewModelPasswordField = viewModel.getPasswordField();
                    } 
                updateRegistration(1, viewModelPasswordField);
            }
        }

        if ((dirtyFlags & 0x58L) != 0) {
            submitButton.setViewModel(viewModelConnectButton);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            binding.FormFieldBindings.bindFormField(emailField, viewModelEmailField);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The error message is shown in titleText, and the forgot-password button's text in
            // subtitleText.
            BindingAdapters.bindLabel(titleText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.bindButtonText(subtitleText, viewModelForgotPasswordButton);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            binding.FormFieldBindings.bindFormField(passwordField, viewModelPasswordField);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailField
        flag 1 (0x2L): viewModel.passwordField
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel.connectButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.forgotPasswordButton
        flag 6 (0x40L): null
    flag mapping end*/
}

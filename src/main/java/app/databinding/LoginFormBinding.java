/*
 * Abstract binding for a form layout. It holds the root, a title text, a divider, two
 * EditTextFormField inputs, a LoadingButton and four nested IconTextBinding3 bindings as public
 * final fields, each set once in the constructor. The PasswordScreen view model is bindable and
 * protected, and its setter is abstract, so the concrete subclass decides how assigning it marks
 * views for rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.connections.PasswordScreen;

import com.dordetro.app.common.form.EditTextFormField;
import com.dordetro.app.common.view.LoadingButton;

public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final IconTextBinding3 headerView;

    @NonNull
    public final IconTextBinding3 footerView;

    @NonNull
    public final EditTextFormField emailInput;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final EditTextFormField passwordInput;

    @NonNull
    public final IconTextBinding3 submitArea;

    @NonNull
    public final View divider;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final IconTextBinding3 progressView;

    @Bindable
    protected PasswordScreen viewModel;

    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout formLayout, IconTextBinding3 headerView, IconTextBinding3 footerView, EditTextFormField emailInput, AppCompatTextView titleText, EditTextFormField passwordInput, IconTextBinding3 submitArea, View divider, LoadingButton submitButton, IconTextBinding3 progressView) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.passwordInput = passwordInput;
        this.submitArea = submitArea;
        this.divider = divider;
        this.submitButton = submitButton;
        this.progressView = progressView;
    }

    /**
     * This is the only public way in this class to change viewModel, since the field itself is
     * protected.
     */
    public abstract void setViewModel(PasswordScreen viewModel);
}

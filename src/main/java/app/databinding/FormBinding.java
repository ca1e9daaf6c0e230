/*
 * Abstract data binding for a login form that exposes its title, subtitle, email field, optional
 * password field, submit button and container as final view references. Both inflate overloads end
 * in inflateInternal with the form layout id, and a LoginViewModel is handed in through the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account.form.LoginViewModel;
import app.resources.ResourceIdTable;

import com.dordetro.app.common.form.EditTextFormField;
import com.dordetro.app.common.view.LoadingButton;

/**
 * Binding class to display the [LoginViewModel]
 * @see LoginViewModel
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final EditTextFormField emailField;
  @NonNull
  public final LoadingButton submitButton;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  /**
   * The viewModel to display
   * @see LoginViewModel
   */
  protected LoginViewModel mViewModel;
  /**
   * Nullable unlike the other views, so code that uses the password field has to check for null
   * first.
   */
  @Nullable
  public final EditTextFormField passwordField;

  /**
   * Only stores the views it is given; the subclass constructor resolves them from the inflated
   * layout and passes them in this order.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton submitButton, EditTextFormField emailField, TextView titleText,
      TextView subtitleText, LinearLayout container, @Nullable EditTextFormField passwordField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailField = emailField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.passwordField = passwordField;
  }

  public abstract void setViewModel(
      @Nullable LoginViewModel viewModel);

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component, so both overloads inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<FormBinding>inflateInternal(inflater, ResourceIdTable.form, root, 
        attachToRoot, component);
  }
}

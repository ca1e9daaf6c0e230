/*
 * Abstract binding for the edit_form layout, holding an input field, its LinearLayout container
 * and a loading submit button, with a protected EmailFormView model slot. Static factories inflate
 * the layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.form.EditTextFormField;
import com.dordetro.app.common.view.LoadingButton;

import app.account.form.EmailFormView;
import app.resources.ResourceIdTable;

public abstract class EditFormBinding extends ViewDataBinding {
  public final EditTextFormField inputField;

  public final LinearLayout formContainer;

  public final LoadingButton submitButton;

  protected EmailFormView mViewModel;

  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextFormField inputField, LinearLayout formContainer, LoadingButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.formContainer = formContainer;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(EmailFormView viewModel);

  public static EditFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default binding component.
    // attachToRoot behaves as it does in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EditFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates ResourceIdTable.edit_form into root and returns the binding created
    // for that layout, typed as this class.
    return ViewDataBinding.<EditFormBinding>inflateInternal(inflater, ResourceIdTable.edit_form, root, attachToRoot, component);
  }
}

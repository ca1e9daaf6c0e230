/*
 * Abstract binding with no view fields, holding a TextModel page-state slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;

public abstract class PageStateBinding extends ViewDataBinding {
  protected TextModel pageState;

  protected PageStateBinding(Object component, View root, int index) {
    super(component, root, index);
  }
}

/*
 * Abstract binding with no view fields that carries a HeaderItem model; subclasses implement
 * setModel to apply it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.button.HeaderItem;

public abstract class ListModelBinding extends ViewDataBinding {
  protected HeaderItem model;

  protected ListModelBinding(Object component, View root, int index) {
    super(component, root, index);
  }
  public abstract void setModel(HeaderItem Model);

}

/*
 * Abstract binding base that holds a ButtonViewModel in the protected panel field and passes
 * construction to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.indicator.ButtonViewModel;

public abstract class PanelBinding2 extends ViewDataBinding {
   protected ButtonViewModel panel;

   protected PanelBinding2(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}

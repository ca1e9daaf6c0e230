/*
 * Abstract binding base that keeps a TextModel in the protected item field and passes construction
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;

public abstract class AnswerItemBinding extends ViewDataBinding {
   protected TextModel item;

   protected AnswerItemBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}

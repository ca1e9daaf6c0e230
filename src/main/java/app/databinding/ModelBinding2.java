/*
 * Abstract binding base that holds a StandingsRow in the protected model field and requires
 * subclasses to implement setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.standings2.StandingsRow;

public abstract class ModelBinding2 extends ViewDataBinding {
   protected StandingsRow model;

   protected ModelBinding2(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setModel(StandingsRow model);
}

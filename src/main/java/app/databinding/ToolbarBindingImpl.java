/*
 * Binds a toolbar layout that has no variables and no observed fields. It maps a constraint root,
 * a content frame and start, center and end views into the base class. A single dirty bit is all
 * the state it keeps. invalidateAll sets that bit and requests a rebind, executeBindings only
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import res.Ids;

public class ToolbarBindingImpl extends FrameConstraintBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * The value is -1 until the constructor's invalidateAll sets it to 1.
    */
   private long mDirtyFlags = -1L;

   static {
      // The four views located by id fill slots 1 to 4. The root ConstraintLayout is slot 0.
      sViewsWithIds.put(Ids.contentFrame, 1);
      sViewsWithIds.put(Ids.startView, 2);
      sViewsWithIds.put(Ids.centerView, 3);
      sViewsWithIds.put(Ids.endView, 4);
   }

   public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields are declared, matching onFieldChange, which handles none.
      super(bindingComponent, root, 0, (FrameLayout)bindings[1], (ConstraintLayout)bindings[0], (View)bindings[2], (View)bindings[3], (View)bindings[4]);
      this.constraintContainer.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // One bit is enough here, since no value is ever bound and the bit only marks that a pass
         // is due.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}

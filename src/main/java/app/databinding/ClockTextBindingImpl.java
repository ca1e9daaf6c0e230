/*
 * Binds a single TextView to a HeaderItem: the item's clock supplies a start drawable, and the
 * item itself drives the label and its visibility. Dirty bit 1 marks the item (local field 0), bit
 * 2 its clock (local field 1), and bit 4 a full rebind. executeBindings reads and clears these
 * bits, re-registers the current clock, and calls only the adapters whose masks hit. setModel,
 * reached through setVariable with id 5, registers the item, marks it dirty and schedules the
 * rebind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.ViewBindings2;
import app.viewmodel2.Tag;
import app.button.HeaderItem;
import app.button.ImageSource;

public class ClockTextBindingImpl extends ListModelBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;
   private final TextView mboundView0;

   public ClockTextBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Only one slot is mapped: the root TextView is the whole layout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private ClockTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Two local fields, the item and its clock, as routed in onFieldChange.
      super(bindingComponent, root, 2);
      // Every bit is set until invalidateAll replaces it with 4.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (TextView)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeModel(HeaderItem model, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   private boolean onChangeModelClock(ImageSource clock, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The bits are copied and cleared under the lock, so a change arriving mid-pass sets
         // fresh bits for the next rebind instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HeaderItem model = this.model;
      // Mask 7 covers the item, the clock or a full rebind. A clock change alone (2) re-reads the
      // clock's image for the drawable; because 2 & 5 is 0, the label is left as it is.
      long clockFlags = dirtyFlags & 7L;
      Tag clockTag = null;
      if(clockFlags != 0L) {
         ImageSource clock = null;
         if(model != null) {
            clock = model.getClock();
         }

         // The listener for local field 1 moves to the current clock. When the item is null, the
         // clock passed here is null as well.
         this.updateRegistration(1, clock);
         if(clock != null) {
            clockTag = clock.getImageResource();
         }
      }

      if(clockFlags != 0L) {
         // clockTag stays null when the item or its clock is null, and it is still handed to the
         // adapter.
         ViewBindings2.bindStartDrawable(this.mboundView0, clockTag);
      }

      // Mask 5 means the item was replaced or changed, or a full rebind is due. A clock-only
      // change does not refresh the label.
      if((dirtyFlags & 5L) != 0L) {
         BindingAdapters.bindLabelWithVisibility(this.mboundView0, model);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // There are no included bindings, so the own bits are the whole answer.
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return false;
         } else {
            return this.onChangeModelClock((ImageSource)object, fieldId);
         }
      } else {
         return this.onChangeModel((HeaderItem)object, fieldId);
      }
   }

   @Override
   public void setModel(HeaderItem model) {
      // The item is registered as local field 0, so its later whole-object notifications set bit 1
      // through onFieldChange.
      this.updateRegistration(0, model);
      this.model = model;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // Observers of this binding are told that variable 5 changed.
      this.notifyPropertyChanged(5);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 5 is accepted; other ids are reported as not set.
      if(5 == variableId) {
         this.setModel((HeaderItem)variable);
         return variableSet;
      } else {
         variableSet = false;
         return variableSet;
      }
   }
}

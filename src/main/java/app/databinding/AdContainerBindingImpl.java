/*
 * Binds an ad container layout: a root ConstraintLayout holding a shimmer layout with an included
 * placeholder banner binding, an ad label and an AdContainer view. Its own executeBindings draws
 * nothing itself; it clears its dirty bits and runs the included adView binding. Invalidation,
 * pending checks and lifecycle owner are passed on to adView as well. setAdModel, reached through
 * setVariable with id 5, only stores the AdsHolder in contentState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dordetro.app.common.view.AdContainer;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdsHolder;
import res.Ids;
import res.Layouts;

public class AdContainerBindingImpl extends AdShimmerBinding2 {
   private static final IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      // Five binding slots. Slot 1 (the shimmer layout) hosts the placeholder banner include,
      // which mapBindings creates into slot 2.
      sIncludes = new IncludedLayouts(5);
      sIncludes.setIncludes(1, new String[]{"common_placeholder_banner_ad"}, new int[]{2}, new int[]{Layouts.common_placeholder_banner_ad});
      // The label and the ad container are located by id into slots 3 and 4. Slot 0 is the root
      // ConstraintLayout.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(Ids.adLabel, 3);
      sViewsWithIds.put(Ids.adContainer, 4);
   }

   public AdContainerBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
      // mapBindings walks every root view once and returns the five-slot array that the private
      // constructor unpacks.
      this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
   }

   private AdContainerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      // Two local fields are declared. Field 0 is the included adView and field 1 is the ad model,
      // matching the routing in onFieldChange.
      super(bindingComponent, roots[0], 2, (AdContainer)bindings[4], (FrameContainerBinding)bindings[2], (ShimmerFrameLayout)bindings[1], (TextView)bindings[3]);
      // Every bit is set until invalidateAll below replaces it with 4, the full-rebind bit.
      this.mDirtyFlags = -1L;
      // Making adView a contained child is what lets this binding's rebind pass run it through
      // executeBindingsOn.
      this.setContainedBinding(this.adView);
      this.shimmerLayout.setTag((Object)null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(roots);
      this.invalidateAll();
   }

   private boolean onChangeAdModel(AdsHolder adModel, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            // Bit 2 marks the ad model and bit 1 the included view binding. Nothing here reads
            // these bits; they only keep hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   private boolean onChangeAdView(FrameContainerBinding adView, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // The child binding does all the visible work, so it must run on every pass.
      executeBindingsOn(this.adView);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included binding counts as pending here too, even when this binding's
      // own bits are clear.
      if(this.adView.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      // Invalidating the child as well makes a full rebind reach the placeholder banner views.
      this.adView.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return false;
         } else {
            return this.onChangeAdModel((AdsHolder)object, fieldId);
         }
      } else {
         return this.onChangeAdView((FrameContainerBinding)object, fieldId);
      }
   }

   public void setAdModel(AdsHolder adModel) {
      this.contentState = adModel;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included binding gets the same owner, so its observation follows this binding's
      // lifecycle.
      this.adView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 5 is accepted. Any other id is ignored and reported as not set.
      if(5 == variableId) {
         this.setAdModel((AdsHolder)variable);
         return variableSet;
      } else {
         variableSet = false;
         return variableSet;
      }
   }
}

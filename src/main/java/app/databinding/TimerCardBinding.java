/*
 * Abstract binding base for the timer card layout. It exposes the card's image, text and card
 * views as public final fields and holds an ActionCardItem for subclasses. The two static inflate
 * methods build the binding from the layout resource, the shorter one using the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.tickets.ActionCardItem;
import res.Layouts;

public abstract class TimerCardBinding extends ViewDataBinding {
   protected ActionCardItem clockInclude;
   public final ImageView cardView;
   public final TextView cvView;
   public final ImageView logoView;
   public final CardView imageBack;
   public final TextView val;

   protected TimerCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView cardView, TextView cvView, ImageView logoView, CardView imageBack, TextView val) {
      super(bindingComponent, root, localFieldCount);
      this.cardView = cardView;
      this.cvView = cvView;
      this.logoView = logoView;
      this.imageBack = imageBack;
      this.val = val;
   }

   public static TimerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Falls back to the process-wide default component kept by DataBindingUtil.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static TimerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // inflateInternal inflates Layouts.timer_card into parent, attaching it only when
      // attachToParent is true. The cast holds only when that layout's generated binding extends
      // this class.
      return (TimerCardBinding)inflateInternal(inflater, Layouts.timer_card, parent, attachToParent, component);
   }
}

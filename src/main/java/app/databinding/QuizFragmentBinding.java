/*
 * Abstract binding base for a quiz screen layout. It exposes the background, title, subtitle and
 * footer text views, a RecyclerView, two dividers and the included header and footer bindings as
 * public final fields. It keeps a QuizState in a protected field. Subclasses pass every view in
 * through the constructor and must implement setState.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feed2.QuizState;

public abstract class QuizFragmentBinding extends ViewDataBinding {
   protected QuizState state;
   public final View backgroundView;
   public final TextView titleText;
   public final SingleTextBinding2 header;
   public final TextView subtitleText;
   public final RecyclerView recyclerView;
   public final View topDivider;
   public final View bottomDivider;
   public final ListItemBinding2 footer;
   public final TextView footerText;

   /**
    * The header and footer arrive as child bindings of included layouts, not as plain views.
    */
   protected QuizFragmentBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, TextView titleText, SingleTextBinding2 header, TextView subtitleText, RecyclerView recyclerView, View topDivider, View bottomDivider, ListItemBinding2 footer, TextView footerText) {
      super(bindingComponent, root, localFieldCount);
      this.backgroundView = backgroundView;
      this.titleText = titleText;
      this.header = header;
      this.subtitleText = subtitleText;
      this.recyclerView = recyclerView;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.footer = footer;
      this.footerText = footerText;
   }

   public abstract void setState(QuizState state);
}

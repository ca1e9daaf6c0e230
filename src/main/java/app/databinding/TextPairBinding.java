/*
 * Abstract binding that holds three text views and a divider for a LiveGameItem. A concrete
 * subclass stores the model through setModel and writes it into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.game.model.LiveGameItem;

public abstract class TextPairBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  public final TextView timeText;

  public final View divider;

  protected LiveGameItem mViewModel;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView timeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.timeText = timeText;
    this.divider = divider;
  }

  public abstract void setModel(LiveGameItem model);

}

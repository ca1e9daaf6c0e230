/*
 * Abstract binding that holds a title, two icons and three more text views, plus a protected
 * SportItem model. It declares no setter, so a subclass must provide one and fill mViewModel
 * before binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.section.SportItem;

public abstract class ThreeTextBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  protected SportItem mViewModel;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView firstText,
      TextView secondText, TextView thirdText) {
    // The local field count tells ViewDataBinding how many observed slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

}

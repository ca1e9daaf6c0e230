/*
 * Declares the typed references to a footer layout's views: a spacer, an icon, a label, a button
 * container, a loading button and footer text. A subclass fills them once through the constructor.
 * It declares no bound variable and no inflate helper, and it passes the local field count
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.LoadingButton;

public abstract class ButtonFooterBinding extends ViewDataBinding {
  @NonNull public final Space spacer;

  @NonNull public final ImageView iconView;

  @NonNull public final TextView labelText;

  @NonNull public final LinearLayout buttonContainer;

  @NonNull public final LoadingButton actionButton;

  @NonNull public final TextView footerText;

  protected ButtonFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacer, ImageView iconView, TextView labelText, LinearLayout buttonContainer,
      LoadingButton actionButton, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.iconView = iconView;
    this.labelText = labelText;
    this.buttonContainer = buttonContainer;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }
}

/*
 * Holds fixed references to the views passed in by the subclass constructor, with the switch kept
 * as a nested binding rather than a widget.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.settings3.LabeledSwitchItem;

/**
 * A text view, a plain view and a SwitchBinding shown for a LabeledSwitchItem. Subclasses supply
 * setViewModel.
 */
public abstract class ToolbarItemBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  /**
   * A nested SwitchBinding, so the switch's own views and variables are reached through it.
   */
  @NonNull
  public final SwitchBinding secondaryView;

  @Bindable
  protected LabeledSwitchItem viewModel;

  protected ToolbarItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, View view, SwitchBinding secondaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.view = view;
    this.secondaryView = secondaryView;
  }

  public abstract void setViewModel(@Nullable LabeledSwitchItem viewModel);
}

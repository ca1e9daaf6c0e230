/*
 * Abstract binding that exposes one progress bar and a protected loading-state slot left for a
 * subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.feed2.ProgressStatusItem;

public abstract class ProgressBinding2 extends ViewDataBinding {
  public final ProgressBar progressBar;

  protected ProgressStatusItem loadingState;

  protected ProgressBinding2(Object component, View root, int index, ProgressBar progressBar) {
    super(component, root, index);
    this.progressBar = progressBar;
  }
}

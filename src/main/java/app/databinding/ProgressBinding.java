/*
 * Abstract base binding that exposes a CircularProgressIndicator view and a ProgressionView item;
 * subclasses implement setItem, and the constructor keeps the view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.quiz.ProgressionView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressBinding extends ViewDataBinding {
  protected ProgressionView mItem;
  public final CircularProgressIndicator progressView;

  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
  }

  public abstract void setItem(ProgressionView item);
}

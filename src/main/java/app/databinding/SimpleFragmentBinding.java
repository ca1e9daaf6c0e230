/*
 * Declares the binding for the simple_fragment layout, with no named views and a bindable
 * RendezvousViewModel. The static inflate methods create the layout and return its concrete
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed2.RendezvousViewModel;

public abstract class SimpleFragmentBinding extends ViewDataBinding {
  @Bindable
  protected RendezvousViewModel mViewModel;

  protected SimpleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SimpleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SimpleFragmentBinding>inflateInternal(inflater, com.dordetro.app.R.layout.simple_fragment, root, attachToRoot, component);
  }
}

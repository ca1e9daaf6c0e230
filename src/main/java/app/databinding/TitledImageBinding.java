package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;

/**
 * Holds a title, an icon and a subtitle view with a bindable ErrorState2 model. A concrete
 * subclass passes in the views and implements setViewModel.
 */
public abstract class TitledImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected ErrorState2 mViewModel;

  protected TitledImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icon, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(@Nullable ErrorState2 viewModel);
}

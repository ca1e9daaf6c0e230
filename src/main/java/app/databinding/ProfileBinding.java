/*
 * Base binding for a profile row. The constructor stores a title and subtitle label, a
 * ShapeableImageView avatar, the ConstraintLayout container and a divider, all resolved before
 * construction, and passes the component, root and local field count to ViewDataBinding.
 * Subclasses bind an EventCardContent held in mViewModel; this class declares no setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.eventcard.EventCardContent;

abstract public class ProfileBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView avatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final android.widget.TextView subtitle;

  protected EventCardContent mViewModel;

    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, ShapeableImageView avatar, ConstraintLayout container, View divider,
        TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
            this.title = title;
            this.avatar = avatar;
            this.container = container;
            this.divider = divider;
            this.subtitle = subtitle;
    }

}

/*
 * Holds an icon view and a text view for a layout bound to an ImageItem; the constructor stores
 * both views and passes the root and observed-slot count to ViewDataBinding. setData is abstract,
 * so the concrete binding decides how the item reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.deeplink2.ImageItem;

public abstract class IconTextBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView textView;
    /**
     * Protected and not assigned in this class; only subclass code can set and read it.
     */
    protected ImageItem mData;

    protected IconTextBinding3(Object bindingComponent, View root_, int localFieldCount, AppCompatImageView iconView, AppCompatTextView textView) {
        super(bindingComponent, root_, localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setData(@Nullable ImageItem data);
}

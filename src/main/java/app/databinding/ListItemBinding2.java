/*
 * Abstract data-binding base for a list cell with a title text and an icon image, storing the
 * bound LogoItem in mItem, which subclasses assign by implementing setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.cell.LogoItem;

public abstract class ListItemBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconView;
    protected LogoItem mItem;

    protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
    }

    public abstract void setItem(LogoItem Item);
}

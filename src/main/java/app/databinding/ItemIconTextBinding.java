/*
 * Keeps final references to an icon view and a label view, plus a protected ButtonViewModel in
 * mData. The constructor forwards the component, root and field count to ViewDataBinding; no
 * setter for mData is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.indicator.ButtonViewModel;

public abstract class ItemIconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    protected ButtonViewModel mData;

    protected ItemIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}

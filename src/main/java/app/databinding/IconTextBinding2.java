/*
 * Abstract data binding base that holds an icon view, a label view and a bindable ErrorState2
 * model, and leaves the model-to-view work to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;

public abstract class IconTextBinding2 extends ViewDataBinding {

    @Bindable
    protected ErrorState2 mModel;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView  labelView;

    protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView  labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView= iconView;
        this.labelView= labelView;
    }

    /**
     * Abstract, so each concrete binding decides how a new or null model reaches iconView and
     * labelView.
     */
    public abstract void setModel(@Nullable ErrorState2 model);
}

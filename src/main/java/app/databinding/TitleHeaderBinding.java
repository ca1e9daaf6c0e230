/*
 * Abstract data binding base that holds a title TextView and a bindable PointsViewState model.
 * setHeader is abstract, so how a new or null header reaches titleView is up to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.club.PointsViewState;

public abstract class TitleHeaderBinding extends ViewDataBinding {

    @Bindable
    protected PointsViewState mViewModel;
    @NonNull
    public final TextView  titleView;

    protected TitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView  titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView= titleView;
    }

    public abstract void setHeader(@Nullable PointsViewState header);
}

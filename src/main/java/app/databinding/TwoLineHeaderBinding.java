/*
 * Abstract binding base for a header with a LinearLayout container and four text views (title,
 * subtitle, date and time). It holds a DemoScreenModel that a subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.card.DemoScreenModel;

public abstract class TwoLineHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    protected DemoScreenModel mViewModel;

    /**
     * Parameter order is container, title, subtitle, date, time, and subclasses must pass views in
     * that order.
     */
    protected TwoLineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView titleView, TextView subtitleView, TextView dateView, TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable DemoScreenModel demoScreenModel);
}

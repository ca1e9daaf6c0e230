/*
 * Base binding holding three TextViews and a bindable CardsScreen; subclasses supply the views and
 * implement setViewModel to apply the screen to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.card.CardsScreen;

public abstract class ThreeTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @Bindable
    protected CardsScreen viewModel;

    protected ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setViewModel(@Nullable CardsScreen screen);
}

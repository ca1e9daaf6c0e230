/*
 * Abstract holder for a layout with one image view and two text views, with a bindable
 * MessageBannerModel for subclasses. The constructor only stores the three views passed in; the
 * class declares no setViewModel or inflate methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.scoreboard2.MessageBannerModel;

public abstract class ImageTextsBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;

    @Bindable
    protected MessageBannerModel mViewModel;

    protected ImageTextsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

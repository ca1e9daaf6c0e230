/*
 * Holds final references to twelve views of a notice item (seven text views, four image views and
 * a divider) and declares an abstract setter for a nullable GameViewModel. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * reference. How the view model reaches these views is left to the implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.game.GameViewModel;

public abstract class NoticeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView progressView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView captionView;
    /**
     * Starts as null; it is protected so the implementing subclass can store and read the model
     * given to setViewModel.
     */
    protected GameViewModel viewModel;

    protected NoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , ImageView thumbView
        , TextView subtitleView
        , TextView durationView
        , TextView progressView
        , ImageView badgeView
        , TextView actionView
        , ImageView closeView
        , View dividerView
        , TextView footerView
        , TextView captionView
    ) {
        // The superclass receives only the component, root and field count; the view references
        // are assigned afterward and, being final, never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.progressView = progressView;
        this.badgeView = badgeView;
        this.actionView = actionView;
        this.closeView = closeView;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.captionView = captionView;
    }
    /**
     * Abstract, and the annotation allows null; the implementing subclass decides which of the
     * twelve views the model drives.
     */
    public abstract void setViewModel(@Nullable GameViewModel ViewModel);
}

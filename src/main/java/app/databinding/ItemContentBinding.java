/*
 * Abstract binding for an item layout holding a loading button, three text views and two plain
 * views. It keeps its LoginScreenModel in mViewModel, and a subclass implements setItem to push
 * that model into the views.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.card.LoginScreenModel;

public abstract class ItemContentBinding extends ViewDataBinding {
    // views
    public final android.view.View dividerView;
    public final com.dordetro.app.common.view.LoadingButton actionButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView captionText;
    public final android.view.View spacerView;
    // variables
    protected LoginScreenModel mViewModel;

    /**
     * The views arrive already resolved and are stored as final fields. _localFieldCount is handed
     * to ViewDataBinding unchanged as the slot count.
     */
    protected ItemContentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.view.View dividerView,
        com.dordetro.app.common.view.LoadingButton actionButton,
        android.widget.TextView titleText,
        android.widget.TextView subtitleText,
        android.widget.TextView captionText,
        android.view.View spacerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.spacerView = spacerView;
    }
    public abstract void setItem(@Nullable LoginScreenModel Item);
}

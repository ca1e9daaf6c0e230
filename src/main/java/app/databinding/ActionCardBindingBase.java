/*
 * Holds the card's views as public final fields and the LoginView that subclasses bind. The
 * constructor stores the views a subclass maps from its layout and passes the binding component,
 * root and number of observable fields on to ViewDataBinding. How setViewModel binds the card is
 * left to each subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.LoadingButton;

import app.home2.LoginView;

/**
 * Base for a card with an icon, three text lines and a LoadingButton, bound from a
 * LoginView.
 */
public abstract class ActionCardBindingBase extends ViewDataBinding {
    public final LoadingButton submitButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
    protected LoginView viewModel;

    public abstract void setViewModel(LoginView viewModel);

    protected ActionCardBindingBase(Object bindingComponent, View root, int localFieldCount, LoadingButton submitButton, ImageView iconView, TextView titleView, TextView subtitleView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}

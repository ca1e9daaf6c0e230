/*
 * Abstract base binding for a scrollable form card. It exposes the title, subtitle and description
 * labels, the icon, the action button and the scroll view as public final fields, and holds a
 * protected PollCardContent for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.PollCardContent;

import com.dordetro.app.common.view.LoadingButton;
import com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingNestedScrollView;

public abstract class ScrollableFormBinding extends ViewDataBinding  {

    protected PollCardContent mViewModel;
    public final TextView titleView;
    public final ImageView iconView;
    public final LoadingButton actionButton;
    public final TouchThroughPaddingNestedScrollView scrollView;
    public final TextView subtitleView;
    public final TextView descriptionView;

    /**
     * Stores views that a subclass has already located. The local field count tells the base how
     * many observable slots the subclass uses.
     */
    protected ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , LoadingButton actionButton
        , TouchThroughPaddingNestedScrollView scrollView
        , TextView subtitleView
        , TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }
    /**
     * Implementations decide how the content is observed and bound.
     */
    public abstract void setViewModel(PollCardContent ViewModel);
}

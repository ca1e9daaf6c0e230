/*
 * Abstract data-binding base for a layout with a title TextView, a root ConstraintLayout and an
 * included ContentCardBinding; subclasses keep an AccountView in viewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home2.AccountView;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    public final ContentCardBinding includedHeader;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    protected AccountView viewModel;

    public abstract void setViewModel(AccountView accountView);

    /**
     * Only stores the views a subclass hands in; _localFieldCount tells ViewDataBinding how many
     * observable slots to reserve.
     */
    protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, ContentCardBinding includedHeader2, ConstraintLayout rootLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.includedHeader = includedHeader2;
        this.rootLayout = rootLayout2;
    }
}

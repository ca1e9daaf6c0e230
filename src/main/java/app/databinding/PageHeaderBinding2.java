/*
 * Abstract data-binding base for a header with three icons and two text views, whose model is a
 * MatchEvent kept in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.match.model.MatchEvent;

public abstract class PageHeaderBinding2 extends ViewDataBinding {
    public final ImageView actionIcon;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    protected MatchEvent viewModel;

    /**
     * Subclasses pass actionIcon, primaryIcon, titleText, secondaryIcon and subtitleText in this
     * order, which differs from the field order; swapping two arguments of the same type would
     * still compile.
     */
    protected PageHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIcon2, ImageView primaryIcon2, TextView titleText2, ImageView secondaryIcon2, TextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon2;
        this.primaryIcon = primaryIcon2;
        this.titleText = titleText2;
        this.secondaryIcon = secondaryIcon2;
        this.subtitleText = subtitleText2;
    }
}

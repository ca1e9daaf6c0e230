/*
 * Abstract data-binding base for a card with three TextViews inside a ConstraintLayout, and a
 * SeldeZaQuestionView model that a concrete subclass receives through setViewModel. It has no
 * inflate helpers, so only such a subclass builds it, passing the views to the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.button2.SeldeZaQuestionView;

public abstract class ScoreCardBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout cardLayout;
    public final TextView valueText;

    /**
     * Null until a subclass assigns it; being protected, only subclasses and this package can
     * write it.
     */
    protected SeldeZaQuestionView mViewModel;

    protected ScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText, TextView subtitleText,
                               ConstraintLayout cardLayout, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardLayout = cardLayout;
        this.valueText = valueText;
    }

    public abstract void setViewModel(SeldeZaQuestionView viewModel);
}

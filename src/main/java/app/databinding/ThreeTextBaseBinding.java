/*
 * Abstract base that holds three text views and a CalendarDay view model for bindings that extend
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar2.CalendarDay;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {

    public final TextView detailText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The views are stored in argument order: the first goes to detailText, the second to
     * subtitleText and the third to titleText.
     */
    protected ThreeTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView text, TextView text2, TextView text3) {
        super(bindingComponent, root, localFieldCount);
        this.detailText = text;
        this.subtitleText = text2;
        this.titleText = text3;
    }

    protected CalendarDay mViewModel;

}

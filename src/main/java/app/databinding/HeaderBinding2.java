/*
 * Declares the bound views of the tickets purchase tab layout, which are an included roster-list
 * binding and two texts. It also holds a view model field for subclasses and inflates that layout
 * into a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.tickets.TicketsScreenViewModel2;

public abstract class HeaderBinding2 extends ViewDataBinding {

    protected HeaderBinding2(Object bindingComponent, View root, int localFieldCount
            , RosterListBinding header
            , TextView titleView
            , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * This included binding is supplied by the concrete subclass constructor, taken from the
     * mapped views.
     */
    public final RosterListBinding header;
    public final TextView titleView;
    public final TextView subtitleView;
    protected TicketsScreenViewModel2 viewModel;
    public static HeaderBinding2 inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default binding component; root and attachToRoot are passed straight
        // through to the inflater.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static HeaderBinding2 inflateWithComponent(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        // The cast holds only if tickets_purchase_tickets_tab inflates to a HeaderBinding2; otherwise it throws
        // ClassCastException.
        return (HeaderBinding2) ViewDataBinding.inflateInternal(
        inflater, app.resources.ResourceIdTable.TICKETS_PURCHASE_TICKETS_TAB,
        root, attachToRoot, component);
    }
}

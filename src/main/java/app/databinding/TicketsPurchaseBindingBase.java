package app.databinding;

import app.binding.BindingAdapters;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.eventcard.TicketItem;
import app.indicator.ButtonViewModel;
import app.resources.ResourceIdTable;
import app.model.state.TextModel;
import app.tickets.NoTicketsViewModel;
import app.tickets.TicketsScreenViewModel2;

/**
 * Holds the views of the layout that TicketsPurchaseBinding binds; the subclass sets the bound model.
 */
public abstract class TicketsPurchaseBindingBase extends ViewDataBinding {
    public final app.databinding.RosterListBinding itemBinding;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    protected TicketsScreenViewModel2 mViewModel;

    protected TicketsPurchaseBindingBase(Object bindingComponent, View root, int localFieldCount, app.databinding.RosterListBinding itemBinding, android.widget.TextView titleView, android.widget.TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.itemBinding = itemBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

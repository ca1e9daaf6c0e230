/*
 * Concrete binding for the tickets screen that fans one TicketsScreenViewModel2 out to two
 * included layouts and two text views. The next scheduled event goes to the included roster
 * binding held in header, the no-tickets model to the empty-view binding, the other-matches button
 * model to titleView and the title to subtitleView. Each observed object is registered under its
 * own local field id and dirty bit, so a change re-reads only the properties that depend on it.
 * Invalidation, pending checks, lifecycle owner and the binding pass are forwarded to both
 * includes so they stay in step with this binding.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.eventcard.TicketItem;
import app.indicator.ButtonViewModel;
import app.resources.ResourceIdTable;
import app.model.state.TextModel;
import app.tickets.NoTicketsViewModel;
import app.tickets.TicketsScreenViewModel2;

public class TicketsPurchaseBinding extends HeaderBinding2  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views in all; the root at index 0 includes two layouts whose bindings land at
        // indices 3 and 4 of the mapBindings result.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"tickets_purchase_tickets_item", "tickets_purchase_tickets_empty_view"},
            new int[] {3,4},
            new int[] {ResourceIdTable.tickets_purchase_tickets_item,ResourceIdTable.tickets_purchase_tickets_empty_view});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final app.databinding.ImageTwoTextBinding2 emptyBinding;

    public TicketsPurchaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TicketsPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, ids 0 to 5, matching the cases in onFieldChange; the roster include
        // and the text views at indices 2 and 1 go to the superclass.
        super(bindingComponent, root, 6
            , (app.databinding.RosterListBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyBinding = (app.databinding.ImageTwoTextBinding2) bindings[4];
        // Registering both includes as contained bindings makes this binding their parent.
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.header);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and lies in every mask in executeBindings, so all
                // four properties are re-read; the includes are invalidated as well.
                mDirtyFlags = 0x40L;
        }
        header.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, even when this binding's own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((TicketsScreenViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TicketsScreenViewModel2 ViewModel) {
        // Swaps the observer to the new view model as local field 1, so its own change
        // notifications set bit 0x2 through onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dirty bits per local field id: 0 ticket info 0x1, 1 view model 0x2, 2 roster binding 0x4, 3
     * title 0x8, 4 button 0x10, 5 no-tickets 0x20; each handler marks its bit only for fieldId 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketInfo((TicketItem) object, fieldId);
            case 1 :
                return onChangeViewModel((TicketsScreenViewModel2) object, fieldId);
            case 2 :
                return onChangeItemBinding((app.databinding.RosterListBinding) object, fieldId);
            case 3 :
                return onChangeTitle((TextModel) object, fieldId);
            case 4 :
                return onChangeImage((ButtonViewModel) object, fieldId);
            case 5 :
                return onChangeListState((NoTicketsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketInfo(TicketItem TicketInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TicketsScreenViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings contains 0x4, so this bit causes no view-model property to be
     * re-read.
     */
    private boolean onChangeItemBinding(app.databinding.RosterListBinding ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(ButtonViewModel Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListState(NoTicketsViewModel ListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so changes made during the pass set new bits for a
            // later pass rather than being erased.
            mDirtyFlags = 0;
        }
        TicketsScreenViewModel2 viewModel = this.viewModel;
        TicketItem ticketInfo = null;
        NoTicketsViewModel listState = null;
        TextModel title = null;
        ButtonViewModel image = null;

        // 0x7b is every bit except 0x4; each inner mask is 0x40 plus 0x2 plus the bit of the
        // property it reads, for example 0x43 = 0x40|0x2|0x1 for the next scheduled event.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                // A null view model leaves the local null; updateRegistration with null drops the
                // old observer, and null then flows into the include or adapter.
                if (viewModel != null) {
                    // read ViewModel.nextScheduledEvent
                    ticketInfo = viewModel.getNextScheduledEvent();
                }
                // read TicketInfo
                updateRegistration(0, ticketInfo);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.title
                    title = viewModel.getTitle();
                }
                // read ViewModel.title
                updateRegistration(3, title);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.otherMatchesButton
                    image = viewModel.getOtherMatchesButton();
                }
                // read Image
                updateRegistration(4, image);
            }
            // Example: only the no-tickets model changed, flags 0x20; of the inner masks only 0x62
            // matches, so getNoTickets is re-read and the empty view rebound while header and both
            // texts stay as they were.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.noTickets
                    listState = viewModel.getNoTickets();
                }
                // read ListState
                updateRegistration(5, listState);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.emptyBinding.setViewModel(listState);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.header.setViewModel(ticketInfo);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdapters.bindButtonText(this.titleView, image);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, title);
        }
        // Runs the includes' pending bindings in this same pass, after their view models were set
        // above, so they pick up the new values now.
        executeBindingsOn(header);
        executeBindingsOn(emptyBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

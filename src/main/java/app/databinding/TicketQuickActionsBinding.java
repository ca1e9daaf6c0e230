/*
 * Concrete binding for a pair of quick-action buttons, each an included
 * tickets_quick_action_button layout with its own ImageTwoTextBinding in leftPane or rightPane.
 * executeBindings reads the tickets and wallet ObservableButtonState objects from an
 * ActionButtonsViewModel, registers them for change callbacks and gives the tickets state to
 * leftPane and the wallet state to rightPane. It then runs both child bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to both panes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import buttons.ObservableButtonState;
import app.resources.ResourceIdTable;
import app.tickets.ActionButtonsViewModel;

public class TicketQuickActionsBinding extends DualPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsIndex;

    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 slot 0, 0x2 wallet state, 0x4 slot 2, 0x8 model, 0x10 tickets state, 0x20
     * full rebind.
     */
    private long dirtyFlags;

    static {
        // Sized for 3 bound views. Both includes live in view 0 at indices 1 and 2, so mapBindings
        // returns the pane bindings at those array slots.
        final IncludedLayouts layouts =
                new IncludedLayouts(3);
        layouts.setIncludes(
                0,
                new String[]{"tickets_quick_action_button", "tickets_quick_action_button"},
                new int[]{1, 2},
                new int[]{ResourceIdTable.ticketsQuickActionButtonLayout, ResourceIdTable.ticketsQuickActionButtonLayout});
        includedLayouts = layouts;
        viewsIndex = null;
    }

    public TicketQuickActionsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this (dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includedLayouts, viewsIndex));
    }

    private TicketQuickActionsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Reserves 5 local-field slots; array[1] and array[2] become leftPane and rightPane.
        super(dataBindingComponent, view, 5, (ImageTwoTextBinding)array[1], (ImageTwoTextBinding)array[2]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout)array[0];
        rootLayout.setTag((Object)null);
        // Linking the panes as contained bindings routes their rebind requests through this
        // binding.
        this.setContainedBinding(this.leftPane);
        this.setContainedBinding(this.rightPane);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Like every handler here, it marks its bit and returns true only for property id 0.
     */
    private boolean onSecondChildChanged(final ImageTwoTextBinding imageTwoTextBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(final ActionButtonsViewModel actionButtonsViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onSecondStateChanged(final ObservableButtonState observableButtonState, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onFirstChildChanged(final ImageTwoTextBinding imageTwoTextBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onFirstStateChanged(final ObservableButtonState observableButtonState, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        final long dirtyFlags2;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so notifications during binding
            // set bits for a later pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ActionButtonsViewModel model = this.model;
        ObservableButtonState leftState = null;
        ObservableButtonState rightState = null;
        // 0x3A is the union of 0x2A (wallet bit, model, full rebind) and 0x38 (tickets bit, model,
        // full rebind). For example, a wallet notification sets 0x2, which matches 0x2A but not
        // 0x38, so only rightPane gets a new state.
        if ((0x3AL & dirtyFlags2) != 0x0L) {
            if ((dirtyFlags2 & 0x2AL) != 0x0L) {
                if (model != null) {
                    rightState = model.getWalletButton();
                }
                else {
                    // A missing model yields null, which updateRegistration treats as dropping the
                    // slot-1 listener.
                    rightState = null;
                }
                this.updateRegistration(1, rightState);
            }
            if ((dirtyFlags2 & 0x38L) != 0x0L) {
                ObservableButtonState leftStateValue;
                if (model != null) {
                    leftStateValue = model.getTicketsButton();
                }
                else {
                    leftStateValue = null;
                }
                // Slot 4 tracks the tickets state, so its notifications raise bit 0x10.
                this.updateRegistration(4, leftStateValue);
                leftState = leftStateValue;
            }
        }
        if ((dirtyFlags2 & 0x38L) != 0x0L) {
            this.leftPane.setViewModel(leftState);
        }
        if ((dirtyFlags2 & 0x2AL) != 0x0L) {
            this.rightPane.setViewModel(rightState);
        }
        // These calls always run, so each pane applies its own pending changes even when this
        // binding's bits were clear.
        executeBindingsOn(this.leftPane);
        executeBindingsOn(this.rightPane);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either pane counts as pending here.
        if (this.leftPane.hasPendingBindings()) {
            return true;
        }
        if (this.rightPane.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which both masks contain, and each pane is reset to a full rebind as
            // well.
            dirtyFlags = 32L;
        }
        this.leftPane.invalidateAll();
        this.rightPane.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setModel(final ActionButtonsViewModel model) {
        // Slot 3 watches the model itself; notifyPropertyChanged(5) then reports the variable
        // change.
        this.updateRegistration(3, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slots follow updateRegistration: 1 is the wallet state, 3 the model and 4 the tickets state,
     * while 0 and 2 are typed as pane bindings.
     */
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onFirstChildChanged((ImageTwoTextBinding)o, n2);
            }
            case 1: {
                return this.onFirstStateChanged((ObservableButtonState)o, n2);
            }
            case 2: {
                return this.onSecondChildChanged((ImageTwoTextBinding)o, n2);
            }
            case 3: {
                return this.onViewModelChanged((ActionButtonsViewModel)o, n2);
            }
            case 4: {
                return this.onSecondStateChanged((ObservableButtonState)o, n2);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Each pane gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        leftPane.setLifecycleOwner(lifecycleOwner);
        rightPane.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(final int n, final Object o) {
        if (5 == n) {
            this.setModel((ActionButtonsViewModel)o);
            return true;
        }
        return false;
    }
}

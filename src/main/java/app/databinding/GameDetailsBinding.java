/*
 * Keeps a two-option mode-switch header in step with a ModeSwitchModel: a title TextView, a card
 * view with a fixed elevation, and two included item bindings, closeButton and actionButton, each
 * given one ModeItem. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, calls just the getters whose bits are
 * set, re-registers observers on what it read, and pushes the results into the views and nested
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach both nested
 * bindings, so all three stay in step.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.modeswitch.ModeItem;
import app.modeswitch.ModeSwitchModel;
import resources.R;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class GameDetailsBinding extends FragmentHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; the root at index 0 holds two includes of the same item
        // layout, which land in slots 3 and 4 as nested bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"app_mode_switch_item", "app_mode_switch_item"},
            new int[] {3, 4},
            new int[] {R.layout.app_mode_switch_item, R.layout.app_mode_switch_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legalLayout, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public GameDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GameDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here is the number of observed field slots, 0 through 5, matching the cases of
        // onFieldChange; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 6
            , (ImageCardBinding2) bindings[4]
            , (ImageCardBinding2) bindings[3]
            , (View) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[2]
            );
        // Marks both included bindings as contained in this one, so a rebind request from either
        // is routed through this binding.
        setContainedBinding(this.actionButton);
        setContainedBinding(this.closeButton);
        this.cardView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x40 alone; 0x40
                // sits in every mask executeBindings tests, so this one bit triggers a complete
                // pass.
                mDirtyFlags = 0x40L;
        }
        // The nested bindings keep their own flags, so they must be invalidated separately or they
        // keep stale values.
        closeButton.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (closeButton.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows it does
        // not belong here.
        if (5 == variableId) {
            setViewModel((ModeSwitchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        closeButton.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ModeSwitchModel ViewModel) {
        // Slot 3 now observes the new model, dropping any earlier one; a later change on it
        // arrives in onFieldChange as case 3.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three read masks, so a new model makes the title and both mode
            // items be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot given to updateRegistration; its handler turns a change
        // into one dirty bit and returns true so a rebind follows, while unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onFirstItemChanged((ImageCardBinding2) object, fieldId);
            case 1 :
                return onFirstAnswerChanged((ModeItem) object, fieldId);
            case 2 :
                return onSecondItemChanged((ImageCardBinding2) object, fieldId);
            case 3 :
                return onItemChanged((ModeSwitchModel) object, fieldId);
            case 4 :
                return onTitleChanged((TextModel) object, fieldId);
            case 5 :
                return onAnswerChanged((ModeItem) object, fieldId);
        }
        return false;
    }
    private boolean onFirstItemChanged(ImageCardBinding2 ViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, sets a bit; other ids return
        // false, the same rule every handler below follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to mask 0x4a, so a change to the item from getHabsModeItem re-reads it and
     * hands it to closeButton.
     */
    private boolean onFirstAnswerChanged(ModeItem FirstAnswer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondItemChanged(ImageCardBinding2 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemChanged(ModeSwitchModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAnswerChanged(ModeItem Answer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change reported during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModeSwitchModel viewModel = this.viewModel;
        TextModel viewModelTitle = null;
        ModeItem viewModelAnswer = null;
        ModeItem viewModelFirstAnswer = null;

        if ((dirtyFlags & 0x7aL) != 0) {
            // Example: if only the title changed, the flags are 0x10; 0x10 & 0x4a and 0x10 & 0x68
            // are 0 while 0x10 & 0x58 is not, so only getTitle runs and only titleText is rebound.
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstModeItem
                    viewModelFirstAnswer = viewModel.getHabsModeItem();
                }
                // With no model the value stays null, and registering null stops observing the
                // previous item in slot 1.
                updateRegistration(1, viewModelFirstAnswer);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(4, viewModelTitle);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondModeItem
                    viewModelAnswer = viewModel.getBellCentreModeItem();
                }
                updateRegistration(5, viewModelAnswer);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.actionButton.setViewModel(viewModelAnswer);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.closeButton.setViewModel(viewModelFirstAnswer);
        }
        // Runs only on a full refresh because the 2dp elevation never depends on the model.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings2.bindElevationDp(this.cardView, 2.0f);
        }
        if ((dirtyFlags & 0x58L) != 0) {
                BindingAdapters.bindLabel(this.titleText, viewModelTitle);
        }
        // Runs the included bindings' pending work now, after they received their new items, so
        // the whole header updates in the same pass.
        executeBindingsOn(closeButton);
        executeBindingsOn(actionButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

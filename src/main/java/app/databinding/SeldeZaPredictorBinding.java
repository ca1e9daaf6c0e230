/*
 * Concrete binding for a titled block that holds three included copies of the same first-goal item
 * layout, each with its own ImageTextBinding2. executeBindings reads the title and three
 * ScorerViewModel buttons from a TitledButtonsModel, labels the title view and hands each button
 * to one included binding, then runs those child bindings. The children are linked as contained
 * bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner forward to all three.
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

import app.resources.ResourceIdTable;
import app.scoreboard2.ScorerViewModel;
import app.scoreboard2.TitledButtonsModel;
import app.model.state.TextModel;

public class SeldeZaPredictorBinding extends ThreeItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsIndex;

    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 slot 0 (secondary button), 0x2 and 0x4 slots 1 and 2, 0x8 view model, 0x10
     * title, 0x20 slot 5 (primary button), 0x40 slot 6 (tertiary button), 0x80 slot 7, 0x100 full
     * rebind.
     */
    private long dirtyFlags;

    static {
        // Sized for 5 bound views. The three includes sit inside view 0 at binding indices 2, 3
        // and 4, so mapBindings puts their ImageTextBinding2 objects, not views, at those array
        // slots.
        final IncludedLayouts layouts =
                new IncludedLayouts(5);
        layouts.setIncludes(0,
                new String[]{"game_details_play_by_play_predictor_first_goal_item", "game_details_play_by_play_predictor_first_goal_item", "game_details_play_by_play_predictor_first_goal_item"},
                new int[]{2, 3, 4},
                new int[]{ResourceIdTable.firstGoalItemLayout, ResourceIdTable.firstGoalItemLayout, ResourceIdTable.firstGoalItemLayout});
        includedLayouts = layouts;
        viewsIndex = null;
    }

    public SeldeZaPredictorBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewsIndex));
    }

    private SeldeZaPredictorBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Passes 8 local-field slots to the superclass; array[1] is the title TextView and
        // array[2] to array[4] are the three included bindings.
        super(dataBindingComponent, view, 8, (ImageTextBinding2)array[2], (ImageTextBinding2)array[3], (ImageTextBinding2)array[4], (TextView)array[1]);
        dirtyFlags = -1L;
        // setContainedBinding makes each child route its rebind requests through this binding.
        this.setContainedBinding(this.firstItem);
        rootLayout = (ConstraintLayout)array[0];
        rootLayout.setTag((Object)null);
        this.setContainedBinding(this.secondItem);
        this.setContainedBinding(this.thirdItem);
        titleView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Each on...Changed handler sets its own bit only for property id 0 and returns false for any
     * other id, leaving the binding clean.
     */
    private boolean onThirdPredictorChanged(final ImageTextBinding2 predictorItemBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onSecondStatsChanged(final ScorerViewModel scorerViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(final TextModel textModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onFirstPredictorChanged(final ImageTextBinding2 predictorItemBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(final TitledButtonsModel titledButtonsModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onSecondPredictorChanged(final ImageTextBinding2 predictorItemBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onFirstStatsChanged(final ScorerViewModel scorerViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onThirdStatsChanged(final ScorerViewModel scorerViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        final long dirtyFlags2;
        // The bits are snapshotted and cleared under the lock, so notifications during binding set
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TitledButtonsModel viewModel = this.mViewModel;
        ScorerViewModel primaryButton = null;
        ScorerViewModel secondaryButton = null;
        ScorerViewModel tertiaryButton = null;
        TextModel title = null;
        // 0x179 is the union of the four masks below. Each mask is one value's bit plus 0x8 and
        // 0x100, e.g. 0x128 = 0x100 | 0x20 | 0x8 for the primary button.
        if ((dirtyFlags2 & 0x179L) != 0x0L) {
            if ((dirtyFlags2 & 0x109L) != 0x0L) {
                if (viewModel != null) {
                    secondaryButton = viewModel.getSecondaryButton();
                }
                // Slot 0 holds the secondary button; updateRegistration swaps the listener to the
                // new object, or drops it for null.
                this.updateRegistration(0, secondaryButton);
            }
            if ((dirtyFlags2 & 0x118L) != 0x0L) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                this.updateRegistration(4, title);
            }
            if ((dirtyFlags2 & 0x128L) != 0x0L) {
                if (viewModel != null) {
                    primaryButton = viewModel.getPrimaryButton();
                }
                this.updateRegistration(5, primaryButton);
            }
            if ((dirtyFlags2 & 0x148L) != 0x0L) {
                if (viewModel != null) {
                    tertiaryButton = viewModel.getTertiaryButton();
                }
                this.updateRegistration(6, tertiaryButton);
            }
        }
        if ((dirtyFlags2 & 0x109L) != 0x0L) {
            // The secondary button goes to firstItem, the tertiary to secondItem and the primary
            // to thirdItem.
            this.firstItem.setViewModel(secondaryButton);
        }
        if ((dirtyFlags2 & 0x148L) != 0x0L) {
            this.secondItem.setViewModel(tertiaryButton);
        }
        if ((dirtyFlags2 & 0x128L) != 0x0L) {
            this.thirdItem.setViewModel(primaryButton);
        }
        if ((dirtyFlags2 & 0x118L) != 0x0L) {
            BindingAdapters.bindLabel(this.titleView, title);
        }
        // These calls run on every pass, even when no parent bit is set, so pending changes inside
        // each child are applied here.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also true when any child has its own pending changes, checked in the order firstItem,
        // secondItem, thirdItem.
        return this.firstItem.hasPendingBindings() || secondItem.hasPendingBindings() || thirdItem.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is bit 0x100, found in every mask; the children are reset too, so they rebind
            // fully.
            dirtyFlags = 256L;
        }
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setViewModel(final TitledButtonsModel viewModel) {
        // Slot 3 is the view model's own registration; its notifications come back through
        // onViewModelChanged.
        this.updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes by local-field slot n with property id n2. Slots 0, 5 and 6 carry a ScorerViewModel,
     * 1, 2 and 7 an ImageTextBinding2, 3 the model and 4 the title.
     */
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onFirstStatsChanged((ScorerViewModel)o, n2);
            }
            case 1: {
                return this.onFirstPredictorChanged((ImageTextBinding2)o, n2);
            }
            case 2: {
                return this.onSecondPredictorChanged((ImageTextBinding2)o, n2);
            }
            case 3: {
                return this.onViewModelChanged((TitledButtonsModel)o, n2);
            }
            case 4: {
                return this.onTitleChanged((TextModel)o, n2);
            }
            case 5: {
                return this.onSecondStatsChanged((ScorerViewModel)o, n2);
            }
            case 6: {
                return this.onThirdStatsChanged((ScorerViewModel)o, n2);
            }
            case 7: {
                return this.onThirdPredictorChanged((ImageTextBinding2)o, n2);
            }
        }
    }

    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passes the owner to each child so that they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(final int n, final Object o) {
        // Only variable id 5 is accepted; other ids return false.
        if (5 == n) {
            this.setViewModel((TitledButtonsModel)o);
            return true;
        }
        return false;
    }
}

/*
 * Shows a StandingsRow's team name in firstText and its team city in secondText, and keeps both in
 * step with the row and with each text object. Slot 0 watches the row and sets 0x1, slot 1 watches
 * the city text and sets 0x2, slot 2 watches the name text and sets 0x4, and invalidateAll sets
 * 0x8. executeBindings takes and clears these flags under the lock and re-reads only the affected
 * getters. It then moves listeners onto the objects it read and writes the labels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.standings2.StandingsRow;
import app.model.state.TextModel;

public class ChoiceRowBinding extends ModelBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Guarded by synchronized (this); the constructor's invalidateAll replaces the -1 start value
     * with 0x8.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout container;
    private final TextView firstText;
    private final TextView secondText;

    public ChoiceRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ChoiceRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the indices handled in onFieldChange.
        super(bindingComponent, root, 3);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Handles slot 1, which holds the team city text; only field id 0 sets 0x2, and other ids
     * return false.
     */
    private boolean onSubtitleChanged(TextModel subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onActionChanged(TextModel action, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onViewModelChanged(StandingsRow viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        StandingsRow viewModel = this.model;
        TextModel action = null;
        TextModel subtitle = null;

        // 0xf holds every bit, so any change enters this block.
        if ((mDirtyFlags & 0xfL) != 0) {
            // 0xb = 0x8 + 0x2 + 0x1, so a full invalidate, the city text itself or a new row
            // re-reads the city, while a change to the name text (0x4) skips it.
            if ((mDirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    action = viewModel.getTeamCity();
                }
                updateRegistration(1, action);
            }

            // 0xd = 0x8 + 0x4 + 0x1 for the name text; with a null row the name stays null and its
            // registration is dropped.
            if ((mDirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    subtitle = viewModel.getTeamName();
                }
                updateRegistration(2, subtitle);
            }
        }

        if ((mDirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindLabel(this.firstText, subtitle);
        }
        if ((mDirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindLabel(this.secondText, action);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 is enough because both masks include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object model, int fieldId) {
        switch(index) {
            case 0:
                return onViewModelChanged((StandingsRow) model, fieldId);
            case 1:
                return onSubtitleChanged((TextModel) model, fieldId);
            case 2:
                return onActionChanged((TextModel) model, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setModel(StandingsRow model) {
        // Slot 0 listens on the row itself, so its whole-object notify also sets 0x1 and re-reads
        // both texts.
        updateRegistration(0, model);

        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setModel((StandingsRow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

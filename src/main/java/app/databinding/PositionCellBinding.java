/*
 * Binds one team row's values into a title, an icon, a subtitle and a value text, and redraws only
 * the views whose source changed. A TeamViewModel set through setRowModel or setVariable is
 * observed in slot 4, and four of its observable parts are observed in slots 0 to 3. A change on
 * any of them sets one bit in dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads only the parts whose masks match, re-registers them
 * and pushes them to the views through BindingAdapters.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.standings3.TeamViewModel;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class PositionCellBinding extends TitleIconBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    private final LinearLayout container;
    private final TextView valueText;
    /**
     * Pending-change bits: 0x1 team position, 0x2 clinch indicator, 0x4 team code, 0x8 team logo,
     * 0x10 the row model itself, and 0x40 a full refresh. Every read mask in executeBindings
     * includes 0x10 and 0x40.
     */
    private long dirtyFlags;

    public PositionCellBinding(DataBindingComponent bindingComponent, View view) {
        // Finds the five tagged views of the inflated layout in one pass; with no included
        // layouts, both lookup tables are null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, sparseIncludes));
    }

    private PositionCellBinding(DataBindingComponent bindingComponent, View view,
                                Object[] objects) {
        // The 5 is the number of observable slots, 0 to 4, that onFieldChange dispatches. Array
        // index 0 is the root container and index 1 is the value text; indexes 2 to 4 go to the
        // parent as its inherited views.
        super(bindingComponent, view, 5
                , (android.widget.TextView) objects[4]
                , (android.widget.ImageView) objects[2]
                , (android.widget.TextView) objects[3]
        );
        // Starts with every bit set; invalidateAll below replaces this with the single
        // full-refresh bit 0x40.
        this.dirtyFlags = -1L;
        // The tags served only to locate the views during mapBindings, so they are cleared once
        // the references are held.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.container = (android.widget.LinearLayout) objects[0];
        this.container.setTag(null);
        this.valueText = (android.widget.TextView) objects[1];
        this.valueText.setTag(null);
        this.subtitleView.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: any individual bits are dropped because 0x40 alone
            // already satisfies every read mask.
            dirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the full-refresh bit, still waits for executeBindings
            // to clear it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setHighlighted and id 5 to setRowModel; any other id returns false to tell
        // the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setRowModel((TeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHighlighted(java.lang.Boolean Highlighted) {
        this.mVisible = Highlighted;
    }
    public void setRowModel(TeamViewModel RowModel) {
        // Moves the listener in slot 4 to the new model, so only the current model's notifications
        // reach onFieldChange.
        updateRegistration(4, RowModel);
        this.mViewModel = RowModel;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so a new model re-reads every part and
            // re-registers slots 0 to 3 on the next pass.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those given to updateRegistration in executeBindings: 0 team position,
        // 1 clinch indicator, 2 team code, 3 team logo, 4 the model.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((TextModel) object, fieldId);
            case 1 :
                return onNameChanged((TextModel) object, fieldId);
            case 2 :
                return onValueChanged((TextModel) object, fieldId);
            case 3 :
                return onFlagChanged((ImageSource) object, fieldId);
            case 4 :
                return onPlayerChanged((TeamViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onValueChanged(TextModel ViewModelPositionValue, int fieldId) {
        switch (fieldId) {
            // In every handler here, only field id 0 marks the row dirty and returns true; any
            // other property id is ignored and causes no rebind.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onFlagChanged(ImageSource ViewModelFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onLabelChanged(TextModel ViewModelClinchIndicator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onPlayerChanged(TeamViewModel ViewModelPlayer, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onNameChanged(TextModel ViewModelTeamCode, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the handlers use. A change that
        // arrives while the views are being written sets a fresh bit and gets its own pass, so it
        // is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TeamViewModel viewModel = this.mViewModel;
        TextModel viewModelPlayerTeamPosition = null;
        TextModel viewModelPlayerClinchIndicator = null;
        TextModel viewModelPlayerTeamCode = null;
        ImageSource viewModelTeamLogo = null;

        // Example: a team code change leaves dirtyFlags at 0x4. That misses 0x51, 0x52 and 0x58
        // but hits 0x54, so only teamCode is re-read and only subtitleView is rebound.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                // read viewModel.teamPosition
                viewModelPlayerTeamPosition = (viewModel != null) ? viewModel.getTeamPosition() : null;
                // Re-registering moves slot 0's listener to the part just read, so later changes
                // to it set 0x1. With a null model, the part is null too.
                updateRegistration(0, viewModelPlayerTeamPosition);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    // read viewModel.clinchIndicator
                    viewModelPlayerClinchIndicator = (viewModel != null) ? viewModel.getClinchIndicator() : null;
                    updateRegistration(1, viewModelPlayerClinchIndicator);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    // read viewModel.teamCode
                    viewModelPlayerTeamCode = (viewModel != null) ? viewModel.getTeamCode() : null;
                    updateRegistration(2, viewModelPlayerTeamCode);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    // read viewModel.teamLogo
                    viewModelTeamLogo = (viewModel != null) ? viewModel.getTeamLogo() : null;
                    updateRegistration(3, viewModelTeamLogo);
            }
        }
        // Elevation is set only on a full refresh, since its fixed value depends on no model part.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings2.bindElevationDp(this.titleView, 1.0F);
        }
        // Each view is written only under the mask that read its value, so a view never receives
        // the null placeholder of a part that was skipped.
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdapters.bindLabel(this.titleView, viewModelPlayerClinchIndicator);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdapters.bindImageInside(this.iconView, viewModelTeamLogo, null);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            BindingAdapters.bindLabel(this.valueText, viewModelPlayerTeamPosition);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, viewModelPlayerTeamCode);
        }
    }
}

/*
 * Binds a label-and-value row to a PlayerLabeledValue, showing its title in mLabel and its value
 * in mValue through bindLabel, and giving the root an elevation after a full invalidation. The
 * view model sits in slot 0 and the two TextModels in slots 1 and 2; a notification from any of
 * them sets its dirtyFlags bit, and executeBindings refreshes only the views those bits touch.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.buttonlist.PlayerLabeledValue;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class TitleValueBinding extends DetailTextBinding {

    private static final SparseIntArray viewIds = null;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Starts as all ones; invalidateAll in the constructor sets it to 8 (0x8), the static bit.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public TitleValueBinding(DataBindingComponent bindingComponent, View root) {
        // No includes or id lookups; the three slots come from view tags only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private TitleValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 are the text views kept by the superclass; 3 is the count of local
        // observable slots.
        super(bindingComponent, root, 3, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mLabel.setTag(null);
        this.mValue.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public void setViewModel(PlayerLabeledValue viewModel) {
        // Slot 0 watches the view model; its notifications go to onChangeItem and set the same bit
        // 1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in both data masks, 0xb and 0xd, so a new view model refetches both title
            // and value.
            this.dirtyFlags |= 1;
        }
        // 5 is the id of the viewModel variable
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((PlayerLabeledValue) object, fieldId);
            case 1:
                return onChangeLabel((TextModel) object, fieldId);
            case 2:
                return onChangeValue((TextModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (5 == variableId) {
            setViewModel((PlayerLabeledValue) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeItem(PlayerLabeledValue object, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the row dirty; the two handlers
        // below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValue(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means changes arriving mid-pass set fresh bits
            // for another pass.
            this.dirtyFlags = 0;
        }
        PlayerLabeledValue viewModel = this.mViewModel;
        TextModel value = null;
        TextModel title = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb = static 0x8 + title 0x2 + view model 0x1; for instance, a title
                // notification sets only 0x2, so only this read and mLabel rerun.
                if (((dirtyFlags & 0xbL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getTitle()
                            title = viewModel.getTitle();
                        }
                    updateRegistration(1, title);

                }
                // 0xd = 0x8 + value 0x4 + 0x1; the value TextModel is observed in slot 2.
                if (((dirtyFlags & 0xdL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getValue()
                            value = viewModel.getValue();
                        }
                    updateRegistration(2, value);

                }
        }
        // Only invalidateAll sets bit 8, so the elevation from dimen dpi4 is reapplied only after
        // a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(app.R.dimen.dpi4));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.bindLabel(this.mLabel, title);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindLabel(this.mValue, value);
        }
    }

     /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): title
        flag 2 (0x4L): value
        flag 3 (0x8L): static bindings, set by invalidateAll
    flag mapping end*/
}

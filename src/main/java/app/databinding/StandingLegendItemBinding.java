/*
 * Binds a LabeledIndicator into two labels, sending its indicator to primaryText and its label to
 * secondaryText through BindingAdapters.bindLabel. setItem stores the item in the inherited mModel
 * and registers it. executeBindings reads the two TextModels, registers each in its own slot and
 * rebinds only the label whose inputs changed. Bit 0x1 is the label, 0x2 the item, 0x4 the
 * indicator and 0x8 a full rebind, all guarded by a lock on the binding.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.list.section.LabeledIndicator;

public class StandingLegendItemBinding extends BaseItemBinding  {

    /**
     * No includes and no views collected by id, so every view comes from the tagged slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView primaryText;
    @NonNull
    private final android.widget.TextView secondaryText;

    // pending-rebind bits: one per observed value, plus one that forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Slots are 0 the container LinearLayout, 1 primaryText and 2 secondaryText.
     */
    public StandingLegendItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 3 covers observed slots 0 to 2. All three views are private fields here
     * rather than fields of BaseItemBinding.
     */
    private StandingLegendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[2];
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is in both read masks, so a full rebind refreshes both labels.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 goes to setItem with a LabeledIndicator cast; any other id returns false.
     */
    @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((app.list.section.LabeledIndicator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the item in slot 1 so its notifications set 0x2, marks 0x2 directly too and
     * schedules a rebind. With null, both labels are bound with null.
     */
    public void setItem(@Nullable LabeledIndicator Item) {
        updateRegistration(1, Item);
        this.mModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slot 0 is the label TextModel and slot 1 the item. Slot 2 holds the indicator read in
     * executeBindings and is handled by onChangeSubtitle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeItem((app.list.section.LabeledIndicator) object, fieldId);
            case 2 :
                return onChangeSubtitle((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(app.model.state.TextModel Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(app.list.section.LabeledIndicator Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(app.model.state.TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and zeroed in one locked step, so later notifications start a fresh pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.state.TextModel label = null;
        app.list.section.LabeledIndicator item = mModel;
        app.model.state.TextModel indicator = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe is full rebind 0x8, indicator 0x4 and item 0x2. For example, if only the label
            // TextModel notifies, dirty is 0x1: 0xf passes, 0xe misses and 0xb (full, item, label)
            // hits, so only secondaryText is rebound.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.indicator
                        indicator = item.getIndicator();
                    }
                    updateRegistration(2, indicator);
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.label
                        label = item.getLabel();
                    }
                    updateRegistration(0, label);
            }
        }
        // Writes follow all reads under the same masks, so each label is touched only when its own
        // source or the item changed.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindLabel(this.primaryText, indicator);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.bindLabel(this.secondaryText, label);
        }
    }
}

/*
 * Binds a switchable item, plus a separate checked flag, to a row with a text label and a switch.
 * The item's label text, switch model and enabled state drive the label text, the switch and the
 * root's alpha. The checked flag picks the label's text style. The item and its label and switch
 * models are observed. checked is a plain Boolean and changes only through its setter.
 * executeBindings applies only the parts whose dirty bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwitchRowBinding extends SwitchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView label;
    /**
     * Bit 0x1 marks the label (local 0), 0x2 the switch model (1), 0x4 the item (2), 0x8 checked,
     * and 0x10 a full invalidation. The initial -1 has every bit set.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
        // No includes or id-only views. mapBindings fills three tagged slots: the root at 0, the
        // switch at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (Switch)bindings[1]
        );
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.label = (TextView)bindings[2];
        this.label.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidation bit found in every mask below. It alone also triggers
                // the one-time corner radius.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted: 5 for the item and 3 for checked. Any other id returns
        // false.
        if (5 == variableId) {
            setItem((app.deeplink2.SwitchableItem) variable);
        }
        else if (3 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.deeplink2.SwitchableItem Item) {
        // Observes the item under local id 2, so its change notices route to onRowChanged.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // Nothing is registered here, so checked updates reach the view only through this setter.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onHintChanged((app.toggle.ToggleModel) object, fieldId);
            case 2 :
                return onRowChanged((app.deeplink2.SwitchableItem) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(app.model.state.TextModel Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(app.toggle.ToggleModel Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRowChanged(app.deeplink2.SwitchableItem Row, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        app.deeplink2.SwitchableItem item = mItem;
        java.lang.String labelTextStyle;

        // 0x18 is checked or invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
            boolean checkedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x18L) != 0) {
                if(checkedSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // checked true picks "Black.14.DarkGrey"; false or null picks "Medium.14.DarkGrey".
            labelTextStyle = ((checkedSafeUnbox) ? ("Black.14.DarkGrey") : ("Medium.14.DarkGrey"));
        } else {
            labelTextStyle = null;
        }

        float itemEnabledAlpha = 0;
        app.toggle.ToggleModel itemSwitchViewModel;
        app.model.state.TextModel itemLabel;
        // 0x17 covers the label, switch model, item and invalidation bits. When none is set, all
        // three item values default to null or 0.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is label, item or invalidation. A label-only notice (0x1) re-reads just the
            // label, leaving the switch model and alpha untouched.
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                } else {
                    itemLabel = null;
                }
                // Moves observation to the current label object; null drops it.
                updateRegistration(0, itemLabel);
            } else {
                itemLabel = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (item != null) {
                    // read item.switchViewModel
                    itemSwitchViewModel = item.getSwitchViewModel();
                } else {
                    itemSwitchViewModel = null;
                }
                // Moves observation to the current switch model; null drops it.
                updateRegistration(1, itemSwitchViewModel);
            } else {
                itemSwitchViewModel = null;
            }
            // 0x14 is item or invalidation only. enabled is not observed by itself, so a new value
            // shows only when the item notifies or is replaced.
            if ((dirtyFlags & 0x14L) != 0) {
                java.lang.Boolean itemEnabled = null;
                if (item != null) {
                    // read item.enabled
                    itemEnabled = item.isEnabled();
                }

                // A missing item or a null enabled unboxes to false, which gives the dimmed alpha
                // of 0.4.
                boolean itemEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemEnabled);
                if((dirtyFlags & 0x14L) != 0) {
                    if(itemEnabledBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // disabled rows are dimmed
                itemEnabledAlpha = ((itemEnabledBoolean) ? (1.0f) : (0.4f));
            }
        } else {
            itemEnabledAlpha = 0;
            itemSwitchViewModel = null;
            itemLabel = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // setAlpha is available from API level 11, so the call is skipped below that.
            if(getBuildSdkInt() >= 11) {
                    this.root.setAlpha(itemEnabledAlpha);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // When both bits are dirty in one pass, the label gets its style first and then its
            // text.
            app.binding.BindingAdapters.applyTextStyle(this.label, labelTextStyle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            app.binding.BindingAdapters.bindLabel(this.label, itemLabel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The constant radius of 8 is set only on invalidation, since nothing in the item
            // affects it.
            app.ui.binding.ViewExtensions.setCornerRadius(this.switchView, 8);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // When there is no item, a null switch model is passed to bindSwitch.
            app.ui.binding.SwitchAndImageBindings.bindSwitch(this.switchView, itemSwitchViewModel);
        }
    }
}

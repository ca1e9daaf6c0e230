/*
 * Binds a PickerItem to a rounded card that holds a header label, a description label, a divider
 * and an embedded child binding for the picker. setSettings stores the item, observes it as local
 * field 1 and marks bit 0x2. executeBindings then reads the title, description and picker state
 * from the item. It re-registers each as local fields 2 to 4, so their own changes set bits 0x4,
 * 0x8 and 0x10, and it pushes only the values whose bits are set. The child binding shares this
 * binding's invalidation, pending-state check, lifecycle owner and execution pass.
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

import tabs.TabsView;
import app.ui.binding.ViewOutlineProviderUtil;
import app.model.state.TextModel;
import app.settings3.PickerItem;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;

public class IncludedPickerBinding extends AbstractIncludedPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares one included layout, settings_picker, placed inside the root view at index 0
        // and stored at index 3 of the five-slot view array that mapBindings fills.
        sIncludes.setIncludes(0, 
            new String[] {"settings_picker"},
            new int[] {3},
            new int[] {ResourceIdTable.settingsPicker});
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding expression, so it is located by resource id and stored at
        // index 4.
        sViewsWithIds.put(ResourceIdGroupFive.divider, 4);
    }
    private final ConstraintLayout rootLayout;
    public IncludedPickerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the five views by index, and the
        // private constructor casts them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludedPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (SpinnerFormBinding) bindings[3]
            , (TextView) bindings[1]
            );
        this.headerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included picker binding to this one as its container.
        setContainedBinding(this.picker);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view, including the one-time corner
        // outline.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with just the
                // full-refresh bit 0x20, which every mask in executeBindings includes. The child
                // is invalidated too, so both refresh together.
                mDirtyFlags = 0x20L;
        }
        picker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the embedded picker still has unapplied
        // changes.
        if (picker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeSettings(PickerItem object, int fieldId) {
        // Only fieldId 0 marks the settings bit. Any other field id is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickerState(TabsView object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePicker(SpinnerFormBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed change by the slot it was registered under with updateRegistration: 0
        // is the picker child, 1 the settings, 2 the title, 3 the description and 4 the picker
        // state.
        switch (localFieldId) {
            case 0 :
                return onChangePicker((SpinnerFormBinding) object, fieldId);
            case 1 :
                return onChangeSettings((PickerItem) object, fieldId);
            case 2 :
                return onChangeHeader((TextModel) object, fieldId);
            case 3 :
                return onChangeDescription((TextModel) object, fieldId);
            case 4 :
                return onChangePickerState((TabsView) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the embedded picker observes with the same lifecycle as this
        // binding.
        picker.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (5 == variableId) {
            setSettings((PickerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(PickerItem Settings) {
        // Registering under slot 1 sends later changes of this item to onChangeSettings. Passing a
        // new item moves the observer off the previous one.
        updateRegistration(1, Settings);
        this.settings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // being set wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickerItem viewModel = this.settings;
        TabsView viewModelPicker = null;
        TextModel viewModelDescription = null;
        TextModel viewModelPickerTitle;

        // 0x3e is every bit except 0x1. Each mask combines a value's own bit with the settings bit
        // 0x2 and the full bit 0x20: 0x26 for the title, 0x2a for the description and 0x32 for the
        // picker state. For example, a description-only change gives 0x8, so 0x2a matches but 0x26
        // and 0x32 do not, and only descriptionView is rebound.
        if ((dirtyFlags & 0x3eL) != 0) {
                if ((dirtyFlags & 0x26L) != 0) {
                        if (viewModel != null) {
                            viewModelPickerTitle = viewModel.getPickerTitle();
                        } else {
                            viewModelPickerTitle = null;
                        }
                    // Re-registering under slot 2 moves the observer to the current title, or
                    // drops it when the title is null.
                    updateRegistration(2, viewModelPickerTitle);
                } else {
                    viewModelPickerTitle = null;
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModel != null) {
                            viewModelDescription = viewModel.getDescription();
                        } else {
                            viewModelDescription = null;
                        }
                    updateRegistration(3, viewModelDescription);
                } else {
                    viewModelDescription = null;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            viewModelPicker = viewModel.getPicker();
                        }
                    updateRegistration(4, viewModelPicker);
                }
        } else {
            viewModelPicker = null;
            viewModelPickerTitle = null;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                BindingAdapters.bindLabel(this.descriptionView, viewModelDescription);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                View rootLayout = this.rootLayout;
                // Runs only when bit 0x20 is set, that is after invalidateAll, and clips the root
                // to a rounded rectangle using the corner radius dimension.
                ViewOutlineProviderUtil.roundedRectOutline(rootLayout, rootLayout.getResources().getDimension(ResourceIdGroupTwo.roundCornerRadius));
        }
        if ((dirtyFlags & 0x32L) != 0) {
                this.picker.setViewModel(viewModelPicker);
        }
        if ((dirtyFlags & 0x26L) != 0) {
                BindingAdapters.bindLabel(this.headerView, viewModelPickerTitle);
        }
        // Applies the embedded picker's own pending bindings after this binding's values,
        // including the state just passed to it.
        executeBindingsOn(picker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

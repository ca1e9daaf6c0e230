/*
 * Connects one labeled-switch view model to a label, the root container and an included switch
 * layout, redrawing only the parts whose inputs changed. Setters and observer callbacks set bits
 * in mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits, rereads only the properties whose mask matches, re-registers observers on
 * what it read, updates the views and then binds the included switch.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;

/**
 * Binds a LabeledSwitchItem to a textView, the root's visibility and an included switch. Bits: 0x1
 * labeled switch item (slot 0), 0x4 view model (slot 2), 0x8 description (slot 3), 0x10 full
 * rebind.
 */
public class LabeledSwitchBinding extends ToolbarItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
    
        // Four binding slots: index 0 is the root, 1 a TextView, 2 the included switch layout
        // placed under the root, and 3 the divider found by id; the constructor's casts depend on
        // these positions.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_labeled_switch"},
            new int[] {2},
            new int[] { ResourceIdTable.commonLabeledSwitch});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.labelDivider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LabeledSwitchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LabeledSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (app.databinding.SwitchBinding) bindings[2]
            );
        this.textView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches the included switch binding as a child of this one so it is rebound as part of
        // this binding.
        setContainedBinding(this.secondaryView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x10 is needed, because every mask in executeBindings
                // includes it. The next pass therefore recomputes every property and also runs the
                // one-time elevation and checked-state steps.
                mDirtyFlags = 0x10L;
        }
        secondaryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.settings3.LabeledSwitchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.settings3.LabeledSwitchItem ViewModel) {
        // Moves the observer in slot 2 from the old model to the new one; passing null just
        // removes it.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.secondaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((app.deeplink2.SwitchableItem) object, fieldId);
            case 1 :
                return onChangeTitle((app.databinding.SwitchBinding) object, fieldId);
            case 2 :
                return onChangeSwitchModel((app.settings3.LabeledSwitchItem) object, fieldId);
            case 3 :
                return onChangeDescription((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(app.deeplink2.SwitchableItem Label, int fieldId) {
        // Field id 0 means the whole observed object changed; any other property id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(app.databinding.SwitchBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchModel(app.settings3.LabeledSwitchItem SwitchModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(app.model.state.TextModel Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.deeplink2.SwitchableItem labeledSwitch = null;
        app.model.state.TextModel description = null;
        boolean switchModelIsVisible = false;
        app.settings3.LabeledSwitchItem switchModel = viewModel;

        // 0x1d covers the item, model, description and full-rebind bits. For example, a
        // description change sets only 0x8, which matches 0x1c, so the description is reread and
        // the label redrawn. It matches neither 0x14 nor 0x15, so visibility and the switch item
        // keep their values.
        if ((dirtyFlags & 0x1dL) != 0) {
            // A null model unboxes to false here, and that false is what bindVisibility receives
            // for the root.
            if ((dirtyFlags & 0x14L) != 0) {
                // read switchModel.isVisible
                switchModelIsVisible = ViewDataBinding.safeUnbox(switchModel != null ? switchModel.isHidden() : null);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (switchModel != null) {
                    // read switchModel.labeledSwitch
                    labeledSwitch = switchModel.getLabeledSwitch();
                }
                // Re-registering slot 0 after each read keeps the observer on the item the model
                // now returns; a null item drops it.
                updateRegistration(0, labeledSwitch);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (switchModel != null) {
                    // read switchModel.description
                    description = switchModel.getDescription();
                }
                updateRegistration(3, description);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                app.binding.BindingAdapters.bindLabel(this.textView, description);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                app.ui.binding.ViewBindings2.bindVisibility(this.mboundView0, switchModelIsVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                android.view.View mboundView0View = (android.view.View) this.mboundView0;

                app.ui.binding.ViewBindings2.bindElevation(mboundView0View, mboundView0View.getResources().getDimension(ResourceIdGroupTwo.cardElevation));

                // Runs only on a full rebind, so the switch starts checked and later model changes
                // do not reset it.
                this.secondaryView.setChecked(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                this.secondaryView.setItem(labeledSwitch);
        }
        // The child is bound last so it sees the item just passed through setItem in the same
        // pass.
        executeBindingsOn(secondaryView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textView
        flag 1 (0x2L): title
        flag 2 (0x4L): switchModel
        flag 3 (0x8L): description
        flag 4 (0x10L): null
    flag mapping end*/
}

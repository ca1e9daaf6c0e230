/*
 * Binds a TextModel to a title row: the model's isHidden value drives the root layout's
 * visibility, and the model itself supplies the title label. Bit 1 of dirtyFlags marks a new or
 * changed model and bit 2 a full invalidation; executeBindings rebinds both views on either one.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;
import app.resources.AppResources;
import app.ui.binding.ViewBindings2;

public class TitleSectionBinding extends BaseItemBinding2   {

    private final ConstraintLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // The spacer and the background are found by view id and placed in slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ResourceIdGroupFive.title_section_spacer, 2);
        sViewsWithIds.put(AppResources.ResourceIdGroupFive.title_section_background, 3);
    }

    public TitleSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the title text at 1, the spacer at 2 and the background at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the TextModel at field 0 is observed.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets bit 1 only for fieldId 0, the whole-object notification; property-level changes return
     * false.
     */
    private boolean onSummaryChanged(TextModel oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextModel viewModel = this.mItem;
        boolean viewModelVisibleBinding = false;
    
        // safeUnbox maps a null Boolean to false, and a missing model gives null, so both cases
        // pass false to bindVisibility.
        if ((dirtyFlags & 3L) != 0) {
            // a missing model or visibility value counts as hidden
            viewModelVisibleBinding = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null);
        }
        // Both views share mask 3 (2|1), so visibility and label are always refreshed together
        // from the same model.
        if ((dirtyFlags & 3L) != 0) {
            ViewBindings2.bindVisibility(this.rootLayout, viewModelVisibleBinding);
            BindingAdapters.bindLabel(this.titleText, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which passes mask 3 on its own, so the next pass rebinds everything.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((TextModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((TextModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TextModel item) {
        // Registers the item as field 0 before storing it, so its later changes reach
        // onSummaryChanged.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}

/*
 * Binds a section list model to a constraint layout that holds a title text and a recycler view.
 * The model and its title are observed under local ids 0 and 1. executeBindings reads the
 * visibility flag, the section list and the title from the model and applies them, and a change to
 * the title alone rebinds only the label. The list reaches the recycler view through
 * ViewExtensions.submitList.
 */
package app.databinding;

import app.binding.BindingAdapters;

import app.ui.binding.ViewBindings2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class SectionsBinding extends RecyclerTextBinding  {

    /**
     * There are no included layouts and no id-mapped views: the three bindings slots are the root
     * layout (0), the title (1) and the recycler view (2).
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // one dirty bit per observed field, bit 2 marks a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SectionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }
    private SectionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local field ids, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is in both masks of executeBindings, so this one bit re-applies
                // everything.
                mDirtyFlags = 0x4L;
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
        // Only variable id 5 is accepted, and any other id returns false.
        if (5 == variableId) {
            setViewModel((app.match.model.SectionList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.match.model.SectionList ViewModel) {
        // Registering under id 0 routes the model's own whole-object notifications to bit 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.match.model.SectionList) object, fieldId);
            case 1 :
                return onChangeTitle((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets a bit only when fieldId is 0, and any other field id returns false.
     */
    private boolean onChangeViewModel(app.match.model.SectionList ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(app.model.state.TextModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.Boolean viewModelVisible = null;
        List viewModelSections = null;
        boolean viewModelVisibleBoolean = false;
        app.model.state.TextModel viewModelTitle = null;
        app.match.model.SectionList viewModel = this.viewModel;

        // The title is re-read whenever any bit is set, so its registration on slot 1 follows the
        // current model; the visibility flag and the sections are re-read only for bit 0 or 2.
        // Example: a title notification gives 0x2, which passes 0x7 but fails 0x5, so only
        // bindLabel runs.
        if (((dirtyFlags & 0x7L) != 0)) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
            if (((dirtyFlags & 0x5L) != 0)) {
                    if (viewModel != null) {
                        viewModelVisible = viewModel.isHidden();
                        viewModelSections = viewModel.getSections();
                    }
                // A null model leaves viewModelVisible null, which unboxes to false before it
                // reaches bindVisibility.
                viewModelVisibleBoolean = ViewDataBinding.safeUnbox(viewModelVisible);
            }
        }

        // The visibility flag and the list share one mask, because both come only from the model
        // itself.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings2.bindVisibility(this.rootLayout, viewModelVisibleBoolean);
            app.ui.binding.ViewExtensions.submitList(this.recyclerView, viewModelSections);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.binding.BindingAdapters.bindLabel(this.title, viewModelTitle);
        }
    }
}

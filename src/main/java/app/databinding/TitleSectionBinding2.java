/*
 * Binds a Goalies model to a card: one label shows the model's title TextModel, the root
 * ConstraintLayout's visibility follows the model's isHidden value, and the inner LinearLayout
 * gets card elevation on a full rebind. setViewModel and the two observer callbacks set dirty bits
 * and request a rebind. executeBindings snapshots the bits, re-reads and re-registers the title,
 * then writes only the views whose masks matched.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.model.state.TextModel;
import app.roster2.Goalies;
import app.ui.binding.ViewBindings2;

public class TitleSectionBinding2 extends ListBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout container4;

    public TitleSectionBinding2(DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 the root container4, 1 textView, 2 the LinearLayout passed up as
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer count is 2: slot 0 the Goalies model, slot 1 its title TextModel.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.container4 = (ConstraintLayout) bindings[0];
        this.container4.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside 0x7, 0x5 and its own test, so a full pass sets elevation,
                // visibility and the label.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((Goalies) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(Goalies ViewModel) {
        // Moves slot 0 to the new model before storing it, so the old model's changes no longer
        // mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((Goalies) object, fieldId);
            case 1 :
                return onChangeTitle((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(Goalies ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel Title, int fieldId) {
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
        Goalies viewModel = this.mViewModel;
        // 0x7 is every bit, so any dirty pass re-reads the title and moves slot 1 onto the current
        // TextModel, or clears it when the model is null.
        long titleDirty = dirtyFlags & 0x7L;
        TextModel title = null;
        boolean visible = false;
        if (titleDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                updateRegistration(1, title);
                // Example: only the title changed (0x2). 0x2 & 0x5 is 0, so visibility is neither
                // read nor written and container4 keeps its state; only the label is rebound.
                if ((dirtyFlags & 0x5L) != 0) {
                    // A null model passes null, which unboxes to false.
                    visible = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Elevation depends on no model, so it is applied only on a full rebind.
            ViewBindings2.bindElevation(this.container, this.container.getResources().getDimension(R.dimen.card_elevation));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings2.bindVisibility(this.container4, visible);
        }
        if (titleDirty != 0) {
            BindingAdapters.bindLabel(this.textView, title);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 title, 0x4 full rebind
    private  long mDirtyFlags = -1L;
}

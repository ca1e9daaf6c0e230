/*
 * Binds a LabeledViewModel to a constraint layout holding two text views. Setting the model, or a
 * field-0 change from it or from its two text models, sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, then writes the value label into titleText and
 * the title label into subtitleText. It also uses isHidden to drive the visibility binding on the
 * root layout, and each step runs under its own mask.
 */
package app.databinding;

import android.view.View;

public class QuestionOptionBinding extends TextPairBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bits: 0x1 label, 0x2 hint, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public QuestionOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestionOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , ((android.widget.TextView) bindings[1])
            , ((android.widget.TextView) bindings[2])
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8, the full-rebind bit, is kept, and every mask in executeBindings
                // includes it.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable; other ids return false, and a value of another type throws
        // ClassCastException.
        if (5 == variableId) {
            setViewModel((app.deeplink2.LabeledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.deeplink2.LabeledViewModel ViewModel) {
        // The model is observed under local id 2, so its notifications reach onChangeSelection and
        // set 0x4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two text models observed in executeBindings, and id 2 is the
        // model. Only field id 0 marks a change.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeHint((app.model.state.TextModel) object, fieldId);
            case 2 :
                return onChangeSelection((app.deeplink2.LabeledViewModel) object, fieldId);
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
    private boolean onChangeHint(app.model.state.TextModel Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelection(app.deeplink2.LabeledViewModel ViewModel, int fieldId) {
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
        // These defaults are what gets bound when viewModel is null: false for visibility and null
        // for both labels.
        boolean selectionIsSelected = false;
        app.deeplink2.LabeledViewModel viewModel = this.viewModel;
        app.model.state.TextModel label = null;
        app.model.state.TextModel hint = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is label, viewModel and full rebind. For example, with flags 0x2 (hint
                // changed), 0x2 & 0xd is zero, so the label is not re-read, while 0x2 & 0xe
                // rebinds subtitleText.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        label = viewModel.getValueLabel();
                    }
                    // Re-observing under id 0 links later changes of the returned label to bit
                    // 0x1.
                    updateRegistration(0, label);
                }
                // 0xc excludes both text bits, so visibility is recomputed only when the model is
                // set or on a full rebind.
                if ((dirtyFlags & 0xcL) != 0) {
                    Boolean viewModelSelected = null;
                    if (viewModel != null) {
                        viewModelSelected = viewModel.isHidden();
                    }
                    // safeUnbox turns a null Boolean, including the no-model case, into false.
                    selectionIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelected);
                }
                // 0xe is hint, viewModel and full rebind. The hint is read from getTitleLabel and
                // bound to subtitleText.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        hint = viewModel.getTitleLabel();
                    }
                    updateRegistration(1, hint);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                app.ui.binding.ViewBindings2.bindVisibility(this.rootLayout, selectionIsSelected);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                app.binding.BindingAdapters.bindLabel(this.subtitleText, hint);
        }
        // The label goes to titleText, under the same mask used to read it.
        if ((dirtyFlags & 0xdL) != 0) {
                app.binding.BindingAdapters.bindLabel(this.titleText, label);
        }
    }
}

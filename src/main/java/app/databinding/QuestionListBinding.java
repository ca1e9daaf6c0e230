/*
 * Binds a ChoiceQuestion to a recycler view of choices and to an empty-state text, over a layout
 * with several root views. Setting the model, or a field-0 change on it or on its question text,
 * sets a dirty bit and requests a rebind. executeBindings then re-reads the question and the
 * choice list from the model and pushes them only to the views the bits call for.
 */
package app.databinding;

import android.view.View;

import java.util.List;

public class QuestionListBinding extends RecyclerListBinding5 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    // bits: 0x1 question, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * This layout has several root views, so mapping runs over the whole roots array and only the
     * first root is passed to the superclass.
     */
    public QuestionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private QuestionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 2
            , ((androidx.recyclerview.widget.RecyclerView) bindings[2])
            , ((android.widget.ImageView) bindings[0])
            , ((android.widget.TextView) bindings[1])
            );
        this.recyclerView.setTag(null);
        this.emptyImage.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x4 is set. It is in both masks of executeBindings, so
                // every view is refreshed.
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
        // Only id 5 is handled; other ids return false. A value that is not a ChoiceQuestion
        // throws ClassCastException.
        if (5 == variableId) {
            setViewModel((app.model.ChoiceQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.model.ChoiceQuestion ViewModel) {
        // The model is observed under local id 1, so its change notifications reach
        // onChangeQuestionPage and set 0x2.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the question text and id 1 is the model. Only field id 0 counts as a change;
        // anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestion((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeQuestionPage((app.model.ChoiceQuestion) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestion(app.model.state.TextModel Question, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionPage(app.model.ChoiceQuestion ViewModel, int fieldId) {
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
        app.model.state.TextModel question = null;
        app.model.ChoiceQuestion viewModel = this.viewModel;
        List viewModelChoices = null;
        // 0x7 covers every bit, so any change re-reads the question and re-observes it under id 0,
        // which makes its later changes set 0x1.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    question = viewModel.getQuestion();
                }
                updateRegistration(0, question);
                // Choices are read only under 0x6, so a change to the question text alone (flags
                // 0x1) rebinds emptyText without touching the recycler view.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        viewModelChoices = viewModel.getChoices();
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With no model, the list stays null and is still passed to bindChoices.
                app.binding.ChoiceGridBinder.bindChoices(this.recyclerView, viewModelChoices);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                app.binding.BindingAdapters.bindLabel(this.emptyText, question);
        }
    }
}

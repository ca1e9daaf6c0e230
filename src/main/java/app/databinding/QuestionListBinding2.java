/*
 * setViewModel registers the ChoiceQuestion in slot 1 and requests a rebind. executeBindings then
 * re-reads the question text and, when needed, the choice list. It re-registers the text object in
 * slot 0 and hands the values to ChoiceGridBinder.bindChoices and BindingAdapters.bindLabel. Bits
 * 1 and 2 in dirtyFlags follow slots 0 and 1, and bit 4 marks a full invalidation.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ChoiceGridBinder;
import app.model.ChoiceQuestion;
import app.model.state.TextModel;

/**
 * Binds a ChoiceQuestion: its question text goes to emptyText and its choices to list.
 * The layout has several root views, and roots[0] serves as the root.
 */
public class QuestionListBinding2 extends MultiChoiceContentBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private long dirtyFlags = -1;

    public QuestionListBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // Two slots: 0 emptyText, 1 list.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, includedLayouts, viewIds));
    }

    private QuestionListBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 2, (RecyclerView) bindings[1], (TextView) bindings[0]);
        this.list.setTag(null);
        this.emptyText.setTag(null);
        // Tags every root view with this binding, not just roots[0].
        setRootTag(roots);
        // Replaces the initial -1 with bit 4, which both masks contain, so the first pass binds
        // the list and the label once, with nulls until a model is set.
        invalidateAll();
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onQuestionChanged((TextModel) object, fieldId);
            case 1:
                return onViewModelChanged((ChoiceQuestion) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onQuestionChanged(TextModel question, int fieldId) {
        // Only field id 0 sets the bit; other ids leave dirtyFlags untouched and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ChoiceQuestion choiceQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChoiceQuestion viewModel) {
        // Slot 1 now follows the new model; its field-0 changes set bit 2 and redo both the list
        // and the label.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List choices;
        TextModel question;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChoiceQuestion viewModel2 = this.viewModel;
        // 7 covers every bit, so the question is re-read on any dirty pass without an inner check.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel2 != null) {
                question = viewModel2.getQuestion();
            } else {
                question = null;
            }
            // Moves slot 0 onto the current question so changes inside it set bit 1.
            updateRegistration(0, question);
            // 6 is 2|4: choices are re-read only on a model change or full invalidation, so a
            // change inside the question alone (bit 1) leaves the list as it is.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel2 != null) {
                    choices = viewModel2.getChoices();
                } else {
                    choices = null;
                }
            } else {
                choices = null;
            }
        } else {
            question = null;
            choices = null;
        }
        if ((dirtyFlags & 6) != 0) {
            ChoiceGridBinder.bindChoices(this.list, choices);
        }
        // Any dirty bit relabels emptyText; for example, bit 1 alone skips bindChoices but still
        // runs this.
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.bindLabel(this.emptyText, question);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setViewModel((ChoiceQuestion) variable);
        } else {
            return false;
        }
        return true;
    }
}

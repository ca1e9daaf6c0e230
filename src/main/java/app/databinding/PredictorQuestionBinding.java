/*
 * Binds a question view model to a card holding an unlock section and a multi-choice section, each
 * an included layout. The model is observed in slot 2, its question in slot 0 and its unlock data
 * in slot 1. Changes set dirty bits, and executeBindings rereads only what matches. It passes the
 * unlock data and the question to their included layouts, shows or hides the multi-choice
 * container based on the question, then binds both includes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;

public class PredictorQuestionBinding extends PlainItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
    
        // Four binding slots: 0 the root, 1 an inner container, 2 the multi-choice layout included
        // inside that container (hence set at index 1), and 3 the unlock layout included in the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"predictor_unlock_question"},
            new int[] {3},
            new int[] { ResourceIdTable.predictorUnlockQuestion});
        sIncludes.setIncludes(1, 
            new String[] {"predictor_multi_choice_question_content"},
            new int[] {2},
            new int[] { ResourceIdTable.predictorMultiChoiceQuestionContent});
        sViewsWithIds = null;
    
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final app.databinding.DetailHeaderBinding unlockQuestion;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final app.databinding.RecyclerListBinding5 multiChoiceQuestion;

    public PredictorQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PredictorQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, 0 to 2, matching onFieldChange; the full-rebind bit 0x8 has no
        // slot.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unlockQuestion = (app.databinding.DetailHeaderBinding) bindings[3];
        setContainedBinding(this.unlockQuestion);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The multi-choice include sits inside mboundView1, so changing that container's
        // visibility also shows or hides it.
        this.multiChoiceQuestion = (app.databinding.RecyclerListBinding5) bindings[2];
        setContainedBinding(this.multiChoiceQuestion);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so one full pass reads everything
                // and applies the elevation.
                mDirtyFlags = 0x8L;
        }
        multiChoiceQuestion.invalidateAll();
        unlockQuestion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (multiChoiceQuestion.hasPendingBindings()) {
            return true;
        }
        if (unlockQuestion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.model.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored in the inherited item field and watched in slot 2, the slot whose case
     * sets the same 0x4 bit.
     */
    public void setViewModel(@Nullable app.model.QuestionViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.multiChoiceQuestion.setLifecycleOwner(lifecycleOwner);
        this.unlockQuestion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestion((app.model.ChoiceQuestion) object, fieldId);
            case 1 :
                return onChangeChoices((app.model.PromoCard) object, fieldId);
            case 2 :
                return onChangeViewModel((app.model.QuestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestion(app.model.ChoiceQuestion Question, int fieldId) {
        // Field id 0 is the whole-object signal; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChoices(app.model.PromoCard Choices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.model.QuestionViewModel ViewModel, int fieldId) {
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
        // Snapshot and reset under the lock, so changes arriving mid-pass set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ChoiceQuestion question = null;
        boolean viewModelQuestionIsMultiChoice = false;
        app.model.PromoCard viewModelUnlockQuestion = null;
        app.model.QuestionViewModel viewModel = item;

        // 0xd holds the question, model and full bits; 0xe holds the unlock, model and full bits.
        // For example, replacing the model sets 0x4, which matches both, so the question and the
        // unlock data are both reread. A change reported by the unlock data alone sets 0x2 and
        // matches only 0xe.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.question
                    question = viewModel.getQuestion();
                }
                // Slot 0 is re-registered on the question just read, so later changes from that
                // question set 0x1. A null model gives a null question, which drops the watch.
                updateRegistration(0, question);

                // read viewModel.question.isMultiChoice
                viewModelQuestionIsMultiChoice = ViewDataBinding.safeUnbox(question != null ? question.isHidden() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.unlockQuestion
                    viewModelUnlockQuestion = viewModel.getUnlockQuestion();
                }
                updateRegistration(1, viewModelUnlockQuestion);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                android.view.View mboundView0View = (android.view.View) this.mboundView0;

                app.ui.binding.ViewBindings2.bindElevation(mboundView0View, mboundView0View.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
        }
        if ((dirtyFlags & 0xeL) != 0) {

                this.unlockQuestion.setDetail(viewModelUnlockQuestion);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // bindVisibility receives the question's isHidden result for the container around
                // the multi-choice layout; that result is false when the question is null.
                app.ui.binding.ViewBindings2.bindVisibility(this.mboundView1, viewModelQuestionIsMultiChoice);
                this.multiChoiceQuestion.setViewModel(question);
        }
        // Both includes are bound after their inputs are set, so they draw the new values in this
        // pass.
        executeBindingsOn(multiChoiceQuestion);
        executeBindingsOn(unlockQuestion);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): choices
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a ChoiceQuestion to a card that includes a content layout. The question drives the card's
 * visibility and is passed on as the included binding's view model. setViewModel registers the
 * question on field 0 and sets bit 0x1, and a whole-object change does the same through
 * onFieldChange. invalidateAll sets 0x2, which also applies the card's elevation. The included
 * binding shares this one's lifecycle owner, invalidation and execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.ChoiceQuestion;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings2;

public class PredictorQuestionBinding2 extends ScoreBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerListBinding5 contentBinding;
    private long mDirtyFlags;

    static {
        // There are two slots: the root layout at 0, which holds the include, and the included
        // content binding at 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"predictor_multi_choice_question_content"}, new int[]{1}, new int[]{ResourceIdTable.predictorMultiChoiceQuestionContent});
        sViewsWithIds = null;
    }

    public PredictorQuestionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
    }

    private PredictorQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // invalidateAll at the end of the constructor overwrites this with 0x2.
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        contentBinding = (RecyclerListBinding5) bindings[1];
        setContainedBinding(contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChoiceQuestion) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ChoiceQuestion question, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the question dirty; single-property changes
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = false;
        Boolean visible = null;
        ChoiceQuestion question = choiceQuestion;
        // 0x3 covers both the question bit and the full-refresh bit. safeUnbox turns a null
        // Boolean into false, so a null question and a null isHidden result both give false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (question != null) {
                visible = question.isHidden();
            }
            isVisible = safeUnbox(visible);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The unboxed isHidden value goes to bindVisibility as it is. The included binding
            // receives the same question, null included.
            ViewBindings2.bindVisibility(rootLayout, isVisible);
            contentBinding.setViewModel(question);
        }
        // Flag 0x2 is only set by invalidateAll, so the elevation is applied once
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings2.bindElevation(rootLayout, rootLayout.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
        }
        // This runs on every pass, so the included binding flushes its own pending changes.
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((ChoiceQuestion) variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    public void setViewModel(@Nullable ChoiceQuestion choiceQuestion) {
        // The question is registered before it is stored, so whole-object changes reach
        // onChangeViewModel. Then 0x1 is marked, property 5 is notified and a pass is scheduled.
        updateRegistration(0, choiceQuestion);
        this.choiceQuestion = choiceQuestion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

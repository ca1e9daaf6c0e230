/*
 * Page binding that observes a ChoiceQuestion in slot 0 and forwards it to an included content
 * binding. Setting the question registers it, marks bit 0x1 and asks for a rebind; a change
 * reported by the question sets the same bit. executeBindings then sets the page root's visibility
 * from the question's hidden state and hands the question to the include. After its own pass it
 * always runs the include's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ChoiceQuestion;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings2;

/**
 * Binding of layout post_game_quiz_multi_choice_question_page: the quiz hands its ChoiceQuestion (variable 5) to the
 * included post_game_quiz_multi_choice_question_content, and the page hides with the question.
 */
public class PostGameQuizMultiChoiceQuestionPageBinding extends ScoreBinding2 {

    /**
     * Two slots: 0 is the root, whose include list puts the content layout's binding into slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);

    static {
        INCLUDES.setIncludes(0, new String[]{"post_game_quiz_multi_choice_question_content"}, new int[]{1},
                new int[]{ResourceIdTable.post_game_quiz_multi_choice_question_content});
    }

    private final MultiChoiceContentBinding contentBinding;
    private long mDirtyFlags;

    public PostGameQuizMultiChoiceQuestionPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Because INCLUDES is passed, bindings[1] holds the inflated content binding rather than a
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private PostGameQuizMultiChoiceQuestionPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        contentBinding = (MultiChoiceContentBinding) bindings[1];
        // Registers the include as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes a full rebind redraw the content, not only the
        // page visibility.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page still counts as pending while the include has unbound changes.
        return contentBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setViewModel((ChoiceQuestion) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ChoiceQuestion choiceQuestion) {
        // Registering first means later changes inside this question reach onFieldChange with
        // localFieldId 0; passing null drops the previous listener.
        updateRegistration(0, choiceQuestion);
        this.choiceQuestion = choiceQuestion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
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
        ChoiceQuestion question = choiceQuestion;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null question yields a null Boolean, which safeUnbox turns into false, so
            // bindVisibility receives false.
            ViewBindings2.bindVisibility(getRoot(), safeUnbox(question != null ? question.isHidden() : null));
            contentBinding.setViewModel(question);
        }
        // This runs outside the dirty check, so the include's own pending changes are flushed even
        // when the page had nothing to redo.
        executeBindingsOn(contentBinding);
    }
}

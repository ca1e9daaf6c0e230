/*
 * Binds a QuestionViewModel to a card made of two included layouts: an unlock-question row fed a
 * PromoCard, and a multiple-choice content block fed a ChoiceQuestion whose wrapper's visibility
 * follows the question. Observer slots 0 to 2 hold the question, the promo card and the view model
 * and set dirty bits 1, 2 and 4; bit 8 marks a full invalidation. Each pass re-reads only what the
 * bits require, hands the results to the two child bindings and then runs the children's own
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.ChoiceQuestion;
import app.model.PromoCard;
import app.model.QuestionViewModel;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings2;

public class PostGameQuizBinding
        extends SimpleDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    private final CaptionRowBinding mboundView1;

    private final ConstraintLayout mboundView2;

    private final MultiChoiceContentBinding mboundView21;

    private long mDirtyFlags;

    static {
        // Two include sets: index 0 (the root) maps post_game_unlock_question to binding 3, and
        // index 1 (the inner ConstraintLayout) maps the multi-choice content to binding 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"post_game_unlock_question"}, new int[]{3}, new int[]{ResourceIdTable.post_game_unlock_question});
        sIncludes.setIncludes(1, new String[]{"post_game_quiz_multi_choice_question_content"}, new int[]{2}, new int[]{ResourceIdTable.post_game_quiz_multi_choice_question_content});
        sViewsWithIds = null;
    }

    public PostGameQuizBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PostGameQuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, matching the slots 0 to 2 used by updateRegistration.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CaptionRowBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (ConstraintLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView21 = (MultiChoiceContentBinding) bindings[2];
        setContainedBinding(this.mboundView21);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 1, the promo card: bit 2, read under mask 0xE.
     */
    private boolean mediaChanged(final PromoCard card, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the view model: bit 4 is in both read masks, so a whole-model change re-reads
     * question and card.
     */
    private boolean playerChanged(final QuestionViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the question: bit 1, read under mask 0xD.
     */
    private boolean modelChanged(final ChoiceQuestion question, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(final QuestionViewModel viewModel) {
        updateRegistration(2, viewModel);
        // Stored in the base class's dataHolder field, which executeBindings reads.
        this.dataHolder = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuestionViewModel questionViewModel = this.dataHolder;
        // Initialised here because the question and card branches can each be skipped, and only
        // their own masks later use these values.
        boolean questionVisible = false;
        PromoCard mediaCard = null;
        ChoiceQuestion questionModel;
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                if (questionViewModel != null) {
                    questionModel = questionViewModel.getQuestion();
                } else {
                    questionModel = null;
                }
                updateRegistration(0, questionModel);
                // The question's isHidden value, with a null question or null flag unboxing to
                // false, is what bindVisibility receives for the wrapper below.
                questionVisible = ViewDataBinding.safeUnbox(questionModel != null ? questionModel.isHidden() : null);
            } else {
                questionModel = null;
            }
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                if (questionViewModel != null) {
                    mediaCard = questionViewModel.getUnlockQuestion();
                }
                // Registration runs even when the view model is null, so slot 1 stops observing
                // the previous card.
                updateRegistration(1, mediaCard);
            }
        } else {
            questionModel = null;
        }
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            final View rootLayout = this.mboundView0;
            ViewBindings2.bindElevation(rootLayout, rootLayout.getResources().getDimension(ResourceIdGroupTwo.card_elevation));
        }
        // 0xE = 8 + 4 + 2: the unlock row's model is replaced only when the card, the view model
        // or everything changed.
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            this.mboundView1.setRowModel(mediaCard);
        }
        // Worked case: question changed, flags = 1. Only 0xF and 0xD match, so the wrapper's
        // visibility and the content child's model are refreshed while the unlock row keeps its
        // card.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            ViewBindings2.bindVisibility(this.mboundView2, questionVisible);
            this.mboundView21.setViewModel(questionModel);
        }
        // Both children run their pending bindings on every pass, after their models were set
        // above.
        executeBindingsOn(this.mboundView21);
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView21.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is contained in every mask; invalidating the children too makes them rebuild
            // their own views.
            this.mDirtyFlags = 8L;
        }
        this.mboundView21.invalidateAll();
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.modelChanged((ChoiceQuestion) object, fieldId);
            }
            case 1: {
                return this.mediaChanged((PromoCard) object, fieldId);
            }
            case 2: {
                return this.playerChanged((QuestionViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (5 == variableId) {
            this.setViewModel((QuestionViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}

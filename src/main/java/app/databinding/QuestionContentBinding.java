/*
 * Fans one AnswerFeedback out to three included child bindings: its correct answer goes to
 * leftPanel, its user answer to rightPanel and its no-answer value to footerPanel. Each of the
 * three values sits in its own observed slot with its own dirty bit, so a change to one re-reads
 * and passes down only that value, while a new viewModel or a full refresh re-reads all three.
 * After passing values down, executeBindings runs each child's pending bindings at once, so the
 * children update in the same pass as this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button2.AnswerContent;
import app.button2.AnswerFeedback;
import app.button2.SeldeZaQuestionView;
import app.resources.ResourceIdTable;

/**
 * Binds an AnswerFeedback to three included child bindings, and forwards invalidation, pending
 * checks and the lifecycle owner to each of them. Dirty bits: 0x1 no-answer value, 0x4 user
 * answer, 0x20 viewModel, 0x40 correct answer, 0x80 full refresh.
 */
public class QuestionContentBinding extends QuestionContentBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Five entries, one per view index. Index 0, the root, holds one include placed at view
        // index 4; index 1, the frame, holds two includes at view indexes 2 and 3. Each include
        // pairs a layout name with its layout resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"game_details_play_by_play_question_item_content_closed_user_answer"},
                new int[]{4}, new int[]{ResourceIdTable.game_details_play_by_play_question_item_content_closed_user_answer});
        sIncludes.setIncludes(1,
                new String[] {"game_details_play_by_play_question_item_content_closed_user_answer", "game_details_play_by_play_question_item_content_closed_user_no_answer"},
                new int[] {2, 3},
                new int[] {ResourceIdTable.game_details_play_by_play_question_item_content_closed_user_answer, ResourceIdTable.game_details_play_by_play_question_item_content_closed_user_no_answer}
        );
        // No view is looked up by id alone.
        sViewsWithIds = null;
    }


    // data
    private long mDirtyFlags = -1L;

    public QuestionContentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 5 entries; the include table above makes entries 2, 3 and 4 child
        // bindings rather than plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private QuestionContentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
        // 7 observable slots, 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7, (SeldeZaAnswerChoiceBinding) bindings[4],
                (ConstraintLayout) bindings[0], (SeldeZaAnswerChoiceBinding) bindings[2],
                (FrameLayout) bindings[1], (ScoreCardBinding) bindings[3]
        );
        // setContainedBinding links each child to this binding as its container, so a child's
        // rebind request is routed through this binding.
        setContainedBinding(this.leftPanel);
        this.rootLayout.setTag(null);
        setContainedBinding(this.rightPanel);
        this.frameContainer.setTag(null);
        setContainedBinding(this.footerPanel);
        setRootTag(root);
        // Sets 0x80 and invalidates all three children, so the first pass binds everything at both
        // levels.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock so bits set during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final AnswerFeedback viewModel = this.viewModel;

        AnswerContent optionA = null;
        AnswerContent optionC = null;
        SeldeZaQuestionView header = null;
        // 0xe5 is the union of the three read masks. Bits 0x2, 0x8 and 0x10 are in none of them,
        // so when only those are set every read and child update is skipped and just the
        // executeBindingsOn calls below run.
        if ((dirtyFlags & 0xe5L) != 0) {

            // 0xa1 = 0x80 | 0x20 | 0x1: a full refresh, a new viewModel, or a change on the
            // no-answer value itself.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noAnswer
                    header = viewModel.getNoAnswer();
                }
                // Slot 0 observes this value. A null viewModel registers null and drops the old
                // listener.
                updateRegistration(0, header);
            }

            // 0xa4 = 0x80 | 0x20 | 0x4. Example: a change on the user answer sets only 0x4, which
            // passes this mask but neither 0xa1 nor 0xe0, so only the user answer is re-read and
            // only rightPanel gets a new value.
            if ((dirtyFlags & 0xa4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userAnswer
                    optionA = viewModel.getUserAnswer();
                }
                // As with slot 0, registering null when there is no viewModel drops the old
                // listener.
                updateRegistration(2, optionA);
            }

            // 0xe0 covers a full refresh, a new viewModel, and bit 0x40 from slot 6.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.correctAnswer
                    optionC = viewModel.getCorrectAnswer();
                }
                updateRegistration(6, optionC);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            this.leftPanel.setViewModel(optionC);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // api target 1

            this.rightPanel.setViewModel(optionA);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // api target 1

            this.footerPanel.setViewModel(header);
        }
        // executeBindingsOn runs each child's pending bindings now, so values set above show in
        // this pass rather than waiting for the child's own schedule. These calls run whatever the
        // flags, so a child with its own pending changes is also brought up to date here.
        executeBindingsOn(this.rightPanel);
        executeBindingsOn(this.footerPanel);
        executeBindingsOn(this.leftPanel);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x80 is in every mask, so the overwritten bits are covered.
            this.mDirtyFlags = 0x80L;
        }
        // Without these, a full refresh would reach the children only through the values handed
        // down by setViewModel.
        this.rightPanel.invalidateAll();
        this.footerPanel.invalidateAll();
        this.leftPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding or any child has work; it stops at the first true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rightPanel.hasPendingBindings()) {
            return true;
        }
        if (this.footerPanel.hasPendingBindings()) {
            return true;
        }
        if (this.leftPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.rightPanel.setLifecycleOwner(lifecycleOwner);
        this.footerPanel.setLifecycleOwner(lifecycleOwner);
        this.leftPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots 0, 2 and 6 hold the three answer values, slot 5 the viewModel, and slots 1, 3 and
        // 4 are handled as child bindings.
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((SeldeZaQuestionView)object, fieldId);
            case 1:
                return onClosedUserAnswerChanged((SeldeZaAnswerChoiceBinding)object, fieldId);
            case 2:
                return onOptionAChanged((AnswerContent)object, fieldId);
            case 3:
                return onClosedUserNoAnswerChanged((ScoreCardBinding)object, fieldId);
            case 4:
                return onAnswerBindingChanged((SeldeZaAnswerChoiceBinding)object, fieldId);
            case 5:
                return onQuestionChanged((AnswerFeedback)object, fieldId);
            case 6:
                return onCorrectAnswerChanged((AnswerContent)object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(final SeldeZaQuestionView header, final int fieldId) {
        // Only field id 0 marks the binding dirty; any other property id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    private boolean onClosedUserAnswerChanged(final SeldeZaAnswerChoiceBinding userAnswer, final int fieldId) {
        // Bit 0x2 is in no executeBindings mask, so it only keeps hasPendingBindings true until
        // the next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    private boolean onOptionAChanged(final AnswerContent optionA, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    private boolean onClosedUserNoAnswerChanged(final ScoreCardBinding noAnswer, final int fieldId) {
        // Like 0x2, bit 0x8 selects no work in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    private boolean onAnswerBindingChanged(final SeldeZaAnswerChoiceBinding leftPanel, final int fieldId) {
        // Like 0x2, bit 0x10 selects no work in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    private boolean onQuestionChanged(final AnswerFeedback viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }

    private boolean onCorrectAnswerChanged(final AnswerContent correctAnswer, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; a value of another type throws ClassCastException before
        // any state changes.
        if (5 == variableId) {
            setViewModel((AnswerFeedback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final AnswerFeedback Question) {
        // Slot 5 follows the new viewModel. Bit 0x20 is in all three masks, so every answer value
        // is re-read.
        updateRegistration(5, Question);
        this.viewModel = Question;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that variable id 5 changed, then schedules the pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}

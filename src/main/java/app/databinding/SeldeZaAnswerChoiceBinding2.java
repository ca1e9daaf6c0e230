/*
 * Binds an AnswerContent to a container holding a TextView and a
 * GameDetailsSeldeZaAnswerChoiceView. Slot 0 observes the content, slot 1 its title and slot 2 its
 * Choice, setting bits 0x1, 0x2 and 0x4, while 0x8 is the full-refresh bit. executeBindings calls
 * only the getters whose masks overlap the pending bits: the title goes to textView, the Choice to
 * answerChoiceView, and the boolean from isHidden() to bindVisibility on containerLayout.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button2.AnswerContent;
import app.button2.Choice;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

import com.dordetro.app.gamedetails.seldeza.GameDetailsSeldeZaAnswerChoiceView;

public class SeldeZaAnswerChoiceBinding2 extends SeldeZaAnswerChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SeldeZaAnswerChoiceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeldeZaAnswerChoiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All three views go to the superclass; 3 is also the number of observed slots, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (GameDetailsSeldeZaAnswerChoiceView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.answerChoiceView.setTag(null);
        this.containerLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask below (0x9, 0xb, 0xd), so it alone refreshes
                // everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((AnswerContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnswerContent ViewModel) {
        // Bit 0x1 also appears in every mask, so a new content object refreshes all three views;
        // passing null stops observing the old one.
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
                return onPlayChanged((AnswerContent) object, fieldId);
            case 1 :
                return onTitleChanged((TextModel) object, fieldId);
            case 2 :
                return onAnswerChanged((Choice) object, fieldId);
        }
        return false;
    }
    private boolean onPlayChanged(AnswerContent ViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit; other ids return false, as in
        // each handler here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAnswerChanged(Choice Answer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change reported mid-pass schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextModel viewModelTitle = null;
        AnswerContent viewModel = this.viewModel;
        Choice viewModelAnswer = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // isHidden() has no observer slot, so it is re-read only on bit 0x1 or 0x8; with no
            // content, safeUnbox turns the null into false.
            if ((dirtyFlags & 0x9L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisible)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisible = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
            }
            // Example: a Choice change sets 0x4; 0x4 & 0x9 and 0x4 & 0xb are 0, so only getAnswer
            // runs and only answerChoiceView is rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.answer
                    viewModelAnswer = viewModel.getAnswer();
                }
                updateRegistration(2, viewModelAnswer);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when there is no content.
            this.answerChoiceView.setViewModel(viewModelAnswer);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindings2.bindVisibility(this.containerLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                BindingAdapters.bindLabel(this.textView, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

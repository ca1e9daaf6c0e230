/*
 * Binds a Challenge to the included daily-quiz layout. setQuiz observes the challenge and marks it
 * dirty, and each field-change callback sets one bit for its observed object. executeBindings
 * reads getDailyQuiz, observes that value too and pushes it into the included binding's
 * setViewState. The include is attached as a contained binding, so invalidation, pending checks,
 * the lifecycle owner and binding execution are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.challenges.Challenge;
import app.model.quiz.BlurViewModel;
import res.Layouts;

public class ChallengesDailyQuizBinding extends ViewDataBinding {

    /**
     * Root layout index 0 includes one layout, and its binding lands at index 1 of the array that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray sViewIdMap;
    static {
        sIncludes.setIncludes(0,
            new String[] {"feed_daily_quiz_large_item"},
            new int[] {1},
            new int[] {Layouts.feed_daily_quiz_large_item});
        sViewIdMap = null;
    }
    // One bit per observed field, 0x8 requests a full rebind
    private long mDirtyFlags = -1;
    private final android.widget.FrameLayout mRoot;
    private final LoadingButtonLayoutBinding quizLayout;
    private Challenge quiz;

    public ChallengesDailyQuizBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 entries from the view tree: index 0 is the root FrameLayout and
        // index 1 is the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIdMap));
    }
    private ChallengesDailyQuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observation slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.quizLayout = (LoadingButtonLayoutBinding) bindings[1];
        // The include is registered as a contained binding so that it rebinds together with this
        // one.
        setContainedBinding(this.quizLayout);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings pass push the current quiz,
        // possibly null, into the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        quizLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quizLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setQuiz((Challenge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuiz(Challenge Quiz) {
        // Slot 2 is re-registered before the field is stored, so property changes on the new
        // challenge, not the old one, set bit 0x4; a null challenge leaves that slot with nothing
        // to observe.
        updateRegistration(2, Quiz);
        this.quiz = Quiz;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 5 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((LoadingButtonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeQuizItem((BlurViewModel) object, fieldId);
            case 2 :
                return onChangeQuizState((Challenge) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(LoadingButtonLayoutBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizItem(BlurViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizState(Challenge ViewModel, int fieldId) {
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
        Challenge quiz = this.quiz;
        BlurViewModel quizQuizItem = null;

        // Mask 0xe covers the quiz item (0x2), the challenge (0x4) and a full rebind (0x8). For
        // example, a change reported only on the challenge gives 0x4 & 0xe != 0, so getDailyQuiz
        // is read again and slot 1 moves to whatever it now returns.
        if ((dirtyFlags & 0xeL) != 0) {


                    if (quiz != null) {
                        // read quiz.quizItem
                        quizQuizItem = quiz.getDailyQuiz();
                    }
                    updateRegistration(1, quizQuizItem);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.quizLayout.setViewState(quizQuizItem);
        }
        // The include's pending bindings run in this same pass, so the view state set above
        // reaches its views now.
        executeBindingsOn(quizLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.quizLayout.setLifecycleOwner(lifecycleOwner);
    }
}

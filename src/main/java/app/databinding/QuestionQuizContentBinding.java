/*
 * Binds a CardViewState into a quiz header. The secondary action feeds an image into logoView, and
 * the error model is forwarded to the included question_quiz_error binding held as overlayView.
 * This binding owns the included one: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass through to it, so the pair behaves as one unit. Observed values sit in
 * slots 0 to 2, each setting one dirty bit, while 0x8 marks a new view model and 0x10 a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.CardViewState;

public class QuestionQuizContentBinding extends AnimatedHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The root at index 0 includes question_quiz_error, whose binding lands in
        // slot 2, and views known only by id fill slots 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"question_quiz_error"}
            , new int[] {2}, new int[] {app.resources.LayoutIds.question_quiz_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.first_space, 3);
        sViewsWithIds.put(app.resources.ViewIds.first_image, 4);
        sViewsWithIds.put(app.resources.ViewIds.second_image, 5);
        sViewsWithIds.put(app.resources.ViewIds.second_space, 6);
        sViewsWithIds.put(app.resources.ViewIds.animation_view, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    // pending-rebind bits: one per observed value, plus one that forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;


    public QuestionQuizContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 2 are observed: progress, error and the included binding. setContainedBinding
     * links overlayView to this binding before invalidateAll requests the first pass.
     */
    private QuestionQuizContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[6]
            , (ItemStatBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.logoView.setTag(null);
        setContainedBinding(this.overlayView);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also invalidates overlayView, so a full rebind here redraws the included layout too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        this.overlayView.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has dirty bits or the included binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overlayView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.model.CardViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The CardViewState itself is not registered for notifications, so only calling this method
     * marks 0x8. The values read from it are registered in executeBindings.
     */
    @Override
    public void setViewModel(@Nullable CardViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding observes with the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        overlayView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the secondary action model (bit 0x1), slot 1 the error (0x2) and slot 2 the
     * included binding (0x4); only fieldId 0 sets a bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((app.indicator.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeError((app.model.HasBackButton) object, fieldId);
            case 2 :
                return onChangeInnerBinding((ItemStatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(app.indicator.ButtonViewModel Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(app.model.HasBackButton Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInnerBinding(ItemStatBinding InnerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and zeroed under the lock before the view model is read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.CardViewState viewModel = mViewModel;
        app.model.HasBackButton error = null;
        app.indicator.ButtonViewModel progress = null;

        // 0x1b is full rebind 0x10, view model 0x8, error 0x2 and progress 0x1. For example, if
        // only the error model notifies, dirty is 0x2: 0x19 misses and 0x1a hits, so the error is
        // re-read and passed to overlayView while logoView is left alone.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryAction
                        progress = viewModel.getSecondaryAction();
                    }
                    updateRegistration(0, progress);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        error = viewModel.getError();
                    }
                    updateRegistration(1, error);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.ui.binding.SwitchAndImageBindings.bindImage(this.logoView, progress);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.overlayView.setViewModel(error);
        }
        // Runs on every pass whatever the flags, so pending work in overlayView, including an
        // error just handed to it, executes now.
        executeBindingsOn(overlayView);
    }
}

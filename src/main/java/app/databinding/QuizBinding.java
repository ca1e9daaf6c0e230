/*
 * Binds a RendezvousViewModel onto a ConstraintLayout that includes a quiz content layout, bound
 * by a nested LoadingButtonBinding5. Each pass makes a click on the container run the model's tap
 * action and hands the same model to the nested binding. Invalidation, pending-binding checks, the
 * lifecycle owner and the binding pass itself are all forwarded to the nested binding, so the two
 * stay in step.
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

import action.Action;
import app.feed2.RendezvousViewModel;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings2;

public class QuizBinding extends SimpleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the layout included in slot 0 under the name surprise_quiz_content is bound
        // into slot 1 by its layout resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"surprise_quiz_content"}
            , new int[] {1}
            , new int[] {ResourceIdTable.surprise_quiz_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout container;
    /**
     * Binding of the included layout, attached to this binding as a child in the constructor.
     */
    @NonNull
    private final app.databinding.LoadingButtonBinding5 quizContent;
    // dirty flag
    private long dirtyFlags = -1;

    public QuizBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private QuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.quizContent = (app.databinding.LoadingButtonBinding5) bindings[1];
        // Registering it as a contained binding makes its rebind requests go through this binding.
        setContainedBinding(this.quizContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well makes a full refresh reach the included layout's
        // views.
        quizContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because it runs from this
        // binding's executeBindings.
        if (quizContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.feed2.RendezvousViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.feed2.RendezvousViewModel viewModel) {
        // Local field 0 is the model; whole-object notifications from it set bit 0x1 through
        // onViewModelChanged.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes lifecycle-aware data with the same owner.
        quizContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((RendezvousViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(RendezvousViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.feed2.RendezvousViewModel viewModel = this.mViewModel;
        Action viewModelTapAction = null;

        // Mask 0x3 covers a model change (0x1) and a full refresh (0x2); with a null model the tap
        // action stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tapAction
                    viewModelTapAction = viewModel.getTapAction();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings2.bindClick(this.container, viewModelTapAction);
            // The nested binding receives the same model object, which may be null.
            this.quizContent.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Uses the contentElevation dimension and is set only on a full refresh.
            ViewBindings2.bindElevation(this.container, this.container.getResources().getDimension(ResourceIdGroupTwo.contentElevation));
        }
        // Runs the nested binding's pending work last, after this layout's own views are set.
        executeBindingsOn(quizContent);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

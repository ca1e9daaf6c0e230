/*
 * Binds a QuizState to a card that has a shimmer placeholder and an included content layout, and
 * drives that included binding as a child. setViewModel and the observable slots set bits in
 * mDirtyFlags. executeBindings reads the loading state, sets shimmer and content visibility,
 * passes the state to the child and then flushes the child's pending bindings. invalidateAll,
 * setLifecycleOwner and hasPendingBindings each forward to the child as well, so the two refresh,
 * observe and report together.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.binding.BindingAdapters;
import app.button.LoadingState;
import app.feed2.QuizState;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.ui.binding.ViewBindingAdapters;

public class FeedSurveyItemBinding extends ItemContentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ShimmerFrameLayout mboundView1;
    @Nullable
    private final ToolbarItemBinding includeItemHeader;
    private long mDirtyFlags = -1L;

    static {
        // The root, at index 0, includes one layout, which lands at binding index 3 of the four
        // mapped views. No view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"survey_card_content"}, new int[]{3}, new int[]{LayoutIds.survey_card_content});
        sViewsWithIds = null;
    }

    public FeedSurveyItemBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Four views are mapped, while the superclass gets 3 observable slots, 0 to 2, matching
        // onFieldChange.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedSurveyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (app.databinding.QuizFragmentBinding) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShimmerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Index 2 may be null when the layout lacks that view, and then no header binding is
        // created.
        this.includeItemHeader = (bindings[2] != null) ? ToolbarItemBinding.bind((View) bindings[2]) : null;
        // Makes the included content binding a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.contentView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes every mask in executeBindings (8 & 0xb and 8 & 0xa are nonzero)
            // and also sets the elevation. The child is invalidated separately because its flags
            // live in its own binding.
            mDirtyFlags = 0x8L;
        }
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in the child counts as well, since this binding's executeBindings is
            // what flushes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 5, the id setViewModel announces; all other ids return false.
        if (5 == variableId) {
            setViewModel((QuizState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QuizState ViewModel) {
        // Registers the state as slot 1 before storing it. Bit 2 then makes the next pass reread
        // the loading state and push the state to the child.
        updateRegistration(0x1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner.
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the loading state registered in executeBindings, slot 1 the view model and
        // slot 2 the content binding. Each handler sets its bit only for field id 0.
        switch (localFieldId) {
            case 0:
                return onChangeSurveyData((LoadingState) object, fieldId);
            case 1:
                return onChangeSurveyViewModel((QuizState) object, fieldId);
            case 2:
                return onChangeLoadingState((QuizFragmentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(QuizFragmentBinding contentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 is in none of the masks in executeBindings. It only causes a pass whose
                // last step flushes the child binding.
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSurveyViewModel(QuizState QuizState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSurveyData(LoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive during binding schedule a
        // fresh pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuizState viewModel = this.viewModel;
        Boolean viewModelSurveyDataIsLoading = null;
        int viewModelSurveyDataIsLoadingViewMisinteropIntVISIBILITYVISIBLEViewMisinteropIntVISIBILITYGONE = 0;

        boolean dataBindingTrueFalseBase10DarkMoonlightInvalInc1 = false;
        LoadingState viewModelSurveyData = null;
        // 0xb covers a loading-state change (1), a new view model (2) and full invalidation (8).
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.surveyData
                    viewModelSurveyData = viewModel.getLoadingState();
                }
                // Re-registering moves the listener from the old loading state to the current one,
                // or drops it when that is null.
                updateRegistration(0, viewModelSurveyData);

                    if (viewModelSurveyData != null) {
                        // read viewModel.surveyData.isLoading
                        viewModelSurveyDataIsLoading = viewModelSurveyData.isHidden();
                    }

                // A null view model or loading state leaves the Boolean null, which unboxes to
                // false. Example: if isHidden() returns true, the content root below becomes
                // VISIBLE; false or null gives GONE.
                dataBindingTrueFalseBase10DarkMoonlightInvalInc1 = ViewDataBinding.safeUnbox(viewModelSurveyDataIsLoading);
            if ((dirtyFlags & 0xbL) != 0) {
                if (dataBindingTrueFalseBase10DarkMoonlightInvalInc1) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

                viewModelSurveyDataIsLoadingViewMisinteropIntVISIBILITYVISIBLEViewMisinteropIntVISIBILITYGONE = (dataBindingTrueFalseBase10DarkMoonlightInvalInc1) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The card elevation comes from resources and is set only on full invalidation.
            ViewBindings2.bindElevation(this.mboundView0, this.mboundView0.getResources().getDimension(DimenIds.card_elevation));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Shimmer visibility comes from the loading-state adapter and content visibility from
            // the value computed above. Both are set in the same pass.
            BindingAdapters.bindVisibility(this.mboundView1, viewModelSurveyData);
            this.contentView.getRoot().setVisibility(viewModelSurveyDataIsLoadingViewMisinteropIntVISIBILITYVISIBLEViewMisinteropIntVISIBILITYGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs only on a new view model or full invalidation; 0xa excludes bit 1, so a
            // loading-state change alone does not re-push the state.
            this.contentView.setState(viewModel);
        }
        // Runs unconditionally, so the child's pending bindings, including those caused by
        // setState just above, are applied in this pass.
        ViewDataBinding.executeBindingsOn(this.contentView);
    }
}

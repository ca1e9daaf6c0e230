/*
 * Binds a ContentViewModel to a standings tab made of a loading animation and two included
 * layouts, an error view and a content header. The model's content, error and loading indicator
 * are each read, observed in their own slot and passed on. Content goes to the header's
 * setSettings, the error to the error include's setModel, and the loading indicator to the
 * animation's visibility adapter. Both includes are contained bindings, so invalidation, pending
 * checks, the lifecycle owner and binding execution are forwarded to them.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import res.Layouts;
import app.standings3.ContentViewModel;
import app.standings3.StandingsViewModel;
import app.button.ErrorState2;
import app.button.LoadingState;

public class StandingTabBinding extends InflatedBinding {

    /**
     * Four binding indices: 0 is the root, 1 the loading animation, 2 the error view include and 3
     * the standing_content include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewIdMap;
    static {
        sIncludes.setIncludes(0,
            new String[] {"common_error_view","standing_content"},
            new int[] {2,3},
            new int[] {Layouts.common_error_view, Layouts.standing_content});
        sViewIdMap = null;
    }
    // One bit per observed field, 0x20 requests a full rebind
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private final IconTextBinding2 mErrorInclude;
    private final com.airbnb.lottie.LottieAnimationView mLoadingView;

    public StandingTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIdMap));
    }
    private StandingTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observation slots; bindings[3], the standing_content include, is passed to the
        // superclass.
        super(bindingComponent, root, 5
            , (AdPickerBinding) bindings[3]
            );
        setContainedBinding(this.header);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mErrorInclude = (IconTextBinding2) bindings[2];
        setContainedBinding(this.mErrorInclude);
        this.mLoadingView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.mLoadingView.setTag(null);
        setRootTag(root);
        // The initial full rebind pushes the current model into both includes and into the loading
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Both children are invalidated before this binding requests its rebind, so the pass that
        // follows finds them dirty too.
        mErrorInclude.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending for this binding.
        if (mErrorInclude.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setData((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ContentViewModel Data) {
        // Slot 3 follows the new model; its own change notifications set 0x8, just as this setter
        // does.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slot n sets bit 1<<n on a fieldId 0 change. Slot 1 is typed as the picker include, while
     * slots 0, 2, 3 and 4 hold the content, error, model and loading values.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((StandingsViewModel) object, fieldId);
            case 1 :
                return onChangeErrorInclude((AdPickerBinding) object, fieldId);
            case 2 :
                return onChangeError((ErrorState2) object, fieldId);
            case 3 :
                return onChangeContent((ContentViewModel) object, fieldId);
            case 4 :
                return onChangeLoadingFlag((LoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(StandingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorInclude(AdPickerBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(ErrorState2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(ContentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(LoadingState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        StandingsViewModel viewModelContentContent = null;
        ContentViewModel viewModel = mData;
        ErrorState2 viewModelError = null;
        LoadingState viewModelLoadingIndicator = null;

        // 0x3d covers the full rebind, the model and the three child values.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x29 is content 0x1 plus model 0x8 plus full 0x20. For example, a new model sets
            // 0x8, so the content, the error (0x2c) and the loading indicator (0x38) are all
            // re-read.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContentContent = viewModel.getContent();
                    }
                    // A null model leaves the content null, so slot 0 watches nothing and the
                    // header receives null.
                    updateRegistration(0, viewModelContentContent);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateRegistration(2, viewModelError);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingIndicator
                        viewModelLoadingIndicator = viewModel.getLoadingIndicator();
                    }
                    updateRegistration(4, viewModelLoadingIndicator);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
                this.header.setSettings(viewModelContentContent);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                this.mErrorInclude.setModel(viewModelError);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // The loading indicator, possibly null, decides the animation's visibility through
                // BindingAdapters.
                BindingAdapters.bindLottieVisibility(this.mLoadingView, viewModelLoadingIndicator);
        }
        // The child bindings run after their inputs are set above, so the header and error view
        // show this pass's values.
        executeBindingsOn(mErrorInclude);
        executeBindingsOn(header);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mErrorInclude.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}

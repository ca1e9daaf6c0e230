/*
 * Binds a RosterViewModel to a screen made of a RecyclerView, a progress bar and an included error
 * layout. setViewModel and the change handlers set bits in mDirtyFlags under the lock and request
 * a rebind. executeBindings reads only the parts whose masks match, re-registers listeners on
 * them, and flattens the roster sections into one list for the RecyclerView. It passes the error
 * state to the nested IconTextBinding2. The nested binding is kept in step: invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to it, and every pass ends by running its
 * bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class PlayerListBinding extends RecyclerListBinding7  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 contains one include of common_error_view, whose binding is stored at slot 3 of a
        // four-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_error_view"},
            new int[] {3},
            new int[] {appresources.Layouts.common_error_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final IconTextBinding2 errorView;
    @NonNull
    private final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    /**
     * mapBindings fills four slots: slot 0 is the root layout, slot 1 the RecyclerView, slot 2 the
     * progress bar, and slot 3 the included error layout's binding rather than a view.
     */
    public PlayerListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorView = (IconTextBinding2) bindings[3];
        // Registers the error binding as contained in this one so the two are linked as parent and
        // child.
        setContainedBinding(this.errorView);
        this.progressBar = (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x10 lies in every mask (0x15, 0x16, 0x1c), and the included binding is invalidated as
     * well, so both bind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while either this binding or the included error binding still has dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.roster.RosterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model under local id 2 with bit 0x4, which all three part masks contain.
     */
    @Override
    public void setViewModel(@Nullable app.roster.RosterViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The included binding receives the same lifecycle owner, so both observe with one owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0, 1 and 3 are the sections container, the error state and the loading state read in
     * executeBindings, and id 2 is the view model; each handler sets its bit only for field id 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSections((app.roster.RosterSections) object, fieldId);
            case 1 :
                return onChangeError((app.button.ErrorState2) object, fieldId);
            case 2 :
                return onChangeListViewModel((app.roster.RosterViewModel) object, fieldId);
            case 3 :
                return onChangeLoadingState((app.button.LoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSections(app.roster.RosterSections Sections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(app.button.ErrorState2 Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModel(app.roster.RosterViewModel ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(app.button.LoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, as the other bindings do. For example, an error
     * change sets 0x2, which hits only mask 0x16, so only getError runs and only
     * errorView.setModel is called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelRosterListFlattenItemsListView = null;
        app.button.ErrorState2 viewModelError = null;
        app.roster.RosterSections viewModelRosterListContainer = null;
        app.button.LoadingState viewModelLoadingIndicator = null;
        app.roster.RosterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15: the sections container is re-registered under id 0 and its sections are
            // flattened by RosterPageView.flattenItems; a null container passes null to
            // flattenItems instead of skipping the call.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rosterListContainer
                        viewModelRosterListContainer = viewModel.getRosterListContainer();
                    }
                updateRegistration(0, viewModelRosterListContainer);


                // read RosterPageView.flattenItems(viewModel.rosterListContainer.sections)
                viewModelRosterListFlattenItemsListView = roster.ui.RosterPageView.flattenItems(viewModelRosterListContainer != null ? viewModelRosterListContainer.getSections() : null);
            }
            // Mask 0x16: the error state is read and registered under id 1.
            if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                updateRegistration(1, viewModelError);
            }
            // Mask 0x1c: the loading state is read and registered under id 3.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingIndicator
                        viewModelLoadingIndicator = viewModel.getLoadingIndicator();
                    }
                updateRegistration(3, viewModelLoadingIndicator);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.errorView.setModel(viewModelError);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.bindMaterialProgress(this.progressBar, viewModelLoadingIndicator);
        }
        // The flattened list is submitted to the RecyclerView, null included when the view model
        // or the container is null.
        if ((dirtyFlags & 0x15L) != 0) {

            app.ui.binding.ListBindingAdapters.submitList(this.list, viewModelRosterListFlattenItemsListView);
        }
        // Runs the included binding's pending work at the end of every pass, even when no bit of
        // this binding was set, so the setModel call above takes effect within this same pass.
        executeBindingsOn(errorView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rosterListContainer
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.loadingIndicator
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Shows a lottie view, an event list and an included header layout driven by one EventListItem,
 * which the base class holds in mToolbarData. setToolbarModel and the four observer slots each set
 * one dirty bit and request a rebind. executeBindings reads the model's getters for the set bits,
 * updates the lottie view and the list, hands the header model to the include and then runs the
 * include's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * reach the include as well, which keeps parent and child in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.binding.BindingAdapters;
import app.eventcard.EventListItem;
import app.button.LoadingState;
import app.resources.ResourceIdTable;
import app.resources.ViewIds;
import app.tickets.HeaderViewModel;
import app.ui.binding.ListBindingAdapters;

/**
 * Binds an EventListItem to a lottie view, an event list and an included toolbarInclude header. Dirty
 * bits follow the flag mapping at the end of the class; 0x10 means rebind everything.
 */
public class ScheduleBinding extends BaseScheduleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The toolbarInclude header is included inside the view in slot 1 and takes slot 4.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[] {"tickets_header"},
                new int[] {4},
                new int[] {ResourceIdTable.tickets_header});
        // Views with an id but no binding expression: the app bar lands in slot 5 of the bindings
        // array and the toolbar in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.app_bar, 5);
        sViewsWithIds.put(ViewIds.toolbar, 6);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LottieAnimationView mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the IncludedLayouts size: root, container, lottie view, list,
        // include, app bar and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the included binding object itself rather than a view, which is why it is
        // cast to ImageTextBinding4.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[5]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (ImageTextBinding4) bindings[4]
            , (Toolbar) bindings[6]
            );
        this.container.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LottieAnimationView) bindings[2];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        // Links the include to this binding so that its rebind requests go through the parent's
        // executeBindings pass.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it has to be invalidated separately for its views to
        // refresh.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so pending work in the include alone still
        // counts.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the same id passed to notifyPropertyChanged in setToolbarModel, is accepted.
        if (5 == variableId) {
            setToolbarModel((EventListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable EventListItem ViewModel) {
        // Slot 1 watches the new model; the previous one, if there was one, stops reporting to
        // onFieldChange.
        updateRegistration(1, ViewModel);
        this.mToolbarData = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include observes under the same lifecycle owner as this binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((LoadingState) object, fieldId);
            case 1 :
                return onChangeViewModelState((EventListItem) object, fieldId);
            case 2 :
                return onChangeTicketsBinding((ImageTextBinding4) object, fieldId);
            case 3 :
                return onChangeTicketHeaderModel((HeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for fieldId 0, a change to the whole object, and ignores the
     * ids of single properties.
     */
    private boolean onChangeTitleModel(LoadingState TitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(EventListItem ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketsBinding(ImageTextBinding4 TicketsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketHeaderModel(HeaderViewModel TicketHeaderModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that a change landing mid-pass sets
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.events
        List viewModelEvents = null;
        // viewModel.headerModel
        HeaderViewModel viewModelHeaderModel = null;
        // viewModel.title
        LoadingState viewModelTitle = null;
        // viewModel
        EventListItem viewModel = mToolbarData;

        // 0x1b leaves out 0x4, the toolbarInclude binding bit, which needs no reread of the view model.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x13 is the loading bit, the model bit and the rebind-all bit; a change in the
            // loading state alone (0x1) rereads getLoading and updates just the lottie view.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelTitle = viewModel.getLoading();
                    }
                    // Watching the loading state in slot 0 lets its own changes set 0x1 without
                    // the whole model having to notify.
                    updateRegistration(0, viewModelTitle);
            }
            // The event list is read but never registered, so a changed list shows up only when
            // the model notifies or is replaced.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.events
                        viewModelEvents = viewModel.getEvents();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeaderModel = viewModel.getHeader();
                    }
                    // Slot 3 follows the header model, so its changes set 0x8 and this branch
                    // fetches it again.
                    updateRegistration(3, viewModelHeaderModel);

            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapters.bindLottieVisibility(this.mboundView3, viewModelTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ListBindingAdapters.submitList(this.recyclerView, viewModelEvents);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The include's views change when its own bindings run below.
            this.toolbarInclude.setItem(viewModelHeaderModel);
        }
        // Runs even when none of this binding's bits were set, so work queued by the include
        // itself is done in the same pass.
        executeBindingsOn(toolbarInclude);
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): ticketsBinding
        flag 3 (0x8L): ticketHeaderModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds the tickets screen to a TicketsScreenViewModel: a loading animation, a list with its items
 * and visibility, and three included layouts for the header, the quick-action header and the
 * purchase error. setViewModel or a change notification sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under a lock, reads only the model parts those
 * bits select, re-registers each for observation and pushes it to its view or included binding.
 * Slots 0–7 own bits 1 through 0x80, 0x100 marks a full refresh, and the three included bindings
 * are invalidated, checked, given the lifecycle owner and executed with this one.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.ui.binding.ViewExtensions;
import app.tickets.ActionButtonsViewModel;
import app.tickets.HeaderViewModel;
import app.tickets.TicketItemsViewModel;
import app.tickets.TicketsScreenViewModel;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.resources.R;

public class TicketsScreenBinding extends MainScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten views in all: the quick-action header goes under index 1 (app bar) at 7, the header
        // under index 2 (frame) at 6 and the purchase error under index 3 (container) at 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"tickets_quick_action_header"}, new int[]{7}, new int[]{R.layout.tickets_quick_action_header});
        sIncludes.setIncludes(2, new String[]{"tickets_header"}, new int[]{6}, new int[]{R.layout.tickets_header});
        sIncludes.setIncludes(3, new String[]{"purchase_tickets_error"}, new int[]{8}, new int[]{R.layout.purchase_tickets_error});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is found by its id and placed at index 9.
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    /**
     * Starting at -1 makes the binding report pending work until the constructor's invalidateAll
     * sets 0x100.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;
    /**
     * Included purchase-error binding from index 8, held privately because the parent class has no
     * field for it.
     */
    private final ListItemBinding7 mboundView01;
    /**
     * Animation view at index 4, shown or hidden from the loading state.
     */
    private final LottieAnimationView lottieView;

    public TicketsScreenBinding(DataBindingComponent DataBindingComponent, View root_) {
        this(DataBindingComponent, root_, ViewDataBinding.mapBindings(DataBindingComponent, root_, 10, sIncludes, sViewsWithIds));
    }

    private TicketsScreenBinding(DataBindingComponent DataBindingComponent, View root_, Object[] objects) {
        // 8 is the number of observable slots, one for each case in onFieldChange; the arguments
        // follow the view indexes given in the static block.
        super(DataBindingComponent, root_, 8
                , (AppBarLayout) objects[1], (ConstraintLayout) objects[3], (FrameLayout) objects[2], (DualPanelBinding) objects[7], (RecyclerView) objects[5], (ImageTextBinding4) objects[6], (Toolbar) objects[9]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.appbar.setTag(null);
        this.container.setTag(null);
        this.frame.setTag(null);
        this.mboundView0 = (CoordinatorLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ListItemBinding7) objects[8];
        // Registers each included binding as a child, so it is bound as part of this screen.
        setContainedBinding(this.mboundView01);
        this.lottieView = (LottieAnimationView) objects[4];
        this.lottieView.setTag(null);
        setContainedBinding(this.layoutSidebarBottom);
        this.listClubs.setTag(null);
        setContainedBinding(this.navigationMain);
        // Stores this binding on root_ and schedules the first full bind.
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask tested in executeBindings (0x1f9, 0x141, 0x148, 0x150, 0x160,
            // 0x1c0), so a full refresh reads every part and writes every view.
            mDirtyFlags = 0x100L;
        }
        // All three included bindings are refreshed too, so the whole screen rebinds in one pass.
        navigationMain.invalidateAll();
        layoutSidebarBottom.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit is set here or if any included binding has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationMain.hasPendingBindings()) {
            return true;
        }
        if (layoutSidebarBottom.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((TicketsScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TicketsScreenViewModel ViewModel) {
        // Observes the new model under local id 6 and drops the previous observer, so later
        // notifications set 0x40 through onStateChanged. The model is stored in toolbarmodel,
        // which executeBindings reads.
        updateRegistration(6, ViewModel);
        this.toolbarmodel = ViewModel;
        synchronized (this) {
            // Each read mask in executeBindings contains 0x40, so a new model rereads all of its
            // parts.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationMain.setLifecycleOwner(lifecycleOwner);
        layoutSidebarBottom.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 watch the header and quick-action included bindings; the others watch
        // parts of the model. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((LoadingState) object, fieldId);
            case 1:
                return onHeaderChanged((ImageTextBinding4) object, fieldId);
            case 2:
                return onQuickActionChanged((DualPanelBinding) object, fieldId);
            case 3:
                return onLoadingChanged((HeaderViewModel) object, fieldId);
            case 4:
                return onErrorDataChanged((ErrorState2) object, fieldId);
            case 5:
                return onItemsChanged((TicketItemsViewModel) object, fieldId);
            case 6:
                return onStateChanged((TicketsScreenViewModel) object, fieldId);
            case 7:
                return onErrorChanged((ActionButtonsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(LoadingState Model, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the slot dirty; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 2 and 4 are left out of 0x1f9 and out of every view mask, so changes in these included
     * bindings only reach the executeBindingsOn calls at the end.
     */
    private boolean onHeaderChanged(ImageTextBinding4 Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onQuickActionChanged(DualPanelBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(HeaderViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorDataChanged(ErrorState2 Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemsChanged(TicketItemsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(TicketsScreenViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(ActionButtonsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model comes from toolbarmodel, where setViewModel stores it.
        TicketsScreenViewModel viewModel = toolbarmodel;
        LoadingState viewModelTicketsListLaunchLottie = null;
        HeaderViewModel viewModelLoading = null;
        ErrorState2 viewModelErrorWidgetCampaign = null;
        List viewModelTicketsListItems = null;
        TicketItemsViewModel viewModelTicketsList = null;
        ActionButtonsViewModel viewModelQuickActionHeaderViewModel = null;

        // 0x1f9 holds every bit except 2 and 4, the two included bindings' own changes, which need
        // no model read.
        if ((dirtyFlags & 0x1f9L) != 0) {

            // Example: a loading-state notification sets bit 1; 1 & 0x141 is nonzero, so this read
            // runs, while 0x148, 0x150, 0x160 and 0x1c0 share no bit with 1 and are skipped.
            if ((dirtyFlags & 0x141L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelTicketsListLaunchLottie = viewModel.getLoading();
                }
                // Re-registering slot 0 with the value just read moves its observer there, so
                // later loading changes mark bit 1.
                updateRegistration(0, viewModelTicketsListLaunchLottie);
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerViewModel
                    viewModelLoading = viewModel.getHeaderViewModel();
                }
                updateRegistration(3, viewModelLoading);
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelErrorWidgetCampaign = viewModel.getError();
                }
                updateRegistration(4, viewModelErrorWidgetCampaign);
            }
            if ((dirtyFlags & 0x160L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ticketsList
                    viewModelTicketsList = viewModel.getTicketsList();
                }
                updateRegistration(5, viewModelTicketsList);

                // The items are read only when a list model exists; otherwise null is submitted to
                // the list below.
                if (viewModelTicketsList != null) {
                    // read viewModel.ticketsList.getItems()
                    viewModelTicketsListItems = viewModelTicketsList.getItems();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.quickActionHeaderViewModel
                    viewModelQuickActionHeaderViewModel = viewModel.getQuickActionHeaderViewModel();
                }
                updateRegistration(7, viewModelQuickActionHeaderViewModel);
            }
        }
        // The error state goes to the included purchase-error binding, which applies it in its own
        // pass at the end.
        if ((dirtyFlags & 0x150L) != 0) {
            this.mboundView01.setViewModel(viewModelErrorWidgetCampaign);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdapters.bindLottieVisibility(this.lottieView, viewModelTicketsListLaunchLottie);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.layoutSidebarBottom.setModel(viewModelQuickActionHeaderViewModel);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            ViewExtensions.submitList(this.listClubs, viewModelTicketsListItems);
            // The list's visibility comes from isHidden; safeUnbox turns a null Boolean, or a
            // missing list model, into false.
            ViewBindings2.bindVisibility(this.listClubs, safeUnbox(viewModelTicketsList != null ? viewModelTicketsList.isHidden() : null));
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The header model goes to the included header binding, executed below.
            this.navigationMain.setItem(viewModelLoading);
        }
        // Runs the included bindings now, after their models were set above, so all of them finish
        // in this pass.
        ViewDataBinding.executeBindingsOn(this.navigationMain);
        ViewDataBinding.executeBindingsOn(this.layoutSidebarBottom);
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }
}

/*
 * Binds a connections screen to a ConnectionsView: a toolbar, an ad banner, a header include
 * hidden or shown from the header model, two button includes fed from items 0 and 1 of the
 * connections list, and a link-status include whose visibility is the opposite of the footer's.
 * Setters and per-object callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers what those
 * bits touch, then applies the views and runs the four includes. invalidateAll, hasPendingBindings
 * and setLifecycleOwner fan out to those includes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ScreenWithAdBindingImpl extends AdToolbarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots. Slot 2 includes the header layout at slot 6, and slot 3 includes two item
        // layouts at slots 7 and 9 around a link-status layout at slot 8; slots 6, 7 and 9 reach
        // the superclass as headerView, leftButton and rightButton.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"my_connections_header"},
            new int[] {6},
            new int[] {app.resources.ResourceIdTable.my_connections_header});
        sIncludes.setIncludes(3, 
            new String[] {"my_connections_item", "my_connections_link_status", "my_connections_item"},
            new int[] {7, 8, 9},
            new int[] {app.resources.ResourceIdTable.my_connections_item, app.resources.ResourceIdTable.my_connections_link_status, app.resources.ResourceIdTable.my_connections_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
    @NonNull
    private final android.widget.LinearLayout statusLayout;
    /**
     * Slot 8's binding, held here rather than in the superclass; executeBindings sets its root's
     * visibility opposite to footerLayout.
     */
    @Nullable
    private final TitledListBinding linkStatusBinding;
    @NonNull
    private final android.widget.LinearLayout footerLayout;

    public ScreenWithAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots by index, nested bindings included, before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScreenWithAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local field ids, 0 to 9, as dispatched by onFieldChange.
        super(bindingComponent, root, 10
            , (com.dordetro.app.common.view.CommonAdBannerView) bindings[5]
            , (MotionCardBinding) bindings[6]
            , (LoadingButtonBinding2) bindings[7]
            , (LoadingButtonBinding2) bindings[9]
            , (com.dordetro.app.common.view.ToolbarView) bindings[1]
            );
        this.adBannerView.setTag(null);
        setContainedBinding(this.headerView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.headerLayout.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[3];
        this.statusLayout.setTag(null);
        this.linkStatusBinding = (TitledListBinding) bindings[8];
        // Every include is attached before invalidateAll at the end of the constructor, which
        // reaches into all four.
        setContainedBinding(this.linkStatusBinding);
        this.footerLayout = (android.widget.LinearLayout) bindings[4];
        this.footerLayout.setTag(null);
        setContainedBinding(this.leftButton);
        setContainedBinding(this.rightButton);
        this.toolbarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x400 is set in every mask of executeBindings, so assigning it alone forces a full
        // refresh; each include is then invalidated because it keeps its own flags.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        headerView.invalidateAll();
        leftButton.invalidateAll();
        linkStatusBinding.invalidateAll();
        rightButton.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags first, then the includes in a fixed order, returning at the first one with work
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        if (linkStatusBinding.hasPendingBindings()) {
            return true;
        }
        if (rightButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 5 is taken, cast to ConnectionsView, so a value of another type throws
     * ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.connections.ConnectionsView) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registering the view model as local field 9 makes its own change notifications set 0x200
     * through onChangeConnectionsModel, the same bit set here, so replacing the model and a
     * notification from inside it trigger the same re-reads.
     */
    @Override
    public void setViewModel(@Nullable app.connections.ConnectionsView ViewModel) {
        updateRegistration(9, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the owner on so that all four includes observe under the same lifecycle owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        leftButton.setLifecycleOwner(lifecycleOwner);
        linkStatusBinding.setLifecycleOwner(lifecycleOwner);
        rightButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bits: 0x1 headerView binding, 0x2 toolbar model, 0x4 header model, 0x8 item 1 of the
     * connections list (field 3, onChangeTopListModel), 0x10 ad, 0x20 and 0x80 the two button
     * bindings, 0x40 item 0 (field 6, onChangeBottomListModel), 0x100 status link, 0x200 view
     * model, 0x400 invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModel((MotionCardBinding) object, fieldId);
            case 1 :
                return onChangeDetailsModel((app.ui.cell.NavigationBarItem) object, fieldId);
            case 2 :
                return onChangeStatusModel((app.connections.MessageScreen) object, fieldId);
            case 3 :
                return onChangeTopListModel((app.connections.ServiceScreen) object, fieldId);
            case 4 :
                return onChangeAdModel((ads.AdsHolder) object, fieldId);
            case 5 :
                return onChangeHeaderItem((LoadingButtonBinding2) object, fieldId);
            case 6 :
                return onChangeBottomListModel((app.connections.ServiceScreen) object, fieldId);
            case 7 :
                return onChangeFooterItem((LoadingButtonBinding2) object, fieldId);
            case 8 :
                return onChangeToggleModel((app.connections.ContentScreen) object, fieldId);
            case 9 :
                return onChangeConnectionsModel((app.connections.ConnectionsView) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler here acts only on property id 0, setting its one bit; other property ids
     * return false and cause no rebind.
     */
    private boolean onChangeHeaderModel(MotionCardBinding ViewModel, int fieldId) {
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
    private boolean onChangeDetailsModel(app.ui.cell.NavigationBarItem ViewModel, int fieldId) {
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
    private boolean onChangeStatusModel(app.connections.MessageScreen ViewModel, int fieldId) {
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
    private boolean onChangeTopListModel(app.connections.ServiceScreen ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdModel(ads.AdsHolder ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderItem(LoadingButtonBinding2 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBottomListModel(app.connections.ServiceScreen ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFooterItem(LoadingButtonBinding2 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToggleModel(app.connections.ContentScreen ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeConnectionsModel(app.connections.ConnectionsView ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelStatusLinkVisibility = 0;
        int viewModelFooterVisibility = 0;
        int viewModelHeaderVisibility = 0;
        boolean viewModelHeaderHidden = false;
        boolean viewModelStatusLinkLinked = false;
        app.ui.cell.NavigationBarItem viewModelToolbar = null;
        app.connections.MessageScreen viewModelHeader = null;
        app.connections.ContentScreen viewModelStatusLink = null;
        ads.AdsHolder viewModelAd = null;
        java.util.List viewModelConnections = null;
        app.connections.ServiceScreen viewModelLeftButton = null;
        app.connections.ServiceScreen viewModelRightButton = null;

        // Snapshot and reset happen under one lock, so a notification that arrives mid-pass raises
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.connections.ConnectionsView viewModel = this.viewModel;
        // 0x75e leaves out 0x1, 0x20 and 0x80, the bits of the header and button bindings; those
        // includes rebind themselves through the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x75eL) != 0) {

            // The list is read when the view model, either item or invalidateAll changes, and only
            // items 0 and 1 are taken from it.
            if ((dirtyFlags & 0x648L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connections
                        viewModelConnections = viewModel.getConnections();
                    }

                // getFromList yields null past the end of the list, so with a single connection
                // leftButton gets item 0 and rightButton gets null; an element that is not a
                // ServiceScreen fails the cast.
                if ((dirtyFlags & 0x608L) != 0) {

                        if (viewModelConnections != null) {
                            // read viewModel.connections[1]
                            viewModelRightButton = (app.connections.ServiceScreen) getFromList(viewModelConnections, 1);
                        }
                        // Registering even a null item drops the listener on the previous one, so
                        // a replaced item no longer sets 0x8.
                        updateRegistration(3, viewModelRightButton);
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModelConnections != null) {
                            // read viewModel.connections[0]
                            viewModelLeftButton = (app.connections.ServiceScreen) getFromList(viewModelConnections, 0);
                        }
                        updateRegistration(6, viewModelLeftButton);
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbar = viewModel.getToolbar();
                    }
                    updateRegistration(1, viewModelToolbar);
            }
            // A null header, or a null isHidden(), unboxes to false, so the header include stays
            // VISIBLE; only true sets it to GONE.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
                    updateRegistration(2, viewModelHeader);

                    // read viewModel.header.isHidden()
                    viewModelHeaderHidden = safeUnbox(viewModelHeader != null ? viewModelHeader.isHidden() : null);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelHeaderHidden) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.header.isHidden() ? View.GONE : View.VISIBLE
                    viewModelHeaderVisibility = ((viewModelHeaderHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ad
                        viewModelAd = viewModel.getAd();
                    }
                    updateRegistration(4, viewModelAd);
            }
            // Worked case: with no status link, active unboxes to false, so the link-status
            // include is VISIBLE and footerLayout is GONE; an active link swaps the two.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusLink
                        viewModelStatusLink = viewModel.getStatusLink();
                    }
                    updateRegistration(8, viewModelStatusLink);

                    // read viewModel.statusLink.active
                    viewModelStatusLinkLinked = safeUnbox(viewModelStatusLink != null ? viewModelStatusLink.getActive() : null);
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelStatusLinkLinked) {
                            dirtyFlags |= 0x11000L;
                    }
                    else {
                            dirtyFlags |= 0x8800L;
                    }
                }
                    // the footer is shown when linked, the link status otherwise
                    viewModelFooterVisibility = ((viewModelStatusLinkLinked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelStatusLinkVisibility = ((viewModelStatusLinkLinked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each view is touched only when its mask overlaps the snapshot; values for masks that did
        // not match keep their defaults and are never applied.
        if ((dirtyFlags & 0x610L) != 0) {

            this.adBannerView.setViewModel(viewModelAd);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.headerView.getRoot().setVisibility(viewModelHeaderVisibility);
            this.headerView.setViewModel(viewModelHeader);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.linkStatusBinding.getRoot().setVisibility(viewModelStatusLinkVisibility);
            this.linkStatusBinding.setViewModel(viewModelStatusLink);
            this.footerLayout.setVisibility(viewModelFooterVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.leftButton.setViewModel(viewModelLeftButton);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.rightButton.setViewModel(viewModelRightButton);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.toolbarView.setViewModel(viewModelToolbar);
        }
        // Runs after the models above are set, so each include applies its new model within this
        // same pass, in the order hasPendingBindings checks them.
        executeBindingsOn(headerView);
        executeBindingsOn(leftButton);
        executeBindingsOn(linkStatusBinding);
        executeBindingsOn(rightButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a BadgeUiState to a frame that holds two included card layouts, a shimmer placeholder with
 * a third included layout, and a retry error view. Setting the view model, or a change in its
 * loading, content or error observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits and re-reads only the parts whose bits are set. It
 * then re-registers observers on those parts and pushes their values into the child bindings and
 * the shimmer visibility. The three child bindings are invalidated, checked for pending work,
 * given the lifecycle owner and flushed together with this one.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.feed.challenge.BadgeContent;
import app.feed.challenge.BadgeUiState;
import app.resources.AppResources;

public class EvneRexBinding extends HeaderFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idToViewIndex;

    static {
        // Five slots match the five views mapBindings collects. Slot 0, the root container, hosts
        // the included card and error layouts placed at slots 2 and 3, and slot 1, the shimmer,
        // hosts the placeholder layout at slot 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"feed_daily_viewing_card", "common_error_view_with_retry"},new int[]{2, 3},new int[]{AppResources.ResourceIdTable.feed_daily_viewing_card,AppResources.ResourceIdTable.common_error_view_with_retry});
        includes.setIncludes(1, new String[]{"feed_daily_viewing_card_placeholder"},new int[]{4},new int[]{AppResources.ResourceIdTable.feed_daily_viewing_card_placeholder});
        // No views are looked up by plain id, so every slot is filled through tags or includes.
        idToViewIndex = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout loadingContainer;
    @NonNull
    private final app.databinding.TextImageTextBinding retryErrorView;
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    public EvneRexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and included bindings by
        // slot; the private constructor then casts each slot to its type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, idToViewIndex));
    }

    private EvneRexBinding(@NonNull DataBindingComponent bindings, @NonNull View root,
        @NonNull Object[] components) {
        // Six local fields are observed, matching ids 0 to 5 in onFieldChange. Slot 2 and slot 4
        // are handed up and become headerView and footerView in the superclass.
        super(bindings, root, 6
            , (app.databinding.ButtonListBinding) components[2]
            , (app.databinding.DetailHeaderBinding2) components[4]
            );
        // Registering the included bindings as contained ties them to this binding's rebinds; it
        // must come after super, which assigns headerView and footerView.
        this.setContainedBinding(this.headerView);
        this.setContainedBinding(this.footerView);
        this.loadingContainer = (android.widget.FrameLayout) components[0];
        // Clears the tag that was used to locate this view while mapping.
        this.loadingContainer.setTag(null);
        this.retryErrorView = (app.databinding.TextImageTextBinding) components[3];
        this.setContainedBinding(this.retryErrorView);
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) components[1];
        this.shimmerLayout.setTag(null);
        // Links the root view to this binding so it can be found from the view.
        setRootTag(root);
        // Schedules the first bind; without it nothing is shown until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough, because every mask tested in
                // executeBindings contains 0x40, so all parts are re-read and the constant
                // elevation is applied.
                mDirtyFlags = 0x40L;
        }
        // Each child keeps its own dirty state, so each is invalidated here as well.
        this.headerView.invalidateAll();
        this.retryErrorView.invalidateAll();
        this.footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use; the children are checked after,
            // in the same order they are flushed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (retryErrorView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and any other id returns false. A non-null value of
        // another type fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((BadgeUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.retryErrorView.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable BadgeUiState ViewModel) {
        // Moves the change observer from the previous view model to this one under local id 5;
        // with null, nothing is observed there.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs the bit so earlier pending bits, such as the constant 0x40, survive until
            // executeBindings clears them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object to the bit for its local id; returning true
        // tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCardState((LoadingState) object, fieldId);
            case 1 :
                return onChangeContent((BadgeContent) object, fieldId);
            case 2 :
                return onChangeCardBinding((ButtonListBinding) object, fieldId);
            case 3 :
                return onChangeError((ErrorState2) object, fieldId);
            case 4 :
                return onChangePlaceholderBinding((DetailHeaderBinding2) object, fieldId);
            case 5 :
                return onChangeViewModel((BadgeUiState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardState(LoadingState CardState, int fieldId) {
        // Only field id 0 marks the loading bit; notifications for any other property id return
        // false and cause no rebind. The other five handlers follow the same rule for their own
        // bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(BadgeContent Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardBinding(ButtonListBinding CardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(ErrorState2 Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaceholderBinding(DetailHeaderBinding2 PlaceholderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BadgeUiState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change arriving while binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one view model even if setViewModel is called
        // meanwhile.
        BadgeUiState viewModel = this.viewModel;
        ErrorState2 error = null;
        BadgeContent content = null;
        LoadingState cardState;
        // 0x6b is the union of the loading (0x1), content (0x2), error (0x8), view model (0x20)
        // and constant (0x40) bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x6bL) != 0) {
            // 0x61 is loading, view model or constant. After setViewModel only 0x20 is set, so
            // loading, content and error are all re-read; after a loading change only 0x1 is set,
            // and content and error are left alone.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    cardState = viewModel.getLoading();
                } else {
                    cardState = null;
                }
                // Re-registers under id 0 so changes in the new loading object reach
                // onChangeCardState; null drops the registration.
                updateRegistration(0, cardState);
            } else {
                cardState = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    content = viewModel.getContent();
                } else {
                    content = null;
                }
                // Content is observed under id 1, so its changes set 0x2 and reach the header and
                // footer.
                updateRegistration(1, content);
            } else {
                content = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.error
                    error = viewModel.getError();
                }
                // When the view model is null, error stays null, which drops the registration
                // under id 3.
                updateRegistration(3, error);
            }
        } else {
            error = null;
            cardState = null;
        }
        // The same content object is given to both the header and footer bindings.
        if ((dirtyFlags & 0x62L) != 0) {
            this.headerView.setViewModel(content);
            this.footerView.setViewModel(content);
        }
        // Elevation depends on no variable, so it runs only when invalidateAll has set 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
            app.ui.binding.ViewBindings2.bindElevation(this.loadingContainer, this.loadingContainer.getResources().getDimension(AppResources.ResourceIdGroupTwo.container_elevation));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The retry view receives null when there is no view model or no error.
            this.retryErrorView.setViewModel(error);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Shimmer visibility follows the loading state, including null when the view model is
            // null.
            BindingAdapters.bindVisibility(this.shimmerLayout, cardState);
        }
        // Flushes the children now so their updates land in the same pass as this binding's own.
        executeBindingsOn(headerView);
        executeBindingsOn(retryErrorView);
        executeBindingsOn(footerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): cardState
        flag 1 (0x2L): content
        flag 2 (0x4L): cardBinding
        flag 3 (0x8L): error
        flag 4 (0x10L): placeholderBinding
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Binds a FeedViewState to a refreshable feed screen: a loading animation, a progress bar, a
 * pull-to-refresh layout, a card RecyclerView, and two included layouts (a header and an error
 * view with retry). setViewModel registers the state and marks bit 0x20. Each observable the state
 * exposes is registered in its own local field slot, and a change to one sets only that slot's
 * dirty bit through onFieldChange. executeBindings reads the bits once and re-fetches only the
 * affected values from the state. It moves listeners onto the new observables, pushes the values
 * to the views through BindingAdapters, and finally runs the included bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.ad.AdRecyclerView;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.obrera.ObreRa;
import app.feed3.FeedCards;
import app.feed3.FeedViewState;
import app.resources.ResourceIdGroupFive;
import resources.ResourceLayouts;

public class FeedBinding extends RefreshableListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    static {
        // There are eight binding slots; the two included layouts are inflated from feed_header
        // and common_error_view_with_retry inside the root view at slot 0 and take slots 5 and 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[] {"feed_header", "common_error_view_with_retry"},
            new int[] {5, 6}, new int[] {ResourceLayouts.feed_header,
                ResourceLayouts.common_error_view_with_retry});
        VIEW_IDS = new SparseIntArray();
        // The feed animation is looked up by its resource id and lands in slot 7; the other slots
        // are found through view tags.
        VIEW_IDS.put(ResourceIdGroupFive.feedAnimation, 7);
    }

    /**
     * There is one bit per observable slot 0 to 8 (0x1 up to 0x100), plus 0x200 for a full rebind.
     * It starts with every bit set and is overwritten by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FeedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the eight views and included bindings,
        // indexed by slot, for the private constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private FeedBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Nine local field slots, 0 to 8, back the observables handled in onFieldChange.
        super(bindingComponent, root, 9, (LottieAnimationView) bindings[4],
                (LottieAnimationView) bindings[7], (TextImageTextBinding) bindings[6],
                (ConstraintLayout) bindings[0], (DetailContentBinding) bindings[5], (ProgressBar) bindings[3],
                (AdRecyclerView) bindings[2], (RecyclerRefreshLayout) bindings[1]);
        // Tags used to find the views are cleared once the views are stored, and
        // setContainedBinding ties each included binding to this one.
        this.lottieLoading.setTag(null);
        setContainedBinding(this.errorLayout);
        this.rootLayout.setTag(null);
        setContainedBinding(this.contentLayout);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x200 forces every binding to run again.
        synchronized (this) {
            this.dirtyFlags = 0x200L;
        }
        // The included layouts are invalidated as well, so a full refresh also reruns their own
        // bindings.
        contentLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any dirty bit set, or while either included binding
        // still has work pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the view state, is accepted; any other id returns false, so callers
        // can tell the variable was not set here.
        if (5 == variableId) {
            setViewModel((FeedViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedViewState ViewModel) {
        // Moves the change listener from the previous state to this one in slot 5, so later
        // changes to the state itself reach onChangeViewState.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask in executeBindings, so a new state re-reads all of
            // its values.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any lifecycle-aware bindings inside them
        // follow it too.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from local slot N to a handler that ORs in bit 1 << N. For example, slot
        // 6 (the pull-to-refresh state) sets 0x40. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LoadingState) object, fieldId);
            case 1 :
                return onChangeContent((DetailContentBinding) object, fieldId);
            case 2 :
                return onChangeError((TextImageTextBinding) object, fieldId);
            case 3 :
                return onChangeHeader((ObreRa) object, fieldId);
            case 4 :
                return onChangeErrorState((ErrorState2) object, fieldId);
            case 5 :
                return onChangeViewState((FeedViewState) object, fieldId);
            case 6 :
                return onChangeRefreshing((LoadingState) object, fieldId);
            case 7 :
                return onChangeProgress((LoadingState) object, fieldId);
            case 8 :
                return onChangeCards((FeedCards) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LoadingState Loading, int fieldId) {
        // Only field id 0 marks the slot dirty. Any other id returns false and requests no rebind;
        // the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(DetailContentBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(TextImageTextBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ObreRa Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(ErrorState2 ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewState(FeedViewState ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(LoadingState Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(LoadingState Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCards(FeedCards Cards, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedViewState viewModel = this.viewModel;
        LoadingState refreshing = null;
        List cards = null;
        LoadingState loading = null;
        LoadingState progress = null;
        ErrorState2 errorState = null;
        ObreRa header = null;
        boolean booleanTrueBooleanFalse = false;
        FeedCards feed = null;
        // Each mask is 0x200 (full rebind) | 0x20 (new view state) | the slot's own bit; 0x221
        // re-reads the more-data loading state for slot 0. With a null view state, null is
        // registered, which drops the old listener.
        if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    loading = viewModel.getMoreDataLoading();
                }
                updateRegistration(0, loading);
        }
        if ((dirtyFlags & 0x230L) != 0) {
                if (viewModel != null) {
                    errorState = viewModel.getError();
                }
                updateRegistration(4, errorState);


        }
        if ((dirtyFlags & 0x228L) != 0) {
                if (viewModel != null) {
                    header = viewModel.getHeader();
                }
                updateRegistration(3, header);


        }
        // For example, a pull-to-refresh change sets only 0x40. That bit matches 0x260 here and no
        // other mask, so only bindRefreshing runs below.
        if ((dirtyFlags & 0x260L) != 0) {
                if (viewModel != null) {
                    refreshing = viewModel.getPullToRefreshLoading();
                }
                updateRegistration(6, refreshing);


        }
        // Slot 7 also takes getMoreDataLoading but is tracked apart from slot 0, and it drives the
        // progress bar rather than the Lottie animation.
        if ((dirtyFlags & 0x2A0L) != 0) {
                if (viewModel != null) {
                    progress = viewModel.getMoreDataLoading();
                }
                updateRegistration(7, progress);


        }
        // 0x320 adds the feed's own bit 0x100. safeUnbox turns a null scrollToTop, or a null view
        // state, into false. Cards stay null when the feed is null and are passed on as null.
        if ((dirtyFlags & 0x320L) != 0) {
                Boolean scrollToTop = null;
                if (viewModel != null) {
                    scrollToTop = viewModel.getScrollToTop();
                    feed = viewModel.getFeed();
                }
                updateRegistration(8, feed);

                booleanTrueBooleanFalse = safeUnbox(scrollToTop);


                if (feed != null) {
                    cards = feed.getCards();
                }
        }
        // All values were collected above; the views are written only afterwards, using the same
        // masks.
        if ((dirtyFlags & 0x221L) != 0) {
                    BindingAdapters.bindLottieVisibility(this.lottieLoading, loading);
        }
        if ((dirtyFlags & 0x230L) != 0) {
                this.errorLayout.setViewModel(errorState);

        }
        if ((dirtyFlags & 0x228L) != 0) {
                this.contentLayout.setSelection(header);


        }
        if ((dirtyFlags & 0x2A0L) != 0) {
                    BindingAdapters.bindProgressBar(this.progressBar, progress);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                    BindingAdapters.submitListScrolled(this.recyclerView, cards, booleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0x260L) != 0) {
                    BindingAdapters.bindRefreshing(this.refreshLayout, refreshing);
        }
        // Included bindings run last, after errorLayout and contentLayout received their new
        // values in this pass.
        executeBindingsOn(contentLayout);
        executeBindingsOn(errorLayout);
    }
}

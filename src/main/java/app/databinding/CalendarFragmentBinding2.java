/*
 * Binds a calendar state to a layout holding an ad banner, a recycler, a progress bar and an
 * included legend layout. Setting the data, or a change notice from any observed object, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then re-reads only the properties
 * whose bits are set, re-registers observers on the fresh legend, loading and ad objects, and
 * pushes them into the banner, the legend binding and the progress bar. The legend binding is a
 * contained child: invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it.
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
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;
import com.dordetro.app.common.view.CommonAdBannerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CalendarFragmentBinding2 extends CommonAdBinding {
    /**
     * Five binding slots. The root (slot 0) includes the legend layout, whose binding lands in
     * slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the recycler's view id to slot 4, so mapBindings can find it by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final ProfileDetailsBinding legendBinding;
    @NonNull
    private final MaterialProgressBar progressBar;
    /**
     * Bit 0x1 marks the calendar state (local field 0), 0x2 the legend (1), 0x4 the loading state
     * (2), 0x8 the ad (3), and 0x10 a full invalidation. Starting at -1 leaves every bit set until
     * the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"calendar_grid_legend"}, new int[]{3}, new int[]{ResourceIdTable.calendar_grid_legend});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.calendar_recycler, 4);
    }

    public CalendarFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 5-slot array, which the private
        // constructor unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CalendarFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, ids 0 to 3 in onFieldChange. Slot 2 holds
        // the banner and slot 4 the recycler.
        super(bindingComponent, root, 4
                , (CommonAdBannerView)bindings[2]
                , (RecyclerView)bindings[4]
        );
        // mapBindings located these views through their tags; the tags are cleared once the
        // references are held.
        this.adBannerView.setTag(null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.legendBinding = (ProfileDetailsBinding)bindings[3];
        setContainedBinding(this.legendBinding);
        this.progressBar = (MaterialProgressBar)bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10. Each mask in executeBindings (0x13, 0x15, 0x19) contains this bit,
                // so the next pass re-reads and re-applies every property.
                mDirtyFlags = 16;
        }
        // The child is invalidated too, so the legend redraws fully in the same pass.
        legendBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the legend child still has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (legendBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted. Any other id stores nothing and returns false.
        if (5 == variableId) {
            setData((app.calendar2.CalendarState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable app.calendar2.CalendarState Data) {
        // Observes the new state under local id 0 and drops the observer on any previous state.
        // Its later change notices reach onFieldChange case 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        legendBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is the state from setData, and 1, 2 and
        // 3 are the legend, loading and ad objects registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((app.calendar2.CalendarState) object, fieldId);
            case 1 :
                return onLegendChanged((app.calendar2.GameLabels) object, fieldId);
            case 2 :
                return onLoadingChanged((app.button.LoadingState) object, fieldId);
            case 3 :
                return onAdChanged((ads.AdsHolder) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(app.calendar2.CalendarState ViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change notice, marks the state dirty. Any other property
        // id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLegendChanged(app.calendar2.GameLabels Legend, int fieldId) {
        // Setting only 0x2 means the next pass re-runs just the branches whose masks include it:
        // the legend read (0x13).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(app.button.LoadingState Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdChanged(ads.AdsHolder Ad, int fieldId) {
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change arriving while views
            // are being updated then sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ads.AdsHolder viewModelAd = null;
        app.button.LoadingState viewModelLoading;
        app.calendar2.CalendarState viewModel = mData;
        app.calendar2.GameLabels viewModelLegend;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is state, legend or invalidation. For example, if only the legend changed, the
            // flags are 0x2: this branch runs, the 0x15 and 0x19 branches skip, and only the
            // legend is re-read and pushed.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.legend
                    viewModelLegend = viewModel.getLegend();
                } else {
                    viewModelLegend = null;
                }
                // Re-registering on the current legend moves observation to the new object.
                // Registering null, when there is no state, stops observing.
                updateRegistration(1, viewModelLegend);
            } else {
                viewModelLegend = null;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoadingIndicator();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(2, viewModelLoading);
            } else {
                viewModelLoading = null;
            }
            // 0x19 is state, ad or invalidation. viewModelAd keeps its initial null when there is
            // no state, so the banner receives null.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ad
                    viewModelAd = viewModel.getAd();
                }
                updateRegistration(3, viewModelAd);
            }
        } else {
            viewModelLegend = null;
            viewModelLoading = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.adBannerView.setViewModel(viewModelAd);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.legendBinding.setViewModel(viewModelLegend);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null loading state is passed through unchanged when the state is missing.
            app.binding.BindingAdapters.bindMaterialProgress(this.progressBar, viewModelLoading);
        }
        // Runs the legend child's pending bindings inside this pass, so it never lags a frame
        // behind its parent.
        executeBindingsOn(legendBinding);
    }
}

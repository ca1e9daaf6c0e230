/*
 * Binds the calendar fragment layout to a CalendarContent view model. The constructor maps nine
 * views and three included layouts. Observers on the view model, its grid, its header and the
 * header's error and loading objects each set one bit in dirtyFlags when they report a change.
 * executeBindings takes and clears those bits under the lock and re-reads only the values whose
 * bits are set. It pushes those values into the included bindings and the Lottie view, then runs
 * the included bindings' own pending work.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.calendar2.CalendarContent;
import app.calendar2.CalendarState;
import app.game.GameViewModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.view.VerticalScrollView;
import com.google.android.material.tabs.TabLayout;

public class CalendarFragmentBinding extends ScrollTabsBinding {
    /**
     * Maps resource ids of views that have no binding expressions to their slots 6, 7 and 8 in the
     * array that mapBindings returns.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Nine view slots in all; slots 3, 4 and 5 are filled with the bindings of the included
     * layouts registered in the static block.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(9);
    /**
     * One bit per observed object: 1 ErrorState2, 2 NoticeItemBinding, 4 LoadingState, 8
     * CommonAdBinding, 16 CalendarState, 32 CalendarContent, 64 GameViewModel; 128 means rebind
     * everything. The field starts with all bits set, and the constructor narrows it to 128
     * through invalidateAll.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final ImageTitleBinding errorViewBinding;
    private final LottieAnimationView animationView;

    static {
        // Slot 0, the root, includes two layouts bound into slots 3 and 4; slot 2, the scroll
        // view, includes one layout bound into slot 5.
        includedLayouts.setIncludes(0, new String[]{"calendar_tab_header", "calendar_error_view"}, new int[]{3, 4}, new int[]{ResourceIdTable.calendar_tab_header, ResourceIdTable.calendar_error_view});
        includedLayouts.setIncludes(2, new String[]{"calendar_grid_container"}, new int[]{5}, new int[]{ResourceIdTable.calendar_grid_container});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIdGroupFive.top_divider, 6);
        viewIdMap.put(ResourceIdGroupFive.tab_layout, 7);
        viewIdMap.put(ResourceIdGroupFive.bottom_divider, 8);
    }

    public CalendarFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns the nine-slot array that the private
        // constructor unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    private CalendarFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 7 as the number of observable fields, matching local ids 0 to 6 in onFieldChange;
        // slot 5 is cast to CommonAdBinding and slot 3 to NoticeItemBinding for the superclass's
        // included bindings.
        super(dataBindingComponent, view, 7, (CommonAdBinding) objArr[5], (NoticeItemBinding) objArr[3], (VerticalScrollView) objArr[2], (View) objArr[8], (TabLayout) objArr[7], (View) objArr[6]);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.errorViewBinding = (ImageTitleBinding) objArr[4];
        setContainedBinding(this.errorViewBinding);
        this.animationView = (LottieAnimationView) objArr[1];
        this.animationView.setTag(null);
        this.scrollView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each on...Changed handler follows one pattern: only property id 0 sets its bit and returns
     * true, which lets the base class request a rebind. Any other property id is ignored and
     * returns false.
     */
    private boolean onSeasonStateChanged(GameViewModel gameViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onErrorChanged(ErrorState2 errorState2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSecondaryChanged(CommonAdBinding commonAdBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onAnimationChanged(LoadingState loadingState, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onTabHeaderChanged(NoticeItemBinding noticeItemBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onViewModelChanged(CalendarContent calendarContent, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onStateChanged(CalendarState calendarState, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setViewModel(CalendarContent calendarContent) {
        // Re-registers local id 5 so that changes reported by the new view model reach
        // onViewModelChanged and the previous one is no longer observed.
        updateRegistration(5, calendarContent);
        this.viewModel = calendarContent;
        synchronized (this) {
            // Bit 32 is in the masks for the grid, header, error and loading steps, so a new view
            // model refreshes every dependent value.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Copying and zeroing the flags under the lock means that a change arriving during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CalendarContent calendarContent = this.viewModel;
        LoadingState loadingState = null;
        CalendarState calendarState = null;
        GameViewModel header;
        ErrorState2 errorState2;
        // 245 joins every bit a value here depends on (1, 4, 16, 32, 64, 128); 176 covers the grid
        // state and 229 covers the header plus error or loading. Example: only the error changed,
        // so j = 1. The grid branch is skipped, the header is re-read because 1 & 229 is nonzero,
        // and the error is re-read because 1 & 225 is nonzero. Only errorViewBinding.setData then
        // runs.
        if ((j & 245) != 0) {
            if ((j & 176) != 0) {
                calendarState = calendarContent != null ? calendarContent.getGrid() : null;
                // Registering again on each pass moves the id 4 observer onto whichever
                // CalendarState the view model now returns.
                updateRegistration(4, calendarState);
            } else {
                calendarState = null;
            }
            if ((j & 229) != 0) {
                header = calendarContent != null ? calendarContent.getHeader() : null;
                updateRegistration(6, header);
                if ((j & 225) != 0) {
                    errorState2 = header != null ? header.getError() : null;
                    updateRegistration(0, errorState2);
                } else {
                    errorState2 = null;
                }
                // loadingState stays null when the header is null, so registration id 2 is then
                // given null.
                if ((j & 228) != 0) {
                    if (header != null) {
                        loadingState = header.getLoading();
                    }
                    updateRegistration(2, loadingState);
                }
            } else {
                header = null;
                errorState2 = null;
                loadingState = null;
            }
        } else {
            header = null;
            loadingState = null;
            errorState2 = null;
        }
        if ((j & 176) != 0) {
            this.headerBinding.setData(calendarState);
        }
        if ((j & 224) != 0) {
            this.footerBinding.setViewModel(header);
        }
        if ((j & 225) != 0) {
            this.errorViewBinding.setData(errorState2);
        }
        if ((j & 228) != 0) {
            BindingAdapters.bindLottieVisibility(this.animationView, loadingState);
        }
        // Included bindings run their own pending work on every pass, whether or not any bit here
        // was set.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.errorViewBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or any included binding still has work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorViewBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 instead of OR-ing is enough, because bit 128 is in every mask
            // executeBindings tests, so every value is re-read.
            this.dirtyFlags = 128;
        }
        this.footerBinding.invalidateAll();
        this.errorViewBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches by local field id; ids 0, 2, 4, 5 and 6 match the updateRegistration calls in
        // this class, and any id outside 0 to 6 returns false.
        switch (i) {
            case 0:
                return onErrorChanged((ErrorState2) obj, i2);
            case 1:
                return onTabHeaderChanged((NoticeItemBinding) obj, i2);
            case 2:
                return onAnimationChanged((LoadingState) obj, i2);
            case 3:
                return onSecondaryChanged((CommonAdBinding) obj, i2);
            case 4:
                return onStateChanged((CalendarState) obj, i2);
            case 5:
                return onViewModelChanged((CalendarContent) obj, i2);
            case 6:
                return onSeasonStateChanged((GameViewModel) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each included binding ties their LiveData-backed expressions to the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.errorViewBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 5, the view model, is accepted; a value of another type for id 5 throws
        // ClassCastException.
        if (5 != i) {
            return false;
        }
        setViewModel((CalendarContent) obj);
        return true;
    }
}

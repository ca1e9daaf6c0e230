/*
 * Keeps a carousel layout in step with a PlayerCardSummary. The star list feeds both a page
 * indicator and a RecyclerView, the unboxed isHidden value drives the root layout's visibility,
 * and a TextModel title fills the caption. Setters and change listeners only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and redoes only the work their masks select. Bit 0x1 stands for the viewModel, 0x2 for the
 * observed title and 0x4 for a full refresh. The title is observed in its own slot, so a title
 * change rebinds only the caption.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import java.util.List;

import app.model.state.TextModel;
import app.playercard.PlayerCardSummary;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class CarouselBinding extends CarouselBindingBase {

    /**
     * No included layouts and no views found by id alone, so mapBindings locates every view by its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    // data
    private long mDirtyFlags = -1L;

    public CarouselBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        // mapBindings collects 4 views into an array that the private constructor reads by index:
        // 0 root layout, 1 caption, 2 list, 3 page indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CarouselBinding(@NonNull final DataBindingComponent bindingComponent,
                            @NonNull final View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the viewModel and slot 1 for its
        // title.
        super(bindingComponent, root, 2, (PageIndicatorView) bindings[3],
                (RecyclerView) bindings[2], (TextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The tags are cleared once the views are found; setRootTag then ties the root view to
        // this binding.
        this.mRootLayout.setTag(null);
        this.pageIndicator.setTag(null);
        this.recyclerList.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-refresh bit 0x4 and schedules the first
        // pass, so every view is bound once even before a viewModel is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed inside the lock, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PlayerCardSummary viewModel = this.viewModel;

        TextModel title = null;
        List list = null;
        boolean starsFirstVisibilityUnboxBooleanViewVISIBLEVisible = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 = 0x4 | 0x1: stars and the hidden flag are read only on a full refresh or a new
            // or changed viewModel. A title-only change (0x2) skips this and leaves list null,
            // which is never used because list is applied only under the same mask.
            if ((dirtyFlags & 0x5L) != 0) {
                Boolean starsFirst = null;
                if (viewModel != null) {
                    // read viewModel.stars
                    list = viewModel.getStars();
                    starsFirst = viewModel.isHidden();
                }
                // safeUnbox turns a null Boolean, including the case of a null viewModel, into
                // false.
                starsFirstVisibilityUnboxBooleanViewVISIBLEVisible = ViewDataBinding.safeUnbox(starsFirst);
            }
                // The title is read under any of the three bits, so a title change (0x2) re-reads
                // it from the current viewModel.
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
            // Moves slot 1's listener to the current title; registering null removes the old
            // listener.
            updateRegistration(1, title);
        }
        // Example: setViewModel sets 0x1, which passes this mask, so visibility, page items and
        // list are all rebound, and the caption below as well.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            ViewBindings2.bindVisibility(this.mRootLayout, starsFirstVisibilityUnboxBooleanViewVISIBLEVisible);
            BindingAdapters.setPageItems(this.pageIndicator, list);
            ViewExtensions.submitList(this.recyclerList, list);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            BindingAdapters.bindLabel(this.captionView, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 is in every mask, so any bits it overwrites are covered
            // anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the viewModel and slot 1 its title; any other slot returns false and requests
        // nothing.
        switch (localFieldId) {
            case 0:
                return onCarouselStateChanged((PlayerCardSummary)object, fieldId);
            case 1:
                return onTitleChanged((TextModel)object, fieldId);
        }
        return false;
    }

    private boolean onCarouselStateChanged(final PlayerCardSummary viewModel, final int fieldId) {
        // Only field id 0 marks the binding dirty; any other property id returns false, so no
        // rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(final TextModel title, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; a value of another type throws ClassCastException before
        // any state changes.
        if (5 == variableId) {
            setViewModel((PlayerCardSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final PlayerCardSummary CarouselState) {
        // The listener moves to the new object before the field is replaced, so changes on the old
        // viewModel no longer set 0x1.
        updateRegistration(0, CarouselState);
        this.viewModel = CarouselState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 5 changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}

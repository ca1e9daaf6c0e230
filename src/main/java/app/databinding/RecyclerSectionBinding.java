/*
 * Concrete data-binding for a list section. It observes a CarouselView and the TextModel title it
 * returns, submits the carousel's items to the RecyclerView, shows the title in emptyText and sets
 * the root's elevation from a dimension resource. Observers and setViewModel mark bits in
 * mDirtyFlags and request a rebind. executeBindings then consumes those bits to decide which views
 * to refresh.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dossier.feed.CarouselView;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

import java.util.List;

public class RecyclerSectionBinding extends ListBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 carousel changed, 0x2 title changed, 0x4 full rebind. -1 marks everything dirty
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RecyclerSectionBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the TextView and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, RecyclerSectionBinding.includedLayouts, RecyclerSectionBinding.viewIdMap));

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CarouselView mCarousel = this.mCarousel;
        List items = null;
        TextModel title = null;

        // The title is read and re-registered for any of the three bits, but items are read only
        // for 0x5. So a title-only change (0x2) does not resubmit the list.
        if ((dirtyFlags & 0x7L) != 0L) {
            title = ((mCarousel != null) ? mCarousel.getTitle() : null);
            // Registration slot 1 makes later changes in the title reach onChangeTitle, and moves
            // the listener off any previous title.
            this.updateRegistration(1, title);
            if ((dirtyFlags & 0x5L) != 0L) {
                items = ((mCarousel != null) ? mCarousel.getItems() : null);
            }
        }

        // Elevation depends on no variable, so it is applied only on a full rebind, that is, after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(ResourceIdGroupTwo.section_elevation));
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            // items is null when there is no carousel and is passed on unchanged.
            ViewExtensions.submitList(this.recyclerView, items);
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // Example: a new carousel sets 0x1, which matches both 0x5 and 0x7, so the list and
            // the label are both refreshed while the elevation is left alone.
            BindingAdapters.bindLabel(this.emptyText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because the elevation, list and label masks all contain
            // that bit.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;

        //Variable 5
        if (5 == variableId) {
            // Only variable id 5 is accepted; any other id returns false.
            this.setViewModel((CarouselView)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the carousel and slot 1 its title. Only fieldId 0, a whole-object change,
        // marks a bit; other field ids return false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((CarouselView)object, fieldId);
            }
            case 1: {
                return this.onChangeTitle((TextModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
        
    }

    private boolean onChangeViewModel(final CarouselView mCarousel, final int fieldId) {
        //0
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(final TextModel title, final int fieldId) {
        //1
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(final CarouselView mCarousel) {
        // Moves the slot 0 listener from the previous carousel to this one before it is stored.
        this.updateRegistration(0, mCarousel);
        super.mCarousel = mCarousel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells observers that variable 5 changed, then schedules executeBindings.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    private RecyclerSectionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2], (TextView) bindings[1]);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.setRootTag(root);
        // Forces the first full bind.
        this.invalidateAll();
    }

    static {
        // No included layouts and no extra id-based lookups are given to mapBindings for this
        // layout.
        includedLayouts = null;
        viewIdMap = null;
    }
}

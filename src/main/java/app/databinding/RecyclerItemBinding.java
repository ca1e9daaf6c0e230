package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.SectionModel;
import resources.ColorIds;

/**
 * Binds a SectionModel's highlight flag to the list background. Dirty bits: 0x1 item, 0x2 full
 * invalidate.
 */
public class RecyclerItemBinding extends RecyclerListBinding3 {

    /**
     * The pending bindings.
     */
    private long pendingFlags = -1L;
    /**
     * The includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The sparse array.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray = null;

    /**
     * Instantiates a new Recycler item binding.
     *
     * @param bindings the bindings
     * @param view the view
     */
    public RecyclerItemBinding(@NonNull final DataBindingComponent bindings, @NonNull final View view) {
        // One tagged view, the RecyclerView at index 0.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 1, includedLayouts, sparseIntArray));
    }

    /**
     * Instantiates a new Recycler item binding.
     *
     * @param bindings the bindings
     * @param view the view
     * @param objects the objects
     */
    private RecyclerItemBinding(
        @NonNull final DataBindingComponent bindings,
        @NonNull final View view,
        @NonNull final Object[] objects
    ) {
        super(
            bindings,
            view,
            1,
            (RecyclerView) objects[0]
        );
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Checks for pending bindings.
     *
     * @return true if bindings are pending
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass always sets the background.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param object the object
     * @param fieldId the field id
     * @return boolean
     */
    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        switch (localFieldId) {
            case 0 : {
                return onItemChanged(((SectionModel) object), fieldId);
            }
        }
        return false;
    }

    /**
     * On item changed.
     *
     * @param item1Changed the item
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onItemChanged(
        final SectionModel item1Changed,
        final int fieldId
    ) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return true, if successful
     */
    @Override
    public boolean setVariable(
        final int variableId,
        @Nullable final Object variable
    ) {
        boolean variableSet = true;
        // 5 is the id of the item variable
        if (5 == variableId) {
            // A value that is not a SectionModel throws ClassCastException.
            setItem((SectionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the item.
     *
     * @param item the item
     */
    public void setItem(@Nullable final SectionModel item) {
        // The slot 0 listener follows the new item. A null item leaves no listener.
        updateRegistration(0, item);
        this.mViewModel = item;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        // Notifies id 5, the same id that setVariable accepts for the item.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Execute bindings.
     */
    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        SectionModel mViewModel = this.mViewModel;
        // 0x3 is item change or full invalidate. The colour is computed only then.
        long changedFlags = pendingFlags & 0x3L;
        int backgroundColor;

        if (changedFlags != 0) {


            // read mViewModel.highlighted
            boolean viewHighlighted = ViewDataBinding.safeUnbox(mViewModel != null ? mViewModel.isHighlighted() : null);


            if (changedFlags != 0) {
                if (viewHighlighted) {
                    pendingFlags |= 0x8L;
                } else {
                    pendingFlags |= 0x4L;
                }
            }


            // A missing model or flag unboxes to false and selects the plain background colour.
            backgroundColor = ((viewHighlighted) ? (ViewDataBinding.getColorFromResource(this.recyclerView, ColorIds.highlightedBackground)) : (ViewDataBinding.getColorFromResource(this.recyclerView, ColorIds.background)));
        } else {
            // This 0 is never applied, because setBackground below is guarded by the same 0x3
            // mask.
            backgroundColor = 0;
        }
        if ((pendingFlags & 0x3L) != 0) {
            // The colour is wrapped in a drawable because the background setter takes a drawable.
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(backgroundColor));
        }
    }
}

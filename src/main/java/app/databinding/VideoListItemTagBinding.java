/*
 * Binds one ButtonViewModel to a TextView that is also the layout's root. setViewModel and
 * property-change callbacks set dirty bits under the object's lock and schedule a rebind;
 * executeBindings takes and clears those bits and, if any are set, redraws the text through
 * BindingAdapters.bindButtonText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.indicator.ButtonViewModel;

/**
 * Binds a tag's ButtonViewModel to the chip of layout video_list_item_tag: its title, and a tap
 * that runs its action. Bit 0x1 marks the view model and 0x2 a full rebind.
 */
public class VideoListItemTagBinding extends ViewDataBinding {

    @NonNull
    private final TextView label;
    @Nullable
    private ButtonViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public VideoListItemTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private VideoListItemTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // The root itself is the label: mapBindings was asked for one slot, and slot 0 is the
        // root.
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is the view model; any other id is refused with false.
        if (5 != variableId) {
            return false;
        }
        setViewModel((ButtonViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ButtonViewModel viewModel) {
        // Registers local field 0 so later changes of this model reach onFieldChange; passing null
        // drops the previous registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock, so a change arriving during the pass sets bits for the next
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindButtonText(this.label, mViewModel);
        }
    }
}

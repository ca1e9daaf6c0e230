/*
 * Binds a TabsView to a single Spinner inside a FrameLayout root. Bit 0x1 marks a new or changed
 * viewModel and 0x2 a full refresh. The spinner's corner radius of 8 is applied only on the full
 * refresh, while the TabsView is passed to the spinner on either bit. Setters and listeners only
 * set bits and request a rebind, and executeBindings consumes them under the lock.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewExtensions;
import tabs.TabsView;

public class SpinnerBinding extends SpinnerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout mContainer;

    // data
    private long mDirtyFlags = -1L;

    public SpinnerBinding(@NonNull final DataBindingComponent bindingComponent,
                          @NonNull final View root) {
        // mapBindings collects 2 views: index 0 is the root container and index 1 the spinner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SpinnerBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View root, Object[] bindings) {
        // One observable slot, slot 0, for the viewModel.
        super(bindingComponent, root, 1, (Spinner) bindings[1]);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first pass, so the corner
        // radius and spinner binding run once even with no viewModel set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed under the lock so bits set during the pass are kept for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final TabsView color = this.viewModel;

        // Only the full-refresh bit passes, so a new viewModel does not reapply the radius.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            ViewExtensions.setCornerRadius(this.spinner, 8);
        }
        // 0x3 = 0x2 | 0x1; a null viewModel is passed to bindSpinner as null.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            BindingAdapters.bindSpinner(this.spinner, color);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 selects both bindings.
            mDirtyFlags = 0x2L;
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
        switch (localFieldId) {
            // Slot 0 is the only slot; any other returns false.
            case 0:
                return onColorChanged((TabsView)object, fieldId);
        }
        return false;
    }

    private boolean onColorChanged(final TabsView viewModel, final int fieldId) {
        // Only field id 0 marks the binding dirty; other property ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. The value is stored through setColor, which fills
        // viewModel.
        if (5 == variableId) {
            setViewModel((TabsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final TabsView Color) {
        // The listener moves to the new object before the field is replaced, so changes on the old
        // one no longer set 0x1.
        updateRegistration(0, Color);
        this.viewModel = Color;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}

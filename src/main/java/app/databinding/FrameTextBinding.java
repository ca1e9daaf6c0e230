/*
 * Binds a ButtonViewModel's text into a label inside a frame layout and rounds the label's
 * corners. Bit 1 marks that the model was set or changed and bit 2 the full rebind.
 * executeBindings rebinds the text on either bit and sets the corner radius only on the full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.indicator.ButtonViewModel;
import app.ui.binding.ViewExtensions;

public class FrameTextBinding extends SingleFieldBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    private final TextView label;
    private long dirtyFlags;

 static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the frame layout and index 1 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside both masks in executeBindings, so the first pass sets both the text
            // and the corners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ButtonViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(ButtonViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((ButtonViewModel) variable);
        return true;
    }

    public void setViewModel(ButtonViewModel viewModel) {
        // Slot 0 is moved to the new model so its property-0 changes set bit 1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ButtonViewModel viewModel = this.mViewModel;
        // Example: after only setViewModel, dirtyFlags2 is 1, so the text is rebound, while 1 and
        // 2 share no bit, so the corner radius is left as set on the first pass.
        if ((dirtyFlags2 & 3) != 0) {
            BindingAdapters.bindButtonText(this.label, viewModel);
        }
        if ((dirtyFlags2 & 2) != 0) {
            ViewExtensions.setCornerRadius(this.label, 8);
        }
    }
}

/*
 * Binds a ProgressionView item to a FrameLayout holding a circular progress indicator and a label
 * TextView. The item sits in observation slot 1 (bit 2) and its TextModel label in slot 0 (bit 1),
 * and bit 4 marks a full invalidation. executeBindings snapshots and clears the bits, and re-reads
 * and re-registers the label when any bit is set. It passes the whole item to the visibility and
 * progress adapters, and the label to bindLabel.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.model.quiz.ProgressionView;
import app.model.state.TextModel;

public class ProgressLabelBinding2 extends ProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final TextView mLabel;
    private long mDirtyFlags = -1L;

    public ProgressLabelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the container at 0, the indicator at 1 (passed to the superclass
        // as progressView), and the label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots: slot 0 for the label and slot 1 for the item.
        super(bindingComponent, root, 2, (CircularProgressIndicator) bindings[1]);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mLabel = (TextView) bindings[2];
        this.mLabel.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough to refresh every view, because masks 6 and 7 both include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLabelChange((TextModel) object, fieldId);
            case 1:
                return onModelChange((ProgressionView) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onLabelChange(TextModel label, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onModelChange(ProgressionView item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable ProgressionView item) {
        // Slot 1 and bit 2 are the pair that onModelChange also uses.
        updateRegistration(1, item);
        // mItem is the field inherited from ProgressBinding.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (5 != variableId) {
            return false;
        }
        setItem((ProgressionView) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextModel label;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProgressionView model = this.mItem;
        // Mask 7 covers all bits, so the label is fetched again on any change and slot 0 follows
        // the current label object.
        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                label = model.getLabel();
            } else {
                label = null;
            }
            updateRegistration(0, label);
        } else {
            label = null;
        }
        // Mask 6 is bits 2 and 4. A label change alone (flags 1) leaves the container's visibility
        // and the progress untouched, because 1 & 6 is 0.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.bindVisibility(this.mContainer, model);
            BindingAdapters.bindProgressIndicator(this.progressView, model);
        }
        // After a label notification the flags are 1, and 1 & 7 is non-zero, so only the label
        // text is rebound.
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.bindLabel(this.mLabel, label);
        }
    }
}

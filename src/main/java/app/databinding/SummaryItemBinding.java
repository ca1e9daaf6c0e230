/*
 * Concrete binding that shows two TextModel values of a LabelPair in a LinearLayout: getValue
 * feeds titleView and getLabel feeds subtitleView, both through BindingAdapters.bindLabel.
 * setViewModel and the observed-field callbacks only record changes as bits in mDirtyFlags;
 * executeBindings later takes the bits under the lock, re-reads just the affected properties,
 * re-registers observers on them and updates only the matching views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.standings2.LabelPair;
import app.model.state.TextModel;

public class SummaryItemBinding extends ContentBinding  {
    /**
     * Both stay null because the layout has no includes and no id-only views, so mapBindings just
     * collects the three tagged views at indices 0 to 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;

    public SummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: it lies inside both masks in executeBindings (0xb
                // and 0xe), so the next pass re-reads and rebinds both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((LabelPair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LabelPair ViewModel) {
        // Registers the new pair as local field 1, replacing the observer on any previous pair, so
        // its later change notifications reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes a change by the local field id used in updateRegistration: 0 status, 1 view model, 2
     * title; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((TextModel) object, fieldId);
            case 1 :
                return onChangeViewModel((LabelPair) object, fieldId);
            case 2 :
                return onChangeTitle((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(TextModel Title, int fieldId) {
        // Only fieldId 0 sets bit 0x4; any other property id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LabelPair ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(TextModel Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving while the views update
            // sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        LabelPair viewModel = this.viewModel;
        TextModel title = null;
        TextModel status = null;

        // Example: only the title TextModel changed, flags 0x4; 0xe matches, so getValue is
        // re-read and titleView rebound, while 0xb fails and subtitleView is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                // With a null view model the local stays null, updateRegistration with null drops
                // the previous observer, and bindLabel then receives null.
                if (viewModel != null) {
                    // read Status
                    status = viewModel.getLabel();
                }
                // read Status
                updateRegistration(0, status);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read Title
                    title = viewModel.getValue();
                }
                // read Title
                updateRegistration(2, title);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindLabel(this.titleView, title);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, status);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a player row to a linear layout holding two text views. The row's number text goes to
 * titleView, its name to subtitleView, and its tap action becomes the click handler of the root
 * layout. setViewModel and change notices from the row, number or name set dirty bits.
 * executeBindings re-reads and re-registers only the parts whose bits are set, then applies each
 * through the binding adapters.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabeledTextBinding extends TextPairBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks the number text (local 0), 0x2 the name (1), 0x4 the row (2), and 0x8 a full
     * invalidation. The initial -1 has every bit set.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LabeledTextBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has no includes and no id-only views. mapBindings fills three tagged slots:
        // the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LabeledTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (TextView)bindings[2]
                , (TextView)bindings[1]
        );
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the invalidation bit. Each of the masks 0xc, 0xd and 0xe contains it, so
                // every view is re-applied.
                mDirtyFlags = 8;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((app.stats.PlayerRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.stats.PlayerRow ViewModel) {
        // Observes the row under local id 2, replacing any observer on a previous row.
        updateRegistration(2, ViewModel);
        this.mData = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the number and name objects registered in executeBindings; 2 is
        // the row from setViewModel.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onNameChanged((app.model.state.TextModel) object, fieldId);
            case 2 :
                return onViewModelChanged((app.stats.PlayerRow) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(app.model.state.TextModel Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(app.model.state.TextModel Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(app.stats.PlayerRow ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        app.stats.PlayerRow viewModel = mData;
        action.Action viewModelGetTap = null;
        app.model.state.TextModel viewModelName;
        app.model.state.TextModel viewModelGetNumber;
        // 0xf is any bit at all. When it is clear, both text values default to null.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is number, row or invalidation. For example, a name change sets only 0x2: this
            // branch skips, the 0xe branch re-reads the name, and only subtitleView is rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNumber()
                    viewModelGetNumber = viewModel.getNumber();
                } else {
                    viewModelGetNumber = null;
                }
                // Moves observation to the current number object; null drops it.
                updateRegistration(0, viewModelGetNumber);
            } else {
                viewModelGetNumber = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name();
                } else {
                    viewModelName = null;
                }
                updateRegistration(1, viewModelName);
            } else {
                viewModelName = null;
            }
            // The tap action is read but never registered. A new action reaches the root only when
            // the row itself changes or is invalidated (0xc is 0x4 or 0x8).
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.getTap()
                viewModelGetTap = viewModel.getTap();
            }
        } else {
            viewModelGetNumber = null;
            viewModelName = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no row the tap stays null, and that null is passed to bindClick.
            app.ui.binding.ViewBindings2.bindClick(this.rootLayout, viewModelGetTap);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.binding.BindingAdapters.bindLabel(this.subtitleView, viewModelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            app.binding.BindingAdapters.bindLabel(this.titleView, viewModelGetNumber);
        }
    }
}

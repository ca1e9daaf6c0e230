/*
 * Binds a LabelPair to a LinearLayout row of two TextViews, showing its label in titleView and its
 * value in valueView. Setters and change callbacks mark bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings takes and clears those bits, re-reads only the parts
 * they cover, moves listeners to the current TextModels and updates the matching text. The local
 * field numbers passed to updateRegistration must match the cases in onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.model.state.TextModel;
import app.standings2.LabelPair;

public class LinearStatBinding extends StandingsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView valueView;

    public LinearStatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Uses three slots for the root, title and value; the layout has no included layouts and
        // no id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * All three views are held locally, so the base constructor receives none of them.
     */
    private LinearStatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 3
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which both masks below include, so the next pass rebinds both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 5 is accepted, as a LabelPair; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((LabelPair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the pair as local field 1, marks bit 0x2 and schedules a rebind that refreshes
     * both texts.
     */
    @Override
    public void setViewModel(@Nullable LabelPair ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Local field 0 is the value, 1 the pair and 2 the label, as set by the updateRegistration
     * calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TextModel) object, fieldId);
            case 1 :
                return onViewModelChanged((LabelPair) object, fieldId);
            case 2 :
                return onValueChanged((TextModel) object, fieldId);
        }
        return false;
    }

    /**
     * Local field 0 holds the pair's value, so on field id 0 this sets the value bit 0x1.
     */
    private boolean onTitleChanged(TextModel TitleLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A change to the pair itself sets bit 0x2, which both masks include.
     */
    private boolean onViewModelChanged(LabelPair ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 holds the label; this sets bit 0x4.
     */
    private boolean onValueChanged(TextModel ValueLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        TextModel value = null;
        LabelPair viewModel = this.viewModel;
        // viewModel.label
        TextModel label = null;

        // 0xb is bit 0 (value), bit 1 (pair) and bit 3 (full rebind), and 0xe is bit 2 (label),
        // bit 1 and bit 3; for example, a change to the label alone sets 0x4, so only the title
        // text is rebound.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        value = viewModel.getValue();
                    }
                updateRegistration(0, value);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        label = viewModel.getLabel();
                    }
                updateRegistration(2, label);
            }
        }
        // With a null pair, both reads stay null and bindLabel receives null.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindLabel(this.titleView, label);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindLabel(this.valueView, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.value
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.label
        flag 3 (0x8L): null
    flag mapping end*/
}
